/*
 * Opens the last level of world 3 with the progress store marking it reached, lets Climber play it
 * to a win, then checks the all-won menu and the saved game-over flag. It then follows the menu's
 * button to the level select and checks which tiles come back.
 */
package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Winning the last level of world 3 finishes the game. */
@RunWith(RobolectricTestRunner.class)
public class GameWinTest {

	@Test
	public void lastLevelFinishesTheGame() {
		final Player player = PlayTest.openLevel(3, 12);
		// Climber.win plays up to three times, pressing the game-over dialog's Reset between
		// tries, so losing all three leaves the next assertion failing.
		Climber.win(player);
		assertEquals(BounceMeBaby.SceneType.WIN_ALL_MENU, player.game.currentScene);
		assertTrue(MenuTest.prefs(player).getBoolean("gameOver", false));

		player.tap(240, 439);
		final WorldChoose select = (WorldChoose) player.scene();
		assertEquals(BounceMeBaby.SceneType.WORLD_CHOOSE, player.game.currentScene);
		assertSame("no tile is marked reached any more", player.game.mlevel2, LevelSelectTest.tile(select, 3, 12).getTextureRegion());
		assertSame(player.game.mlevel2, LevelSelectTest.tile(select, 1, 1).getTextureRegion());
		assertSame(player.game.mlevel3, LevelSelectTest.tile(select, 1, 2).getTextureRegion());
	}
}
