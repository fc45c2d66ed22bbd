/* Stand-in for AndEngine's SoundFactory: opens the asset, as a device would, and hands back a
 * Sound; an IOException when the asset is missing. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			return new Sound(pAssetPath);
		}
	}
}
