/*
 * Tests in level 1_1 the HUD reset button and the pause dialog that back opens, with its music and
 * sound switches, its Reset and its Quit. It also covers leaving and returning to the app. The
 * checks are on the game's scene type, whether physics and the timer are frozen, and which music
 * track plays.
 */
package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In a level: the HUD's reset, the pause dialog, leaving and returning. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	/**
	 * The HUD reset button in camera pixels; it reacts only when no dialog is showing.
	 */
	static final float RESET_X = 240, RESET_Y = 750;

	@Test
	public void resetPauseAndReturn() {
		final Player player = PlayTest.openLevel(1, 1);
		// Lets 1.2 s pass so the reset has elapsed time to bring back to 0.
		player.idle(1.2);
		final GameScene first = (GameScene) player.scene();
		player.tap(RESET_X, RESET_Y);
		final GameScene level = (GameScene) player.scene();
		assertNotSame("the HUD's reset restarts the level", first, level);
		assertEquals(0, GameScene.yourTime);

		player.idle(1.2);
		player.back();
		assertTrue(level.getChildScene() instanceof AreYouSure);
		assertEquals(BounceMeBaby.SceneType.ARE_YOU_SURE, player.game.currentScene);
		assertFalse(player.game.game_music.isPlaying());
		// Samples the ball's height and the time left under the dialog; two seconds later both are
		// unchanged.
		final float ballY = GameScene.ball.getY();
		final int remaining = GameScene.timeRemaining;
		player.idle(2);
		assertEquals("the level is frozen", ballY, GameScene.ball.getY(), 0);
		assertEquals(remaining, GameScene.timeRemaining);
		player.tap(RESET_X, RESET_Y);
		assertSame("the HUD's reset does nothing under a dialog", level, player.scene());

		// The pause dialog's music switch, tapped twice to end on; the second tap starts
		// game_music, not menu_music. The sound switch below is tapped twice too.
		player.tap(375, 365);
		assertFalse(BounceMeBaby.kontroler_muzyki);
		player.tap(375, 365);
		assertTrue(BounceMeBaby.kontroler_muzyki);
		assertTrue("the pause dialog's switch plays the game's track", player.game.game_music.isPlaying());
		assertFalse(player.game.menu_music.isPlaying());
		player.tap(156, 464);
		assertFalse(BounceMeBaby.kontroler_dzwieku);
		player.tap(156, 464);

		player.back();
		assertEquals(null, level.getChildScene());
		assertEquals(BounceMeBaby.SceneType.GAME, player.game.currentScene);
		// Closed with back, 1.1 s of play lowers timeRemaining again.
		player.idle(1.1);
		assertTrue("play goes on", GameScene.timeRemaining < remaining);

		player.controller.pause();
		assertFalse(player.game.game_music.isPlaying());
		player.controller.resume();
		assertTrue(player.game.game_music.isPlaying());
		assertFalse(player.game.menu_music.isPlaying());

		player.back();
		// The pause dialog's Reset sits at 186,359, unlike the game-over dialog's at 240,359.
		player.tap(186, 359);
		assertNotSame("the dialog's Reset restarts the level", level, player.scene());
		assertEquals(BounceMeBaby.SceneType.GAME, player.game.currentScene);

		player.back();
		// The pause dialog's Quit; the HUD the select leaves on the camera has no children.
		player.tap(331, 476);
		assertTrue(player.scene() instanceof WorldChoose);
		assertEquals(BounceMeBaby.SceneType.WORLD_CHOOSE, player.game.currentScene);
		assertEquals("a fresh HUD", 0, player.game.mSmoothCamera.getHUD().getChildCount());
	}
}
