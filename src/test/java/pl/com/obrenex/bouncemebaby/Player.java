package pl.com.obrenex.bouncemebaby;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.physics.box2d.Body;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Plays the game as a person would: starts it from the launcher intent, lets time pass on the main
 * looper, touches the render view at a place on screen (given in camera pixels), presses back and
 * tilts the device.
 */
public class Player {
	public final ActivityController<BounceMeBaby> controller;
	public final BounceMeBaby game;

	private Player(final ActivityController<BounceMeBaby> pController) {
		controller = pController;
		game = pController.get();
	}

	/** The launcher intent, as the home screen sends it; the game stays on its splash screen. */
	public static Player launch() {
		final Context context = RuntimeEnvironment.getApplication();
		final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The device has an accelerometer.
		shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		final Player player = new Player(Robolectric.buildActivity(BounceMeBaby.class, intent).setup());
		player.idle(0.1);
		return player;
	}

	/** Launches the game and waits out the splash screen, to the main menu. */
	public static Player toMainMenu() {
		final Player player = launch();
		player.idle(3.5);
		return player;
	}

	public void idle(final double pSeconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	public Scene scene() {
		return game.getEngine().getScene();
	}

	/** A touch at a place on screen, in camera pixels. */
	public void touch(final int pAction, final float pX, final float pY) {
		final View view = game.findViewById(R.id.SurfaceViewId);
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, pX * view.getWidth() / game.CAMERA_WIDTH,
				pY * view.getHeight() / game.CAMERA_HEIGHT, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		idle(0.05);
		touch(MotionEvent.ACTION_UP, pX, pY);
		idle(0.05);
	}

	/** Drags from one place to another in steps, letting the frames run between them. */
	public void drag(final float pFromX, final float pToX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pFromX, pY);
		final int steps = 20;
		for (int i = 1; i <= steps; i++) {
			idle(0.1);
			touch(MotionEvent.ACTION_MOVE, pFromX + (pToX - pFromX) * i / steps, pY);
		}
		idle(0.1);
		touch(MotionEvent.ACTION_UP, pToX, pY);
	}

	public void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.05);
	}

	/**
	 * Tilts the device: pRight &gt; 0 lowers its right edge. The accelerometer reports it as a
	 * negative x, as a device does.
	 */
	public void tilt(final float pRight) {
		final SensorManager sensorManager = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { -pRight, SensorManager.GRAVITY_EARTH, 0 }).build());
	}

	/**
	 * Steers as a player would, by feedback on where the ball is: tilts toward a place on the
	 * screen, easing off as the ball nears it, then lets a twentieth of a second pass.
	 */
	public void steer(final Sprite pBall, final Body pBallBody, final float pCenterX) {
		final float distance = (pCenterX - pBall.getX() - pBall.getWidth() / 2) / 32;
		tilt(Math.max(-6, Math.min(6, 3 * distance - 3 * pBallBody.getLinearVelocity().x)));
		idle(0.05);
	}

	public static void clearSounds() {
		ShadowLog.clear();
	}

	/** The effects played since the start or the last clearSounds, by file name. */
	public static List<String> sounds() {
		final List<String> sounds = new ArrayList<String>();
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sound")) {
			sounds.add(item.msg.substring("play ".length()));
		}
		return sounds;
	}
}
