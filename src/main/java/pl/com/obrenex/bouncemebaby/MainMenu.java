/*
 * Builds the main menu scene and handles its two buttons. Construction replaces the activity's
 * physics world, shows the ad view, reloads the music and sound switches from shared preferences,
 * attaches the background, starts menu music if enabled, adds the buttons and draws the music and
 * sound icons. A click plays the button sound when enabled, switches to WorldChoose or Tutorial
 * through activity.setScene and updates currentScene to match.
 */
package pl.com.obrenex.bouncemebaby;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.View;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;

import pl.com.obrenex.bouncemebaby.handlers.KontrolaMuzyki;

public class MainMenu extends MenuScene implements MenuScene.IOnMenuItemClickListener {
	final int MENU_START = 0;
	final int MENU_TUTORIAL = 1;
	private AnimatedSprite background;
	/**
	 * Field initializers run only after the super call, which is why the constructor's super
	 * argument calls getInstance directly.
	 */
	BounceMeBaby activity = BounceMeBaby.getInstance();

	public MainMenu() {
		super(BounceMeBaby.getInstance().mSmoothCamera);
		// set Physics
		destroyPhysics();
		createPhysics();

		// Android views may only be changed on the UI thread, so the visibility change is posted
		// there.
		activity.runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	BounceMeBaby.adView.setVisibility(View.VISIBLE);		    	
		    }
		});
		
		// Music and Sound
		BounceMeBaby.SP = activity.getSharedPreferences(BounceMeBaby.filename,Context.MODE_PRIVATE);
		BounceMeBaby.kontroler_muzyki = BounceMeBaby.SP.getBoolean("muzikControl", true);
		BounceMeBaby.kontroler_dzwieku = BounceMeBaby.SP.getBoolean("soundControl", true);
		
		// Background	
		background = new AnimatedSprite(0, 0, activity.menu_background,activity.getVertexBufferObjectManager());
		attachChild(background);

		if (BounceMeBaby.kontroler_muzyki && !activity.menu_music.isPlaying()) {
			Log.d("kontrolaMuzykiRESUME","NIE DA RADY TU WEJSC2");
			activity.menu_music.seekTo(0);
			activity.menu_music.play();
		}
		
		// Options Menu
		activity.menu_menubuttonsBtn.setCurrentTileIndex(0);
		final IMenuItem startButton = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_START, 369.0f, 101.0f,
						activity.menu_menubuttonsBtn,
						activity.getVertexBufferObjectManager()), 1.1f, 1f);
		// Centred with an 8-pixel shift right: 480/2 - 369/2 + 8 = 63.5; y is 800/3 + 32, about
		// 298.7.
		startButton.setPosition(activity.camera.getWidth() / 2f
				- startButton.getWidth() / 2f + 8, activity.camera.getHeight()
				/ 3f + 32);
		addMenuItem(startButton);
		
		activity.menu_menubuttonsBtn.setCurrentTileIndex(1);
		final IMenuItem gmInfoButton = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_TUTORIAL, 369.0f, 101.0f,
						activity.menu_menubuttonsBtn,
						activity.getVertexBufferObjectManager()), 1.1f, 1f);
		// Half a button height below the start button: 298.7 + 101 + 50.5, about 450.2.
		gmInfoButton.setPosition(activity.camera.getWidth() / 2f
				- gmInfoButton.getWidth() / 2f + 8,
				startButton.getY() + startButton.getHeight()
						+  startButton.getHeight()/2f );
		addMenuItem(gmInfoButton);
		this.setOnMenuItemClickListener(this);
		if (BounceMeBaby.kontroler_muzyki && !activity.menu_music.isPlaying()) {			
		        activity.menu_music.seekTo(0);
		        activity.menu_music.setVolume(0.7f);
		        activity.menu_music.play();
		}		
		KontrolaMuzyki km = new KontrolaMuzyki();
		km.rysujIkoneMuzyka(this, "menu");
		km.rysujIkoneDzwieku(this, "menu");
		
	}


	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		case MENU_START:
			if (BounceMeBaby.kontroler_dzwieku) {
				this.activity.buttonSound.play();				
			}
			activity.setScene(new WorldChoose());
			BounceMeBaby.getInstance().currentScene = BounceMeBaby.SceneType.WORLD_CHOOSE;
			return true;
		case MENU_TUTORIAL:
			if (BounceMeBaby.kontroler_dzwieku) {
				this.activity.buttonSound.play();
			}
			activity.setScene(new Tutorial());
			BounceMeBaby.getInstance().currentScene = BounceMeBaby.SceneType.TUTORIAL;
			return true;
		default:
			return false;
		}
	}

	public void createPhysics() {
		this.activity.physicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
	}

	public void destroyPhysics() {
		this.activity.physicsWorld.dispose();
	}
}
