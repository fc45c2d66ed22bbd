/*
 * Wins level 12, the last of world 1, and checks that level 1 of world 2 is unlocked and becomes
 * the reached level; Next then leads to the level select instead of a level, opened on world 2.
 */
package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Winning the last level of world 1 opens world 2, and Next shows it in the level select. */
@RunWith(RobolectricTestRunner.class)
public class WorldWinTest {

	@Test
	public void lastLevelOfAWorldUnlocksTheNextWorld() {
		final Player player = PlayTest.openLevel(1, 12);
		Climber.win(player);
		assertEquals(BounceMeBaby.SceneType.WIN_MENU, player.game.currentScene);
		assertEquals("true", player.game.myDB.isLevelUnLocked(1, 2));
		assertEquals("1", player.game.myDB.getReachedLevel());
		assertEquals("2", player.game.myDB.getReachedWorld());

		player.tap(240, 359);
		assertTrue(player.scene() instanceof WorldChoose);
		assertEquals(BounceMeBaby.SceneType.WORLD_CHOOSE, player.game.currentScene);
		// 720 is the centre of the second 480 px span (480 to 960), the 1440 px world-choose image
		// being three such spans.
		assertEquals("the level select opens on world 2", 720, player.game.mSmoothCamera.getCenterX(), 0);
	}
}
