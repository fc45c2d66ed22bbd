/*
 * Launches the game and waits on its idle clock: at 2.5 s the splash scene must still be current
 * and the assets it loads already readable, as sprite sizes, a font and a sound. At 3.5 s the main
 * menu must be current, with the menu music playing and the ad view visible.
 */
package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher intent shows the splash scene, loads every asset and after 3 s the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsSplashThenMainMenuWithMusicAndAd() {
		final Player player = Player.launch();
		final BounceMeBaby game = player.game;
		assertTrue(player.scene() instanceof SplashScreen);
		assertEquals(BounceMeBaby.SceneType.SPLASH, game.currentScene);

		// 2.5 s falls inside the 3 s splash, so these checks read assets loaded while the splash
		// is still the scene.
		player.idle(2.5);
		assertTrue("the splash stays for 3 s", player.scene() instanceof SplashScreen);
		assertEquals(48f, game.mPlayer.getWidth(), 0);
		assertEquals(17f, game.mPlatform7.getHeight(), 0);
		assertEquals(101f, game.menu_menubuttonsBtn.getHeight(), 0);
		assertEquals(78f, game.ays_buttons_background.getHeight(), 0);
		assertEquals(1440f, game.worldChooseTextureRegion.getWidth(), 0);
		assertNotNull(game.mFont4);
		assertNotNull(game.wc2Sound);

		// One more second brings the total to 3.5 s, past the 3 s splash.
		player.idle(1);
		assertTrue(player.scene() instanceof MainMenu);
		assertEquals(BounceMeBaby.SceneType.MAIN_MENU, game.currentScene);
		assertTrue(game.menu_music.isPlaying());
		assertEquals(View.VISIBLE, BounceMeBaby.adView.getVisibility());
	}
}
