package pl.com.obrenex.bouncemebaby.entities;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

import pl.com.obrenex.bouncemebaby.BounceMeBaby;

/**
 * Static platform that breaks once its body falls asleep: it plays its animation and its body is
 * moved away. rozwal marks it broken, so the break starts only once.
 */
public class platforma_typ7 extends AnimatedSprite {
    public static BounceMeBaby activity = BounceMeBaby.getInstance();

    final FixtureDef platformDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
    private boolean rozwal = false;
    /**
     * Created in a field initializer, which runs after the AnimatedSprite constructor, so the
     * sprite size and position are set; platformDef is declared first and already initialised.
     */
    private final Body platform7_body = PhysicsFactory.createBoxBody(platforma_typ7.activity.physicsWorld, this, BodyDef.BodyType.StaticBody, platformDef);

    public platforma_typ7(float pX, float pY, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        platform7_body.setUserData("PLATFORM7");
        // Starts awake so the break check does not fire before the body first goes to sleep.
        platform7_body.setAwake(true);

    }


    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // A body that is no longer awake means the platform breaks

        if (!rozwal && !platform7_body.isAwake()) {
            rozwal = true;

            // Do animation of breaking plate
            this.animate(120, false);

            // Move the body out of the way after a short delay
            this.registerEntityModifier(new DelayModifier(0.3f, new IEntityModifier.IEntityModifierListener() {
                @Override
                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                }

                @Override
                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                    // Moves the body to (0, 25) in meters; the sprite stays where it was because
                    // no connector is registered.
                    platform7_body.setTransform(0, 25, 0);
                }
            }));
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

}
