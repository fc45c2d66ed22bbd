/*
 * Opens the tutorial from the main menu and drives its demo ball with idle frames, steering and
 * tilt: first a bounce off the floor, then one off the platform, then the right wall, then back to
 * the menu. The ball's X and Y are its top-left corner, so its 48 px size is added to get its
 * bottom and right edges.
 */
package pl.com.obrenex.bouncemebaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tutorial's text and its live demo, steered by tilt; back returns to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	@Test
	public void ballBouncesOffFloorPlatformAndWallThenBackToMenu() {
		final Player player = Player.toMainMenu();
		player.tap(MenuTest.START_X, MenuTest.TUTORIAL_Y);
		final Tutorial tutorial = (Tutorial) player.scene();
		assertTrue(((Text) tutorial.getChildByIndex(1)).getText().toString().contains("Your goal is to put the ball"));

		// Starting at Float.MAX_VALUE lets the first Y seen while the ball rises (negative Y
		// velocity) replace it; 40 frames of 0.05 s make 2 s.
		float highest = Float.MAX_VALUE;
		for (int i = 0; i < 40; i++) {
			player.idle(0.05);
			if (Tutorial.ball_body.getLinearVelocity().y < 0) {
				highest = Math.min(highest, Tutorial.ball.getY());
			}
		}
		assertTrue("the floor sends the ball up at 9.8 m/s, about 150 px: " + highest, highest < 610);
		assertTrue(Player.sounds().contains("bounce.mp3"));

		boolean onPlatform = false;
		for (int i = 0; i < 100 && !onPlatform; i++) {
			player.steer(Tutorial.ball, Tutorial.ball_body, 214);
			// A bottom edge between 685 and 700 while the ball moves up faster than 9 m/s means it
			// has just left the platform whose top is at 700.
			final float bottom = Tutorial.ball.getY() + 48;
			onPlatform = Tutorial.ball_body.getLinearVelocity().y < -9 && bottom > 685 && bottom < 700;
		}
		assertTrue("the ball bounces off the platform at y 700", onPlatform);

		float right = 0;
		// A tilt of 6 pushes the ball right; 60 frames of 0.05 s give it 3 s to reach the wall,
		// and 479 leaves 1 px past the wall at 478.
		player.tilt(6);
		for (int i = 0; i < 60; i++) {
			player.idle(0.05);
			right = Math.max(right, Tutorial.ball.getX() + 48);
		}
		assertTrue("the right wall at x 478 holds the ball: " + right, right > 460 && right <= 479);

		player.back();
		assertTrue(player.scene() instanceof MainMenu);
		assertEquals(BounceMeBaby.SceneType.MAIN_MENU, player.game.currentScene);
	}
}
