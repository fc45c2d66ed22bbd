/* Stand-in for AndEngine's MusicManager: a plain holder the factory is handed. */
package org.andengine.audio.music;

public class MusicManager {
}
