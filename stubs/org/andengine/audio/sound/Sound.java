/* Stand-in for AndEngine's Sound: an effect read from an asset. It plays nothing; each play is
 * logged under the tag "Sound", for the speaker. */
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {
	private final String mName;

	Sound(final String pName) {
		mName = pName;
	}

	public void play() {
		Log.i("Sound", "play " + mName);
	}
}
