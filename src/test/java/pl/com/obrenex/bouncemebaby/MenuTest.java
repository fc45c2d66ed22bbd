package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu as a player works it: buttons, switches, the quit dialog, leaving and returning. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	static final float START_X = 248, START_Y = 349, TUTORIAL_Y = 500;
	static final float MUSIC_X = 419, MUSIC_Y = 673, SOUND_X = 64, SOUND_Y = 672;

	/** Start opens the level select with a button sound; Tutorial opens the tutorial. */
	@Test
	public void startAndTutorialButtons() {
		Player player = Player.toMainMenu();
		player.tap(START_X, START_Y);
		assertTrue(player.scene() instanceof WorldChoose);
		assertEquals(BounceMeBaby.SceneType.WORLD_CHOOSE, player.game.currentScene);
		assertEquals("buttonSound.mp3", Player.sounds().get(0));

		player.back();
		assertTrue(player.scene() instanceof MainMenu);
		player.tap(START_X, TUTORIAL_Y);
		assertTrue(player.scene() instanceof Tutorial);
		assertEquals(BounceMeBaby.SceneType.TUTORIAL, player.game.currentScene);
	}

	/** The music icon stops and starts the menu track and is remembered by the next menu. */
	@Test
	public void musicSwitchIsSavedAndReadByTheNextMenu() {
		Player player = Player.toMainMenu();
		player.tap(MUSIC_X, MUSIC_Y);
		assertFalse(player.game.menu_music.isPlaying());
		assertFalse(BounceMeBaby.kontroler_muzyki);
		assertFalse(prefs(player).getBoolean("muzikControl", true));

		player.tap(START_X, START_Y);
		player.back();
		assertTrue(player.scene() instanceof MainMenu);
		assertFalse("the next menu starts silent", player.game.menu_music.isPlaying());
		player.tap(MUSIC_X, MUSIC_Y);
		assertTrue(player.game.menu_music.isPlaying());
		assertTrue(prefs(player).getBoolean("muzikControl", false));
	}

	/** With the sound icon off, buttons play no effect; the choice is saved. */
	@Test
	public void soundSwitchSilencesEffects() {
		Player player = Player.toMainMenu();
		player.tap(SOUND_X, SOUND_Y);
		assertFalse(BounceMeBaby.kontroler_dzwieku);
		assertFalse(prefs(player).getBoolean("soundControl", true));
		player.tap(START_X, START_Y);
		assertTrue(player.scene() instanceof WorldChoose);
		assertTrue(Player.sounds().isEmpty());

		player.back();
		assertFalse("the next menu reads the saved choice", BounceMeBaby.kontroler_dzwieku);
		player.tap(SOUND_X, SOUND_Y);
		assertTrue(BounceMeBaby.kontroler_dzwieku);
		player.tap(START_X, TUTORIAL_Y);
		assertEquals("buttonSound.mp3", Player.sounds().get(0));
	}

	/** Back shows the quit dialog over the menu; No or back again returns to a main menu. */
	@Test
	public void quitDialogNoAndBackReturnToTheMenu() {
		Player player = Player.toMainMenu();
		player.back();
		assertSame(player.game.mQuitMenuScene, player.scene().getChildScene());
		assertEquals(BounceMeBaby.SceneType.ARE_YOU_SURE_ALL, player.game.currentScene);
		player.tap(START_X, 540);
		assertTrue("the menu under the dialog takes no touch", player.scene() instanceof MainMenu);

		player.tap(240, 463);
		assertTrue(player.scene() instanceof MainMenu);
		assertEquals(null, player.scene().getChildScene());
		assertEquals(BounceMeBaby.SceneType.MAIN_MENU, player.game.currentScene);

		player.back();
		player.back();
		assertEquals(null, player.scene().getChildScene());
		assertEquals(BounceMeBaby.SceneType.MAIN_MENU, player.game.currentScene);
	}

	/** Leaving pauses the music and the accelerometer; returning resumes the menu track. */
	@Test
	public void leaveAndReturn() {
		Player player = Player.toMainMenu();
		final SensorManager sensors = (SensorManager) player.game.getSystemService(Context.SENSOR_SERVICE);
		assertEquals(1, shadowOf(sensors).getListeners().size());
		player.controller.pause();
		assertFalse(player.game.menu_music.isPlaying());
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
		player.controller.resume();
		assertTrue(player.game.menu_music.isPlaying());
		assertEquals(1, shadowOf(sensors).getListeners().size());
	}

	static android.content.SharedPreferences prefs(final Player pPlayer) {
		return pPlayer.game.getSharedPreferences(BounceMeBaby.filename, Context.MODE_PRIVATE);
	}
}
