/* Stand-in for AndEngine's Music: a track read from an asset. It plays nothing; it keeps the
 * player's state (playing, position, volume, looping) and logs what it plays, for the speaker. */
package org.andengine.audio.music;

import android.util.Log;

public class Music {
	private final String mName;
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1f;

	Music(final String pName) {
		mName = pName;
	}

	public void play() {
		mPlaying = true;
		Log.i("Music", "play " + mName + " volume " + mVolume + (mLooping ? " looping" : ""));
	}

	public void pause() {
		mPlaying = false;
		Log.i("Music", "pause " + mName);
	}

	public void seekTo(final int pMilliseconds) {
		Log.i("Music", "seek " + mName + " to " + pMilliseconds);
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public boolean isPlaying() {
		return mPlaying;
	}
}
