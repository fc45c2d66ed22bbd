/*
 * A kinematic platform that moves up and down over a 200-pixel band from its start place. After a
 * start delay chosen by the parity of the shared instance count, the body gets a y speed of -2;
 * each frame onManagedUpdate flips the sign once the sprite's y leaves the band. A kinematic body
 * keeps the velocity it is given, so only these calls move it.
 */
package pl.com.obrenex.bouncemebaby.entities;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

import pl.com.obrenex.bouncemebaby.BounceMeBaby;

public class platforma_typ4 extends AnimatedSprite {

    public static BounceMeBaby activity = BounceMeBaby.getInstance();
    /**
     * Counts the instances of the level being built; GameScene resets it once they are built. Its
     * parity picks the start delay, so alternate platforms move out of phase.
     */
    public static int licz_obiekty = 0;
    final FixtureDef platformDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f); // gestosc, tarcie, sprezyste odbicie
    private final Body platform4_body;
    private final float zakres_max;
    private final float zakres_min;


    public platforma_typ4(float pX, float pY, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        licz_obiekty++;
        platform4_body = PhysicsFactory.createBoxBody(activity.physicsWorld, this, BodyDef.BodyType.KinematicBody, platformDef);
        platform4_body.setUserData("PLATFORM4");

        // The connector copies the body's position to the sprite each physics step;
        // onManagedUpdate reads mY, so without it the range checks would never see the platform
        // move.
        activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, platform4_body, true, true));

        zakres_max = this.mY - 200;
        zakres_min = this.mY;
        float ile_sekund;
        // Counting from 1 after a reset, the 1st, 3rd, ... instances wait 3 seconds and the 2nd,
        // 4th, ... start at once.
        if (licz_obiekty % 2 == 0) {
            ile_sekund = 0;
        } else {
            ile_sekund = 3.0f;
        }

        this.registerEntityModifier(new DelayModifier(ile_sekund, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

                // Only the y speed is set and x is kept; -2 lowers mY toward zakres_max.
                platform4_body.setLinearVelocity(platform4_body.getLinearVelocity().x, -2f);
            }
        })
        );
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        // The comparisons are strict, so before the delay ends mY equals zakres_min, the speed is
        // 0 and neither branch fires. Example: start y 500 gives a band of 300 to 500; below 300
        // the speed becomes +2, above 500 it is -2 again.
        if (this.mY < zakres_max) {
            this.platform4_body.setLinearVelocity(this.platform4_body.getLinearVelocity().x, 2f);
        }
        if (this.mY > zakres_min) {
            this.platform4_body.setLinearVelocity(this.platform4_body.getLinearVelocity().x, -2f);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
