/*
 * Taps tile 1_1 in the level select, follows its spin, and waits for the delayed switch to the
 * level. It then checks what the open level sets up: the ad view is hidden and game music plays.
 * The HUD texts tick each second, and GameScene's static fields equal the values
 * LevelFilesTest.load parses from the same level file.
 */
package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.com.obrenex.bouncemebaby.handlers.xmlLoader;

/** A tap on an unlocked tile opens that level, loaded from its file, with its HUD. */
@RunWith(RobolectricTestRunner.class)
public class OpenLevelTest {

	/**
	 * Collects the HUD's texts in child order, which the exact list comparisons below depend on;
	 * other children are skipped.
	 */
	static List<String> hudTexts() {
		final List<String> texts = new ArrayList<String>();
		for (int i = 0; i < GameScene.hud2.getChildCount(); i++) {
			final IEntity child = GameScene.hud2.getChildByIndex(i);
			if (child instanceof Text) {
				texts.add(((Text) child).getText().toString());
			}
		}
		return texts;
	}

	@Test
	public void tileSpinsFadesAndOpensTheLevelFromItsFile() throws Exception {
		final Player player = Player.toMainMenu();
		player.tap(MenuTest.START_X, MenuTest.START_Y);
		final WorldChoose select = (WorldChoose) player.scene();
		final AnimatedSprite tile = LevelSelectTest.tile(select, 1, 1);
		player.tap(LevelSelectTest.tileX(1, 1) + 54, LevelSelectTest.tileY(1) + 54);
		assertTrue(Player.sounds().contains("worldChoose2.mp3"));
		player.idle(0.5);
		// Half a second after the tap the tile is past 90 and short of 270 degrees while the
		// select is still the scene; the level is showing 1.2 s later.
		assertTrue("the tile spins", tile.getRotation() > 90 && tile.getRotation() < 270);
		assertSame(select, player.scene());
		player.idle(1.2);

		assertTrue(player.scene() instanceof GameScene);
		assertEquals(BounceMeBaby.SceneType.GAME, player.game.currentScene);
		assertEquals(View.GONE, BounceMeBaby.adView.getVisibility());
		assertTrue(player.game.game_music.isPlaying());
		// The opening Remains text is spaced differently from the ticking one, and both are pinned
		// exactly; a second later Your Time is 1 and Remains is 59.
		assertEquals(List.of("World: 1", "Level: 1", "Best: brak", "Your Time: 0", "Remains:   60"), hudTexts());
		player.idle(1);
		assertEquals(List.of("World: 1", "Level: 1", "Best: brak", "Your Time: 1", "Remains: 59"), hudTexts());

		// Columns follow the loader's layout: 0 is x and 1 is y, wall column 2 is the height, and
		// platform row 0 carries the count in column 0 with x and y in columns 1 and 2.
		final xmlLoader file = LevelFilesTest.load("levels/level_1_1.xml");
		assertEquals(Integer.parseInt(file.getInformation("timer")[0][0]), GameScene.timeLimit);
		assertEquals(Integer.parseInt(file.getInformation("wall")[1][0]), GameScene.wall_right_x);
		assertEquals(Integer.parseInt(file.getInformation("wall")[1][2]), GameScene.wall_right_h);
		assertEquals(Integer.parseInt(file.getInformation("roof")[0][1]), GameScene.roof_y);
		assertEquals(Integer.parseInt(file.getInformation("player")[0][0]), GameScene.player_x);
		assertEquals(Integer.parseInt(file.getInformation("basket")[0][1]), GameScene.basket_y);
		assertEquals(Integer.parseInt(file.getInformation("platform1")[0][0]), GameScene.ile_platform_1);
		assertEquals(Integer.parseInt(file.getInformation("platform1")[0][1]), GameScene.platforma1_x[0]);
		assertEquals(Integer.parseInt(file.getInformation("platform1")[0][2]), GameScene.platforma1_y[0]);
	}
}
