package pl.com.obrenex.bouncemebaby;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as the launcher does, under Robolectric, and prints its log and what each scene
 * holds: the splash screen, then the main menu. Run it with mvn test -Dtest=StartGame.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		final Player player = Player.launch();
		show(player);
		player.idle(3.5);
		show(player);
		System.out.println("ad view visible: " + (BounceMeBaby.adView.getVisibility() == android.view.View.VISIBLE)
				+ ", menu music playing: " + player.game.menu_music.isPlaying());
	}

	private static void show(final Player pPlayer) {
		final Scene scene = pPlayer.scene();
		System.out.println("== scene " + scene.getClass().getSimpleName() + ", currentScene " + pPlayer.game.currentScene);
		print(scene, "  ");
	}

	private static void print(final IEntity pEntity, final String pIndent) {
		if (pEntity instanceof Entity) {
			final Entity entity = (Entity) pEntity;
			for (int i = 0; i < entity.getChildCount(); i++) {
				final IEntity child = entity.getChildByIndex(i);
				System.out.println(pIndent + (child.getClass().isAnonymousClass() ? child.getClass().getSuperclass() : child.getClass()).getSimpleName() + " at " + child.getX() + "," + child.getY()
						+ " size " + child.getWidth() + "x" + child.getHeight());
				print(child, pIndent + "  ");
			}
		}
	}
}
