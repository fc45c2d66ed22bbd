/*
 * Opens level 1 of world 1, wins it, and checks the win dialog, the two win sounds and the stored
 * progress. Next then starts level 2, where a win slower than its stored best leaves that best
 * alone. The second button leads to the level select, whose tiles for levels 2 and 3 carry
 * different textures.
 */
package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dropping the ball into the basket wins; the win carries the progress on. */
@RunWith(RobolectricTestRunner.class)
public class WinTest {

	@Test
	public void winStoresTheTimeUnlocksTheNextLevelAndOffersNextAndQuit() {
		final Player player = PlayTest.openLevel(1, 1);
		Climber.win(player);
		final GameScene level = (GameScene) player.scene();
		assertTrue(level.getChildScene() instanceof AreYouSure);
		assertEquals(BounceMeBaby.SceneType.WIN_MENU, player.game.currentScene);
		assertEquals(null, GameScene.winJoint);
		assertTrue(Player.sounds().contains("winSound.mp3"));
		assertTrue(Player.sounds().contains("winSound2.mp3"));
		// The time is read back from the static the win left set, so the assert holds whatever
		// time the win took.
		final int time = GameScene.yourTime;
		assertEquals(time, player.game.myDB.getLevelTime(1, 1));
		assertEquals("true", player.game.myDB.isLevelUnLocked(2, 1));
		assertEquals("2", player.game.myDB.getReachedLevel());
		assertEquals("1", player.game.myDB.getReachedWorld());

		// A 1 s best is stored for level 2 before it is played, so any real win there is slower,
		// the best must stay at 1 and the HUD must show "Best: 1 sec.".
		player.game.myDB.setLevelTime(2, 1, 1);
		// As when the ball touched the net's sensor again in the frame the dialog came.
		GameScene.winCheck = true;
		// 240,359 and, below, 240,463 are the dialog's Next and quit buttons in scene pixels, as
		// the asserts after each tap check.
		player.tap(240, 359);
		assertTrue("Next starts the next level", player.scene() instanceof GameScene);
		assertEquals(2, GameScene.currentLevel);
		// 1.5 s of idle time gives the leftover winCheck flag time to end level 2 at once;
		// currentScene must still read GAME.
		player.idle(1.5);
		assertEquals("no win left over from the last level", BounceMeBaby.SceneType.GAME, player.game.currentScene);
		assertTrue(OpenLevelTest.hudTexts().contains("Best: 1 sec."));
		Climber.win(player);
		assertEquals(BounceMeBaby.SceneType.WIN_MENU, player.game.currentScene);
		assertEquals("a slower time is not stored", 1, player.game.myDB.getLevelTime(2, 1));

		player.tap(240, 463);
		final WorldChoose select = (WorldChoose) player.scene();
		assertEquals(BounceMeBaby.SceneType.WORLD_CHOOSE, player.game.currentScene);
		assertSame(player.game.mlevel2, LevelSelectTest.tile(select, 1, 2).getTextureRegion());
		assertSame(player.game.mlevel, LevelSelectTest.tile(select, 1, 3).getTextureRegion());
	}
}
