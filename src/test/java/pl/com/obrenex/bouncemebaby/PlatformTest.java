/*
 * Opens level 3_5, which holds every platform type, and tests each through the running physics and
 * timers. The blinking type 6 is timed by its position and alpha. Types 1, 2 and 7 are measured by
 * dropping the ball onto them, type 5 by falling through it, and type 4 by sampling its vertical
 * travel. drop moves the ball's body and samples its upward speed, so the results come from each
 * platform's body and the contact listener.
 */
package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.obrenex.bouncemebaby.entities.platforma_typ4;
import pl.com.obrenex.bouncemebaby.entities.platforma_typ5;
import pl.com.obrenex.bouncemebaby.entities.platforma_typ6;
import pl.com.obrenex.bouncemebaby.entities.platforma_typ7;

/** Each platform type as its class and the contact listener make it, in level 3_5. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
	/**
	 * Set by the test before drop runs, since drop reads it.
	 */
	private Player player;

	/** Drops the ball from 100 px above a place and returns its fastest upward speed (m/s). */
	private float drop(final float pCenterX, final float pTop) {
		// Pixels divided by 32 give metres; the body is placed 100 px above pTop with no speed, so
		// each drop starts alike.
		GameScene.ball_body.setTransform(pCenterX / 32, (pTop - 100) / 32, 0);
		GameScene.ball_body.setLinearVelocity(0, 0);
		float fastestUp = 0;
		// Thirty 25 ms steps, 0.75 s in all; upward speed is negative y, so it is negated and the
		// largest kept.
		for (int i = 0; i < 30; i++) {
			player.idle(0.025);
			fastestUp = Math.max(fastestUp, -GameScene.ball_body.getLinearVelocity().y);
		}
		return fastestUp;
	}

	private static IEntity first(final GameScene pScene, final Class<?> pType) {
		for (int i = 0; i < pScene.getChildCount(); i++) {
			if (pType.isInstance(pScene.getChildByIndex(i))) {
				return pScene.getChildByIndex(i);
			}
		}
		throw new AssertionError(pType);
	}

	@Test
	public void everyPlatformTypeBehavesAsItsClassSays() {
		player = PlayTest.openLevel(3, 5);
		final GameScene level = (GameScene) player.scene();
		final IEntity moving = first(level, platforma_typ4.class);
		final IEntity blinking = first(level, platforma_typ6.class);
		final AnimatedSprite breaking = (AnimatedSprite) first(level, platforma_typ7.class);
		player.tilt(0);

		// Away, type 6 sits below 800 px; the loop waits up to 60 × 0.05 = 3 s for it to arrive.
		assertTrue("6 starts away", blinking.getY() > 800);
		for (int i = 0; i < 60 && blinking.getY() > 800; i++) {
			player.idle(0.05);
		}
		assertEquals("6 appears in its place", -210, blinking.getY(), 0.5);
		player.idle(1);
		assertEquals(-210, blinking.getY(), 0.5);
		assertEquals(1, blinking.getAlpha(), 0);
		// Measured from its arrival: still solid at 1 s, half faded at 2.25 s, gone by 2.75 s and
		// back by 4.1 s.
		player.idle(1.25);
		assertTrue("after 2 s it fades", blinking.getAlpha() > 0.2 && blinking.getAlpha() < 0.8);
		player.idle(0.5);
		assertTrue("and leaves", blinking.getY() > 800);
		player.idle(1.35);
		assertEquals("4 s after it came, it comes again", -210, blinking.getY(), 0.5);

		assertEquals("1 bounces the ball up at 9.8 m/s", 9.8, drop(128, 600), 0.5);
		Player.clearSounds();
		assertTrue("2 is plain: the ball comes off slower", drop(438, 410) < 5);
		assertTrue(Player.sounds().contains("bounce_plat2.mp3"));
		// Type 5 is drawn at alpha 0.4; dropped from 380 px, the ball ends below 500 px, past its
		// top at 480.
		assertEquals(0.4f, first(level, platforma_typ5.class).getAlpha(), 0);
		drop(42, 480);
		player.idle(0.3);
		assertTrue("5 is a ghost the ball falls through", GameScene.ball.getY() > 500);

		assertEquals("7 bounces the ball once", 9.8, drop(368, 410), 0.5);
		player.idle(0.5);
		// Frame 3 is the broken one; Climber treats any frame but 0 as broken.
		assertEquals("and breaks", 3, breaking.getCurrentTileIndex());
		// Dropping on the same place again, the ball goes below 420 px, so nothing stops it at
		// 410.
		drop(368, 410);
		player.idle(0.3);
		assertTrue("its body has gone", GameScene.ball.getY() > 420);

		float highest = Float.MAX_VALUE, lowest = 0;
		// Ten seconds of samples; y grows downward, so the highest point is the smallest y.
		for (int i = 0; i < 200; i++) {
			player.idle(0.05);
			highest = Math.min(highest, moving.getY());
			lowest = Math.max(lowest, moving.getY());
		}
		// Within 4 px the top is near 10 and the bottom near 210, a 200 px travel.
		assertEquals("4 rises 200 px", 10, highest, 4);
		assertEquals("and comes back down", 210, lowest, 4);
	}
}
