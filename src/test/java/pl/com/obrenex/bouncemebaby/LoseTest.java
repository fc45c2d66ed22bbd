/*
 * Opens level 2_1, lets its timer run out, and checks the game-over dialog, its sound and the
 * stopped game music. Reset then opens a fresh scene of the same level, where the ball is placed
 * over the first type-3 platform to break. Quit finally leads to the level select, and the broken
 * ball is found by its texture region mPlayer2.
 */
package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Time running out, or the ball breaking on a type-3 platform, loses the level. */
@RunWith(RobolectricTestRunner.class)
public class LoseTest {

	@Test
	public void timeOutAndBreakShowTheGameOverDialog() {
		final Player player = PlayTest.openLevel(2, 1);
		final GameScene level = (GameScene) player.scene();

		// Half a second short of the limit no dialog shows; one more second crosses it, and sounds
		// are cleared in between so the game-over effect is logged first.
		player.idle(GameScene.timeLimit - 0.5);
		assertEquals(null, level.getChildScene());
		Player.clearSounds();
		player.idle(1);
		assertTrue(level.getChildScene() instanceof AreYouSure);
		assertEquals(BounceMeBaby.SceneType.LOOSE_MENU, player.game.currentScene);
		assertEquals("gameOver.mp3", Player.sounds().get(0));
		assertFalse(player.game.game_music.isPlaying());

		// The game-over dialog's Reset, the same place Climber.win presses.
		player.tap(240, 359);
		final GameScene again = (GameScene) player.scene();
		assertNotSame("Reset starts the level again", level, again);
		assertEquals(BounceMeBaby.SceneType.GAME, player.game.currentScene);
		assertEquals(2, GameScene.currentWorld);
		assertEquals(1, GameScene.currentLevel);

		player.tilt(0);
		// Body positions are pixels divided by 32; with no tilt the ball falls from here onto the
		// first type-3 platform.
		GameScene.ball_body.setTransform((GameScene.platforma3_x[0] + 31) / 32f, (GameScene.platforma3_y[0] - 60) / 32f, 0);
		player.idle(0.7);
		// 0.7 s later the ball is broken but no dialog shows yet; the dialog comes within the next
		// 0.5 s.
		assertTrue("the broken ball shows", broken(again) != null);
		assertEquals(null, again.getChildScene());
		player.idle(0.5);
		assertTrue(again.getChildScene() instanceof AreYouSure);
		assertEquals(BounceMeBaby.SceneType.LOOSE_MENU, player.game.currentScene);
		assertTrue(Player.sounds().contains("bounce_plat3.mp3"));

		player.tap(240, 463);
		assertTrue("Quit opens the level select", player.scene() instanceof WorldChoose);
		assertEquals(BounceMeBaby.SceneType.WORLD_CHOOSE, player.game.currentScene);
	}

	/**
	 * Returns the first child drawn with the broken-ball region, or null while there is none.
	 */
	private static IEntity broken(final GameScene pLevel) {
		for (int i = 0; i < pLevel.getChildCount(); i++) {
			final IEntity child = pLevel.getChildByIndex(i);
			if (child instanceof AnimatedSprite && ((AnimatedSprite) child).getTextureRegion() == BounceMeBaby.getInstance().mPlayer2) {
				return child;
			}
		}
		return null;
	}
}
