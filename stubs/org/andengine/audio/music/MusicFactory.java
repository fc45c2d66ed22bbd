/* Stand-in for AndEngine's MusicFactory: opens the asset, as a device would, and hands back a
 * Music that keeps its state; an IOException when the asset is missing. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			return new Music(pAssetPath);
		}
	}
}
