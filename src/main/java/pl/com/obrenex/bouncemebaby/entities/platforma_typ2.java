/*
 * The same static, solid platform as platforma_typ1, with the same fixture values; its only
 * difference in behaviour is the user data string PLATFORM2, by which its body can be told apart.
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

public class platforma_typ2 extends  AnimatedSprite {
    public static BounceMeBaby activity = BounceMeBaby.getInstance();
    final FixtureDef platformDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
    private final Body platform2_body;

    public platforma_typ2(float pX, float pY, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        // No PhysicsConnector is needed: the body is static, so it stays aligned with the sprite
        // drawn at the constructor's coordinates.
        platform2_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, this, BodyDef.BodyType.StaticBody, platformDef);
        platform2_body.setUserData("PLATFORM2");
    }
}
