package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tilt steers gravity, the ground bounces the ball up, the walls hold it, the camera follows it. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/**
	 * With a level unlocked and reached in the progress store, opens it from the level select (which
	 * opens on its world), as a player does.
	 */
	static Player openLevel(final int pWorld, final int pLevel) {
		final Player player = Player.toMainMenu();
		player.game.myDB.unLockLevel(pLevel, pWorld);
		player.game.myDB.unSetReachedLevel(1, 1);
		player.game.myDB.setReachedLevel(pLevel, pWorld);
		player.tap(MenuTest.START_X, MenuTest.START_Y);
		player.tap(LevelSelectTest.tileX(pWorld, pLevel) - 480 * (pWorld - 1) + 54, LevelSelectTest.tileY(pLevel) + 54);
		player.idle(1.5);
		assertTrue(player.scene() instanceof GameScene);
		return player;
	}

	@Test
	public void tiltGroundWallsAndCamera() {
		final Player player = openLevel(1, 1);
		player.tilt(-3);
		player.idle(0.05);
		assertEquals(-3, player.game.physicsWorld.getGravity().x, 0.001);
		assertEquals(10.5, player.game.physicsWorld.getGravity().y, 0.001);

		float fastestUp = 0;
		float left = Float.MAX_VALUE;
		for (int i = 0; i < 80; i++) {
			player.idle(0.025);
			fastestUp = Math.min(fastestUp, GameScene.ball_body.getLinearVelocity().y);
			left = Math.min(left, GameScene.ball.getX());
		}
		assertEquals("the ground sends the ball up at 9.8 m/s", -9.8, fastestUp, 0.5);
		assertTrue("the left wall holds the ball: " + left, left >= 1 && left < 10);

		player.tilt(0);
		GameScene.ball_body.setTransform(240 / 32f, -300 / 32f, 0);
		GameScene.ball_body.setLinearVelocity(0, -10);
		player.idle(0.8);
		assertTrue("the camera rises after the ball", player.game.mSmoothCamera.getCenterY() < 0);
		player.idle(4);
		assertEquals("and comes back down with it", 400, player.game.mSmoothCamera.getCenterY(), 0);
	}
}
