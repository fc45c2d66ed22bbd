/*
 * Drives the world-select scene as a player does: it sets lock and reached flags in the progress
 * store, opens the select from the main menu, and finds tiles and their number labels by their
 * positions. It checks the texture each tile state shows and that a locked tile ignores a tap. It
 * also checks that back returns to the menu and that drags snap the camera between the three
 * worlds. OpenLevelTest, PlayTest and GameWinTest reuse the tile helpers.
 */
package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level select's tiles from the progress store, its scrolling between worlds, back. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {

	/** Where the tile of a level sits in the scene. */
	static float tileX(final int pWorld, final int pLevel) {
		// Each world spans three 160 px columns, so world w starts 480*(w-1) px further right;
		// world 2 level 5 gives 30 + 160*(3 + 1) = 670.
		return 30 + 160 * ((pWorld - 1) * 3 + (pLevel - 1) % 3);
	}

	static float tileY(final int pLevel) {
		// Three levels to a row, rows 170 px apart: level 7 gives 60 + 170*2 = 400.
		return 60 + 170 * ((pLevel - 1) / 3);
	}

	/**
	 * Positions are compared exactly, so a tile is found only while it sits where tileX and tileY
	 * place it; otherwise an AssertionError names the level.
	 */
	static AnimatedSprite tile(final WorldChoose pScene, final int pWorld, final int pLevel) {
		for (int i = 0; i < pScene.getChildCount(); i++) {
			final IEntity child = pScene.getChildByIndex(i);
			if (child instanceof AnimatedSprite && child.getX() == tileX(pWorld, pLevel) && child.getY() == tileY(pLevel)) {
				return (AnimatedSprite) child;
			}
		}
		throw new AssertionError("no tile for " + pWorld + "_" + pLevel);
	}

	static String number(final WorldChoose pScene, final int pWorld, final int pLevel) {
		for (int i = 0; i < pScene.getChildCount(); i++) {
			final IEntity child = pScene.getChildByIndex(i);
			// The label is the Text 37 px below the tile's top and strictly between its left edge
			// and 108 px right of it; null means no number shows.
			if (child instanceof Text && child.getY() == tileY(pLevel) + 37 && child.getX() > tileX(pWorld, pLevel)
					&& child.getX() < tileX(pWorld, pLevel) + 108) {
				return ((Text) child).getText().toString();
			}
		}
		return null;
	}

	@Test
	public void tilesShowProgressAndOnlyUnlockedOnesReact() {
		final Player player = Player.toMainMenu();
		// Arguments go level first, then world: this unlocks levels 2 and 3 of world 1 and moves
		// the reached mark from 1_1 to 1_3.
		player.game.myDB.unLockLevel(2, 1);
		player.game.myDB.unLockLevel(3, 1);
		player.game.myDB.unSetReachedLevel(1, 1);
		player.game.myDB.setReachedLevel(3, 1);
		player.tap(MenuTest.START_X, MenuTest.START_Y);
		final WorldChoose select = (WorldChoose) player.scene();

		// Together these show mlevel2 on an unlocked tile, mlevel on the reached one and mlevel3
		// on a locked one, including world 2's first level.
		assertSame(player.game.mlevel2, tile(select, 1, 1).getTextureRegion());
		assertSame(player.game.mlevel2, tile(select, 1, 2).getTextureRegion());
		assertSame(player.game.mlevel, tile(select, 1, 3).getTextureRegion());
		assertSame(player.game.mlevel3, tile(select, 1, 4).getTextureRegion());
		assertSame(player.game.mlevel3, tile(select, 2, 1).getTextureRegion());
		assertEquals("2", number(select, 1, 2));
		assertEquals("3", number(select, 1, 3));
		assertEquals(null, number(select, 1, 4));

		// Adding 54 taps the tile's middle; two seconds later the scene is the same and the tile's
		// scale is still 1.
		player.tap(tileX(1, 4) + 54, tileY(4) + 54);
		player.idle(2);
		assertSame("a locked tile does nothing", select, player.scene());
		assertEquals(1f, tile(select, 1, 4).getScale(), 0);

		player.back();
		assertTrue(player.scene() instanceof MainMenu);
		assertEquals(BounceMeBaby.SceneType.MAIN_MENU, player.game.currentScene);
	}

	@Test
	public void dragPansAndSnapsBetweenTheThreeWorlds() {
		final Player player = Player.toMainMenu();
		player.tap(MenuTest.START_X, MenuTest.START_Y);
		// Each world is 480 px wide, so the camera centres at 240, 720 and 1200 for worlds 1 to 3.
		assertEquals(240, player.game.mSmoothCamera.getCenterX(), 0);

		// A 300 px drag left passes a quarter of the 480 px screen and moves on a world; the 100
		// px drag after it stays under a quarter and springs back.
		player.drag(400, 100, 200);
		player.idle(2);
		assertEquals("past a quarter screen it snaps to world 2", 720, player.game.mSmoothCamera.getCenterX(), 0);
		assertTrue(Player.sounds().contains("worldChoose.mp3"));

		player.drag(200, 300, 200);
		player.idle(2);
		assertEquals("a short drag springs back", 720, player.game.mSmoothCamera.getCenterX(), 0);

		player.drag(400, 100, 200);
		player.idle(2);
		player.drag(400, 100, 200);
		player.idle(2);
		// Two more left drags from world 2: the first reaches world 3, the second is held there.
		assertEquals("never beyond world 3", 1200, player.game.mSmoothCamera.getCenterX(), 0);

		player.drag(100, 400, 200);
		player.idle(2);
		player.drag(100, 400, 200);
		player.idle(2);
		assertEquals(240, player.game.mSmoothCamera.getCenterX(), 0);
		player.drag(100, 400, 200);
		player.idle(2);
		assertEquals("never before world 1", 240, player.game.mSmoothCamera.getCenterX(), 0);
	}
}
