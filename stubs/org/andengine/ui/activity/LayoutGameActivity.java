/* Stand-in for AndEngine's LayoutGameActivity. onCreate makes the engine from the options, sets the
 * layout and hands the render view's touches to the engine. As on a device, where the GL surface
 * appears only after the first resume, the game is made then, by a post to the main looper:
 * resources, scene, population, each going on through its callback; then the game is loaded and
 * resumed. onResumeGame starts the engine's loop and onPauseGame stops it. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine, where game creation runs on the GL thread once its surface exists, the
 * creation steps here run on the main thread.
 */
public abstract class LayoutGameActivity extends Activity {
	private Engine mEngine;
	private boolean mGameCreationPosted;
	private boolean mGameLoaded;
	private SensorEventListener mAccelerationSensorListener;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		setContentView(getLayoutID());
		findViewById(getRenderSurfaceViewID()).setOnTouchListener((view, motionEvent) -> mEngine.onTouch(view, motionEvent));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mGameLoaded) {
			onResumeGame();
		} else if (!mGameCreationPosted) {
			mGameCreationPosted = true;
			new Handler(Looper.getMainLooper()).post(() -> step(() -> onCreateResources(() -> step(() -> onCreateScene(scene -> {
				mEngine.setScene(scene);
				step(() -> onPopulateScene(scene, () -> {
					mGameLoaded = true;
					onResumeGame();
				}));
			})))));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mGameLoaded) {
			onPauseGame();
		}
	}

	public void onResumeGame() {
		mEngine.start();
	}

	public void onPauseGame() {
		mEngine.stop();
	}

	public boolean isGameLoaded() {
		return mGameLoaded;
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		final SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mAccelerationSensorListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				pAccelerationListener.onAccelerationChanged(new AccelerationData(-pEvent.values[0], pEvent.values[1], pEvent.values[2]));
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
			}
		};
		return sensorManager.registerListener(mAccelerationSensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public boolean disableAccelerationSensor() {
		if (mAccelerationSensorListener == null) {
			return false;
		}
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(mAccelerationSensorListener);
		mAccelerationSensorListener = null;
		return true;
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void step(final Step pStep) {
		try {
			pStep.run();
		} catch (final RuntimeException e) {
			throw e;
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	public interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
