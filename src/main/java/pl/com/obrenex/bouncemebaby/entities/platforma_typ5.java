/*
 * A static, semi-transparent platform whose box body is a sensor with zero friction and bounce, so
 * it reports contacts without stopping other bodies. Its body is tagged PLATFORM5 and the sprite
 * is drawn at 40% opacity.
 */
package pl.com.obrenex.bouncemebaby.entities;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import pl.com.obrenex.bouncemebaby.BounceMeBaby;

public class platforma_typ5 extends  AnimatedSprite {
    public static BounceMeBaby activity = BounceMeBaby.getInstance();    final FixtureDef sensorFixtureDef = PhysicsFactory.createFixtureDef(0, 0f, 0f);
    private final Body platform5_body;

    public platforma_typ5(float pX, float pY, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        // Set before the body is made, since createBoxBody builds the fixture from this def.
        sensorFixtureDef.isSensor = true;
        platform5_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, this, BodyDef.BodyType.StaticBody, sensorFixtureDef);
        platform5_body.setUserData("PLATFORM5");

        this.setAlpha(0.4f);

    }

}
