/* Stand-in for AndEngine's SoundManager: a plain holder the factory is handed. */
package org.andengine.audio.sound;

public class SoundManager {
}
