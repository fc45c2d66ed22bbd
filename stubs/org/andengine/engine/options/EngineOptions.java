/* Stand-in for AndEngine's EngineOptions: the camera the engine shows, and the audio wishes. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	/** Music and sound are always at hand here, as stand-ins that play nothing. */
	public static class AudioOptions {
		public void setNeedsMusic(final boolean pNeedsMusic) {
		}

		public void setNeedsSound(final boolean pNeedsSound) {
		}
	}
}
