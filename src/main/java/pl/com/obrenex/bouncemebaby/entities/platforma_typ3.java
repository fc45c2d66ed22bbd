/*
 * A static platform whose box body is a sensor: Box2D reports contacts with it but does not push
 * colliding bodies back, so other bodies pass through it. Its body is tagged PLATFORM3.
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

public class platforma_typ3 extends  AnimatedSprite {
    public static BounceMeBaby activity = BounceMeBaby.getInstance();
    final FixtureDef platformDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
    private final Body platform3_body;


    public platforma_typ3(float pX, float pY, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        // Must be set before createBoxBody, which builds the fixture from this def; platformDef
        // belongs to this instance, so no other platform becomes a sensor.
        platformDef.isSensor = true;
        platform3_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, this, BodyDef.BodyType.StaticBody, platformDef);
        platform3_body.setUserData("PLATFORM3");
    }
}
