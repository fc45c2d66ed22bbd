/*
 * Builds the two toggle icons for music and sound effects and attaches them to a given scene. Each
 * icon's tile follows the matching static flag on BounceMeBaby. A touch flips that flag and writes
 * it to BounceMeBaby.SP; for music it also starts or pauses the track picked by the lokal
 * argument.
 */
package pl.com.obrenex.bouncemebaby.handlers;

import android.content.SharedPreferences;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;

import pl.com.obrenex.bouncemebaby.BounceMeBaby;

public class KontrolaMuzyki {

	/**
	 * Taken once from BounceMeBaby.getInstance() in the constructor; its textures, music objects
	 * and camera are read each time an icon is drawn or touched.
	 */
	private BounceMeBaby activity;

	public KontrolaMuzyki() {
		super();
		this.activity = BounceMeBaby.getInstance();
	}

	/**
	 * Tile 0 means music on and tile 1 means off. A lokal of "pause" picks game_music and a spot
	 * near the screen centre; any other value picks menu_music and the lower right corner.
	 */
	public void rysujIkoneMuzyka(Scene sc, final String lokal) {
		AnimatedSprite sound = new AnimatedSprite(0, 0, activity.menu_sound,
				activity.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				// Only the press toggles the icon; every event returns true, so the touch is
				// consumed either way.
				case TouchEvent.ACTION_DOWN:

					// Turning on restarts the track from the beginning at volume 0.7 rather than
					// resuming it, while turning off pauses only a track that is playing. commit()
					// writes the preference before returning.
					if (getCurrentTileIndex() == 1) {
						setCurrentTileIndex(0);
						if (lokal.equals("pause")) {
							activity.game_music.seekTo(0);
							activity.game_music.setVolume(0.7f);
							activity.game_music.play();
						} else {
							activity.menu_music.seekTo(0);
							activity.menu_music.setVolume(0.7f);
							activity.menu_music.play();
						}
						BounceMeBaby.kontroler_muzyki = true;
						SharedPreferences.Editor edytor = BounceMeBaby.SP.edit();
						edytor.putBoolean("muzikControl", true);
						edytor.commit();
					} else {
						setCurrentTileIndex(1);
						if (lokal.equals("pause")) {
							if (activity.game_music.isPlaying()) {
								activity.game_music.pause();
							}
						} else {
							if (activity.menu_music.isPlaying()) {
								activity.menu_music.pause();
							}
						}
						BounceMeBaby.kontroler_muzyki = false;
						SharedPreferences.Editor edytor = BounceMeBaby.SP.edit();
						edytor.putBoolean("muzikControl", false);
						edytor.commit();
					}
					break;
				default:
					break;
				}
				return true;
			}
		};
		// Starts the icon on the tile that matches the saved flag, so it agrees with the state
		// restored from preferences.
		if (BounceMeBaby.kontroler_muzyki) {
			sound.setCurrentTileIndex(0);
		} else {
			sound.setCurrentTileIndex(1);
		}
		// Example with an 800x480 camera and a 64x64 sprite: "pause" places it at (464, 160), any
		// other value at (720, 360).
		if (lokal.equals("pause")) {
			sound.setPosition(activity.camera.getWidth() / 2 + sound.getWidth(), activity.camera.getHeight() / 2 - 80);	
		} else {
			sound.setPosition(activity.camera.getWidth() - sound.getWidth() - 16, activity.camera.getHeight() - (sound.getHeight()* 2) + 8);
		}
		sc.attachChild(sound);
		// Without this registration the scene never passes touches to onAreaTouched.
		sc.registerTouchArea(sound);
	}

	/**
	 * Same toggle as the music icon, but it only flips kontroler_dzwieku and the "soundControl"
	 * preference; no audio is started or stopped here.
	 */
	public void rysujIkoneDzwieku(Scene sc, final String lokal) {
		AnimatedSprite sound2 = new AnimatedSprite(0, 0,
				activity.menu_sound2, activity.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:

					if (getCurrentTileIndex() == 1) {
						setCurrentTileIndex(0);
						BounceMeBaby.kontroler_dzwieku = true;
						SharedPreferences.Editor edytor = BounceMeBaby.SP.edit();
						edytor.putBoolean("soundControl", true);
						edytor.commit();
					} else {
						setCurrentTileIndex(1);
						BounceMeBaby.kontroler_dzwieku = false;
						SharedPreferences.Editor edytor = BounceMeBaby.SP.edit();
						edytor.putBoolean("soundControl", false);
						edytor.commit();
					}
					break;
				default:
					break;
				}
				return true;
			}
		};
		if (BounceMeBaby.kontroler_dzwieku) {
			sound2.setCurrentTileIndex(0);
		} else {
			sound2.setCurrentTileIndex(1);
		}
		// With the same 800x480 camera and 64x64 sprite: "pause" gives (320, 248), any other value
		// gives (8, 368).
		if (lokal.equals("pause")) {
			sound2.setPosition(activity.camera.getWidth() / 2 - sound2.getWidth() - (sound2.getWidth()/4),
					activity.camera.getHeight() / 2 + 8);
		} else {			
			sound2.setPosition(8, activity.camera.getHeight() - sound2.getHeight() - (sound2.getHeight()/2) - 16);

		}
		sc.attachChild(sound2);
		sc.registerTouchArea(sound2);
	}
}
