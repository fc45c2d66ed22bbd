/*
 * A kinematic platform that keeps appearing at its start place, stays a while, fades out and is
 * moved away. The constructor records the body's start centre in pixels and parks the body at a
 * fixed point. After a 1 or 2 second delay, chosen by the parity of a shared instance count, it
 * starts an endless 4-second loop. Each pass puts the body back, shows the sprite, and 2 seconds
 * later fades it over half a second and parks the body again. A PhysicsConnector makes the sprite
 * follow every move of the body.
 */
package pl.com.obrenex.bouncemebaby.entities;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

import pl.com.obrenex.bouncemebaby.BounceMeBaby;

public class platforma_typ6 extends AnimatedSprite {
    public static BounceMeBaby activity = BounceMeBaby.getInstance();
    final FixtureDef platformDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f); // gestosc, tarcie, sprezyste odbicie
    private final Body platform6_body;
    private final float pozycja_x;
    private final float pozycja_y;

    /**
     * Instance count of the level being built, reset by GameScene once they are built; its parity
     * chooses a start delay of 1 or 2 seconds so alternate platforms appear out of step.
     */
    public static int licz_obiekty = 0;

    public platforma_typ6(float pX, float pY, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        licz_obiekty++;
        Log.i("obiekt : ", String.valueOf(licz_obiekty));
        platform6_body = PhysicsFactory.createBoxBody(activity.physicsWorld, this, BodyDef.BodyType.KinematicBody, platformDef);
        platform6_body.setUserData("PLATFORM6");
        // With this connector the sprite tracks the body each physics step, so parking and
        // restoring the body also moves what is drawn.
        activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, platform6_body, true, true));

        // Zapamietanie miejsca startu
        pozycja_x = this.mX + this.getWidth() / 2;
        // The stored pixel position is the body's centre, where the body is restored to on each cycle.
        // (The sprite's top-left would put it half its size off its start place.)
        pozycja_y = this.mY + this.getHeight() / 2;
        // Must come after the start centre is read, as the connector later moves the sprite here
        // and the start place would be lost; (0, 28) is in metres.
        platform6_body.setTransform(0, 28, 0);
        int ile_sekund;
        // With the count at 1 after a reset, the first instance waits 2 seconds and the second 1
        // second.
        if (licz_obiekty % 2 == 0) {
            ile_sekund = 1;
        } else {
            ile_sekund = 2;
        }

        this.registerEntityModifier(new DelayModifier(ile_sekund, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                Log.d("test", "startdelayPoczatkowy");

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                Log.d("test", "finishdelayPoczatkowy");

                        // Each pass of the loop is a fresh 4-second delay whose start listener
                        // runs every pass and performs the whole show-and-hide cycle.
                        platforma_typ6.this.registerEntityModifier(new LoopEntityModifier(new DelayModifier(4, new IEntityModifier.IEntityModifierListener() {
                            @Override
                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                Log.d("test", "start delay4");

                                  // setTransform takes metres, so the stored pixel centre is
                                  // divided by the pixel-to-meter ratio; rotation is reset to 0.
                                  platform6_body.setTransform(pozycja_x / PIXEL_TO_METER_RATIO_DEFAULT, pozycja_y / PIXEL_TO_METER_RATIO_DEFAULT , 0);
                                // Undoes the previous pass's fade; on the first pass the sprite is
                                // already opaque.
                                setAlpha(1);


                                // A new modifier is registered each pass; with the fade it ends
                                // 2.5 seconds in, inside the 4-second pass, so passes do not
                                // overlap.
                                platforma_typ6.this.registerEntityModifier(new DelayModifier(2f, new IEntityModifier.IEntityModifierListener() {
                                    @Override
                                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                        Log.d("test", "start delay2");
                                    }

                                    @Override
                                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                        Log.d("test", "finish delay2");
                                        // Alpha goes from 1 to 0 over 0.5 seconds, so in each pass
                                        // the platform is visible and in place for about 2.5
                                        // seconds.
                                        platforma_typ6.this.registerEntityModifier(new AlphaModifier(0.5f, 1, 0, new IEntityModifier.IEntityModifierListener() {
                                            @Override
                                            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                                                Log.d("test", "start alpha");
                                            }

                                            @Override
                                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                                Log.d("test", "finish alpha");
                                                // Parked only once the fade ends, so the body stays
                                                // collidable while the sprite can still be seen.
                                                platform6_body.setTransform(0, 28, 0);
                                            }

                                            }));

                                    }
                                }));

                    }

                            @Override
                            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                                // Nothing happens when a pass ends; the loop starts the next pass,
                                // whose start listener restores the platform.
                                Log.d("test", "finishdelay4");
                            }

                })));
            }
        }));
    }
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
    }
}
