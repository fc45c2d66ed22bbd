/*
 * A solid platform that never moves: the constructor adds a static Box2D box body, built from the
 * sprite's position and size, to the activity's physics world and tags it PLATFORM1. No
 * PhysicsConnector is registered, since a static body never moves and the sprite stays where it
 * was drawn.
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

public class platforma_typ1 extends  AnimatedSprite {
    public static BounceMeBaby activity = BounceMeBaby.getInstance();

    /**
     * Density 0, with the other two values both 0.5; a static body has no mass whatever its
     * density.
     */
    final FixtureDef platformDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
    private final Body platform1_body ;

    public platforma_typ1(float pX, float pY, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        platform1_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, this, BodyDef.BodyType.StaticBody, platformDef);
        platform1_body.setUserData("PLATFORM1");
    }
}
