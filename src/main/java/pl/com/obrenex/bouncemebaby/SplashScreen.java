/*
 * Shows a full-screen splash sprite while a three-second DelayModifier runs on this scene, and
 * uses the modifier's two callbacks to hand off to the menu. When the modifier starts, it loads
 * every font, texture, music track and sound into fields of the shared BounceMeBaby activity. When
 * the modifier finishes, it builds the quit-confirmation scene and switches the activity to the
 * main menu. All state goes through the activity singleton, so the scenes created afterwards read
 * the assets that were stored here. Both the loading and the switch happen only once this scene is
 * updated, which starts after the constructor registers the modifier.
 */
package pl.com.obrenex.bouncemebaby;

import java.io.IOException;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

public class SplashScreen extends Scene{
	// region VARIABLES
	BounceMeBaby activity = BounceMeBaby.getInstance();
    /**
     * Placed at the origin and built from activity.splash_background, so that region must already
     * be loaded before this scene is created. Unlike everything else, it cannot be loaded by
     * loadResources.
     */
    private Sprite splash = new Sprite(0,0,activity.splash_background,activity.getVertexBufferObjectManager());
	// endregion
    
    public SplashScreen(){
    	// The splash is attached before the loading is scheduled, so it is part of the scene for
    	// the whole time the delay modifier runs.
    	attachChild(splash);
    	loadResources();
    }
    
    
    /**
     * Loads nothing directly. It only registers a modifier whose callbacks do the loading and then
     * the scene switch, once the engine updates this scene.
     */
    void loadResources(){
    	// The 3.0f is the delay in seconds. onModifierStarted runs on the modifier's first update,
    	// and onModifierFinished runs once three seconds of this scene's update time have passed.
    	DelayModifier dMod = new DelayModifier(3.0f, new IEntityModifier.IEntityModifierListener(){

			// Loading runs inside this callback, so it takes place on the engine's update while
			// the splash is already on screen.
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
            	// fonts
            	FontFactory.setAssetBasePath("fonts/");
        		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        		// Each font gets its own atlas. A 512x512 texture is used for the size-40 font,
        		// while the smaller size-28 font below fits in 256x256.
        		final ITexture fontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512,TextureOptions.BILINEAR);
        		activity.mFont2 = FontFactory.createFromAsset(activity.getFontManager(), fontTexture2, activity.getAssets(),"Flubber.ttf", 40, true, android.graphics.Color.BLACK);
        		// Each font is loaded right after it is created, and is stored on the activity so
        		// that other scenes can draw text with it.
        		activity.mFont2.load();
        		final ITexture fontTexture3 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256,TextureOptions.BILINEAR);
        		activity.mFont3 = FontFactory.createFromAsset(activity.getFontManager(), fontTexture3, activity.getAssets(),"t.ttf", 28, true, android.graphics.Color.WHITE);
        		activity.mFont3.load();
        		final ITexture fontTexture4 = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512,TextureOptions.BILINEAR);
        		activity.mFont4 = FontFactory.createFromAsset(activity.getFontManager(), fontTexture4, activity.getAssets(),"Hard Sports.ttf", 48, true, android.graphics.Color.WHITE);
        		activity.mFont4.load();
        		
        		// textures
        		activity.mPlayerTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),48,48);
        		activity.mPlayer = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mPlayerTextureAtlas, activity, "ball.png", 0, 0, 1, 1);
        		activity.mPlayerTextureAtlas.load();
        		activity.mPlayer2TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),48,48);
        		activity.mPlayer2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mPlayer2TextureAtlas, activity, "ball2.png", 0, 0, 1, 1);
        		activity.mPlayer2TextureAtlas.load();
        		activity.mPlatformTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),56,17);
        		activity.mPlatform = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mPlatformTextureAtlas, activity, "platform1_56x17.png", 0, 0, 1, 1);
        		activity.mPlatformTextureAtlas.load();
        		activity.mPlatform2TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),61,19);
        		activity.mPlatform2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mPlatform2TextureAtlas, activity, "platform2_61x19.png", 0, 0, 1, 1);
        		activity.mPlatform2TextureAtlas.load();
        		activity.mPlatform3TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),62,17);
        		activity.mPlatform3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mPlatform3TextureAtlas, activity, "platform3_62x17.png", 0, 0, 1, 1);
        		activity.mPlatform3TextureAtlas.load();
        		activity.mPlatform4TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),56,17);
        		activity.mPlatform4 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mPlatform4TextureAtlas, activity, "platform4_56x17.png", 0, 0, 1, 1);
        		activity.mPlatform4TextureAtlas.load();
        		activity.mPlatform5TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),56,17);
        		activity.mPlatform5 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mPlatform5TextureAtlas, activity, "platform5_56x17.png", 0, 0, 1, 1);
        		activity.mPlatform5TextureAtlas.load();
        		activity.mPlatform6TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),56,17);
        		activity.mPlatform6 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mPlatform6TextureAtlas, activity, "platform6_56x17.png", 0, 0, 1, 1);
        		activity.mPlatform6TextureAtlas.load();
        		activity.mPlatform7TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),42,68);
        		// A 42x68 atlas split into 1 column and 4 rows gives four frames of 42x17 each.
        		activity.mPlatform7 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mPlatform7TextureAtlas, activity, "platform7_42x68.png", 0, 0, 1, 4);
        		activity.mPlatform7TextureAtlas.load();
        		activity.menu_soundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),180,90);
        		// A 180x90 atlas split into 2 columns and 1 row gives two 90x90 frames.
        		activity.menu_sound = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.menu_soundTextureAtlas, activity, "sound2.png", 0, 0, 2, 1);
        		activity.menu_soundTextureAtlas.load();
        		activity.menu_sound2TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),224,112);
        		// A 224x112 atlas split into 2 columns gives two 112x112 frames.
        		activity.menu_sound2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.menu_sound2TextureAtlas, activity, "sound_icon.png", 0, 0, 2, 1);
        		activity.menu_sound2TextureAtlas.load();
        		activity.mlevelTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),108,108);
        		activity.mlevel = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mlevelTextureAtlas, activity, "menu_level1.png", 0, 0, 1, 1);
        		activity.mlevelTextureAtlas.load();
        		activity.mlevel2TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),108,108);
        		activity.mlevel2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mlevel2TextureAtlas, activity, "menu_level2.png", 0, 0, 1, 1);
        		activity.mlevel2TextureAtlas.load();
        		activity.mlevel3TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),108,108);
        		activity.mlevel3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mlevel3TextureAtlas, activity, "menu_level3.png", 0, 0, 1, 1);
        		activity.mlevel3TextureAtlas.load();
        		activity.mResetTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),60,48);
        		activity.mReset = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mResetTextureAtlas, activity, "reset.png", 0, 0, 1, 1);
        		activity.mResetTextureAtlas.load();
        		activity.mBasketTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),87,31);
        		activity.mBasket = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.mBasketTextureAtlas, activity, "basket_left.png", 0, 0, 1, 1);
        		activity.mBasketTextureAtlas.load();
        		activity.menu_backgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),480,800);
        		activity.menu_background = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.menu_backgroundTextureAtlas, activity, "background_menu.png", 0, 0, 1, 1);
        		activity.menu_backgroundTextureAtlas.load();
        		activity.gameOver_backgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),448,450);
        		activity.gameOver_background = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.gameOver_backgroundTextureAtlas, activity, "game_over.png", 0, 0, 1, 1);
        		activity.gameOver_backgroundTextureAtlas.load();
        		activity.win_backgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),448,448);
        		activity.win_background = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.win_backgroundTextureAtlas, activity, "win.png", 0, 0, 1, 1);
        		activity.win_backgroundTextureAtlas.load();
        		activity.win_all_backgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),448,448);
        		activity.win_all_background = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.win_all_backgroundTextureAtlas, activity, "win_all.png", 0, 0, 1, 1);
        		activity.win_all_backgroundTextureAtlas.load();
        		activity.pause_backgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),448,448);
        		activity.pause_background = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.pause_backgroundTextureAtlas, activity, "pause_game.png", 0, 0, 1, 1);
        		activity.pause_backgroundTextureAtlas.load();
        		activity.quit_backgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),448,448);
        		activity.quit_background = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.quit_backgroundTextureAtlas, activity, "quit.png", 0, 0, 1, 1);
        		activity.quit_backgroundTextureAtlas.load();
        		activity.ays_buttons_backgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),214,390);
        		// A 214x390 atlas split into 1 column and 5 rows gives five 214x78 frames.
        		activity.ays_buttons_background = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.ays_buttons_backgroundTextureAtlas, activity, "AYS_buttons.png", 0, 0, 1, 5);
        		activity.ays_buttons_backgroundTextureAtlas.load();
        		activity.menu_menubuttonsBtnTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),369,303);
        		// A 369x303 atlas split into 3 rows gives three 369x101 button frames.
        		activity.menu_menubuttonsBtn = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(activity.menu_menubuttonsBtnTextureAtlas, activity, "menuButtons.png", 0, 0, 1, 3);
        		activity.menu_menubuttonsBtnTextureAtlas.load();
        		
        		// One shared 2880x2880 atlas holds five background images, each at its own pixel
        		// offset. The tutorial sits at the top-left, the world chooser at y=800, and the
        		// three world backgrounds at x=1440, 1920 and 2400, which are 480 apart. If an
        		// image's size changes, recheck these offsets so the images neither overlap nor
        		// spill past the atlas edge.
        		activity.BackgroundsTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 2880,2880, TextureOptions.DEFAULT);
        		activity.tutorialTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity.BackgroundsTextureAtlas, activity, "tutorial.png", 0, 0);
        		activity.worldChooseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity.BackgroundsTextureAtlas, activity, "background_worlds.png", 0, 800);
        		activity.level1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity.BackgroundsTextureAtlas, activity, "background_world1.png", 1440, 0);
        		activity.level2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity.BackgroundsTextureAtlas, activity, "background_world2.png", 1920, 0);
        		activity.level3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(activity.BackgroundsTextureAtlas, activity, "background_world3.png", 2400, 0);
        		
        		// The shared atlas is loaded once, after all five regions have been placed in it.
        		activity.BackgroundsTextureAtlas.load();
        		
        		// Music and sounds both read from the same sfx/ folder, and each base path must be
        		// set before its factory is used.
        		MusicFactory.setAssetBasePath("sfx/");
        		SoundFactory.setAssetBasePath("sfx/");
        	      
        	      // A single try block covers every audio file. An IOException on any file skips
        	      // the remaining creations in the block, and the splash still goes on to the menu
        	      // when the delay ends.
        	      try {
        	    	  activity.menu_music = MusicFactory.createMusicFromAsset(activity.getEngine().getMusicManager(), activity, "menu_music.mp3");
        	    	  // Both music tracks are set to loop, so they repeat until stopped.
        	    	  activity.menu_music.setLooping(true);
        	    	  activity.game_music = MusicFactory.createMusicFromAsset(activity.getEngine().getMusicManager(), activity, "game1_music.mp3");
        	    	  activity.game_music.setLooping(true);

        	       // Short effects are created through the engine's sound manager rather than the
        	       // music manager, and each is kept in its own activity field.
        	       activity.buttonSound = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "buttonSound.mp3");
        	       activity.bounceSound = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "bounce.mp3");
        	       activity.breakSound = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "bounce_plat3.mp3");
        	       activity.bounce_plat2Sound = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "bounce_plat2.mp3");
        	       activity.bounce_plat7Sound = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "bounce_plat7.mp3");
        	       activity.gameOverSound = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "gameOver.mp3");
        	       activity.winSound = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "winSound.mp3");
       	    	   activity.win2Sound = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "winSound2.mp3");
        	       activity.wc1Sound = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "worldChoose.mp3");
        	       activity.wc2Sound = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "worldChoose2.mp3");
        	       
        	      } catch(IOException e) {
        	         // The failure is only logged, and the callback returns normally.
        	         Debug.e(e);
        	      }
			}

			// Runs after the three-second delay, by which time onModifierStarted has already
			// stored every asset on the activity.
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// Builds the quit-confirmation scene once here and stores it on the activity.
				activity.mQuitMenuScene = new AreYouSure("AYSA");
				// This must come after mQuitMenuScene is assigned, so the next scene can find it set.
				wlaczGre();			
			}
    	
    });
    	// Registering the modifier ties it to this scene's updates. Without this call, neither
    	// callback would run, so no assets would load and the menu would never be shown.
    	this.registerEntityModifier(dMod);
    }
    
    /**
     * Replaces the active scene with a newly built MainMenu. It is called from onModifierFinished,
     * so the menu is constructed only after the assets and mQuitMenuScene have been set.
     */
    public void wlaczGre (){
		activity.setScene(new MainMenu());
		// Keeps the activity's record of the current scene in step with the setScene call just
		// above.
		activity.currentScene = BounceMeBaby.SceneType.MAIN_MENU;	
    }
    
    


}
