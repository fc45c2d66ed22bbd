/*
 * Hosts the game as an AndEngine activity inside an XML layout and holds the state every scene
 * reads through the static instance: cameras, textures, sounds, music, the shared Box2D world, the
 * music and sound switches and the current SceneType. AndEngine calls onCreateEngineOptions,
 * onCreateResources and onCreateScene in that order, so the instance is set, the splash texture is
 * loaded and play starts on a SplashScreen with a fresh physics world. Scenes change through
 * setScene, which also registers the physics world on the new scene. The Back key moves between
 * scenes according to currentScene.
 */
package pl.com.obrenex.bouncemebaby;

import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.ads.AdView;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.util.FPSCounter;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;

import pl.com.obrenex.bouncemebaby.handlers.dbConnect;

public class BounceMeBaby extends LayoutGameActivity implements IAccelerationListener {

	/**
	 * Set in onCreateEngineOptions, the first lifecycle callback, so scenes built later can reach
	 * the activity through getInstance; it is null before that.
	 */
	public static BounceMeBaby instance = null;
	public Camera camera;
	public int CAMERA_WIDTH;
	public int CAMERA_HEIGHT;
	public static AdView adView;
	// Music
	public Music menu_music;
	public Music game_music;
	// Sounds
	public Sound bounceSound;
	public Sound bounce_plat2Sound;
	public Sound bounce_plat7Sound;
	public Sound breakSound;
	public Sound buttonSound;
	public Sound winSound;
	public Sound win2Sound;
	public Sound gameOverSound;
	public Sound wc1Sound;
	public Sound wc2Sound;
	// Physics
	public PhysicsWorld physicsWorld;
	// Fonts
	public Font mFont2;
	public Font mFont3;
	public Font mFont4;
	// Menu scene
	protected MenuScene mQuitMenuScene;
	// Camera
	public SmoothCamera mSmoothCamera;
	// Atlas - Texture - BG etc.
	public BitmapTextureAtlas splash_backgroundTextureAtlas;

	public TiledTextureRegion splash_background;

	public BitmapTextureAtlas menu_backgroundTextureAtlas;

	public TiledTextureRegion menu_background;
	public BitmapTextureAtlas menu_menubuttonsBtnTextureAtlas;

	public TiledTextureRegion menu_menubuttonsBtn;

	public BitmapTextureAtlas BackgroundsTextureAtlas;
	public TiledTextureRegion pause_background;
	public BitmapTextureAtlas pause_backgroundTextureAtlas;

	public TiledTextureRegion quit_background;
	public BitmapTextureAtlas quit_backgroundTextureAtlas;

	public TiledTextureRegion gameOver_background;
	public BitmapTextureAtlas gameOver_backgroundTextureAtlas;

	public TiledTextureRegion win_background;
	public BitmapTextureAtlas win_backgroundTextureAtlas;

	public TiledTextureRegion win_all_background;
	public BitmapTextureAtlas win_all_backgroundTextureAtlas;

	public TiledTextureRegion ays_buttons_background;
	public BitmapTextureAtlas ays_buttons_backgroundTextureAtlas;
	public BitmapTextureAtlas mlevelTextureAtlas;
	public TiledTextureRegion mlevel;
	public BitmapTextureAtlas mlevel2TextureAtlas;
	public TiledTextureRegion mlevel2;
	public BitmapTextureAtlas mlevel3TextureAtlas;
	public TiledTextureRegion mlevel3;
	public TiledTextureRegion menu_sound;
	public TiledTextureRegion menu_sound2;
	public BitmapTextureAtlas menu_soundTextureAtlas;
	public BitmapTextureAtlas menu_sound2TextureAtlas;
	public static boolean kontroler_dzwieku;
	public static String filename = "MySharedPrefs";
	public static SharedPreferences SP;

	// Platform
	public TiledTextureRegion mPlatform;
	public BitmapTextureAtlas mPlatformTextureAtlas;
	public TiledTextureRegion mPlatform2;
	public BitmapTextureAtlas mPlatform2TextureAtlas;
	public TiledTextureRegion mPlatform3;
	public BitmapTextureAtlas mPlatform3TextureAtlas;
	public TiledTextureRegion mPlatform4;
	public BitmapTextureAtlas mPlatform4TextureAtlas;
	public TiledTextureRegion mPlatform5;
	public BitmapTextureAtlas mPlatform5TextureAtlas;
	public TiledTextureRegion mPlatform6;
	public BitmapTextureAtlas mPlatform6TextureAtlas;
	public TiledTextureRegion mPlatform7;
	public BitmapTextureAtlas mPlatform7TextureAtlas;

	// Player, basket and reset
	public TiledTextureRegion mPlayer;
	public BitmapTextureAtlas mPlayerTextureAtlas;
	public TiledTextureRegion mPlayer2;
	public BitmapTextureAtlas mPlayer2TextureAtlas;
	public BitmapTextureAtlas mBasketTextureAtlas;
	public TiledTextureRegion mBasket;
	public BitmapTextureAtlas mBasket2TextureAtlas;
	public TiledTextureRegion mBasket2;
	public BitmapTextureAtlas mResetTextureAtlas;
	public TiledTextureRegion mReset;
	// Scene
	public Scene mScene;
	// Options
	public static boolean kontroler_muzyki;
	public static boolean przeszedlGre;
	public final FPSCounter fpsCounter = new FPSCounter();

	// Current Scene
	public enum SceneType {
		SPLASH, MAIN_MENU, TUTORIAL, WORLD_CHOOSE, GAME, WIN_MENU, WIN_ALL_MENU, LOOSE_MENU, ARE_YOU_SURE, ARE_YOU_SURE_ALL, PAUSE_MENU
	}

	// Current Scene = Splash
	public SceneType currentScene = SceneType.SPLASH;
	protected final FixtureDef FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1f, 0.5f, 0.5f);
	protected final FixtureDef FIXTURE_DEF2 = PhysicsFactory
			.createFixtureDef(1f, 0.5f, 0.5f);
	//Layers
	public ITextureRegion areYouSureTextureRegion;
	public ITextureRegion pauseMenuTextureRegion;
	
	public ITextureRegion tutorialTextureRegion;
	public ITextureRegion level1TextureRegion;
	public ITextureRegion level2TextureRegion;
	public ITextureRegion level3TextureRegion;
	public ITextureRegion worldChooseTextureRegion;
	
	public dbConnect myDB = new dbConnect(this);

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back is acted on only for the press, and only in the six scene types listed; in SPLASH,
		// WIN_MENU, WIN_ALL_MENU, LOOSE_MENU and PAUSE_MENU it changes nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (currentScene) {
			case MAIN_MENU:
				currentScene = SceneType.ARE_YOU_SURE_ALL;
				// The flags are modal draw false, modal update true and modal touch true: the menu
				// stays visible behind the quit dialog, but its updates, including the registered
				// physics world, stop and it takes no touches.
				mScene.setChildScene(this.mQuitMenuScene, false, true, true);
				break;
			case TUTORIAL:
				this.setScene(new MainMenu());
				currentScene = SceneType.MAIN_MENU;
				break;
			case WORLD_CHOOSE:
				this.setScene(new MainMenu());
				currentScene = SceneType.MAIN_MENU;
				break;			
			case GAME:
				currentScene = SceneType.ARE_YOU_SURE;
				// Game music is paused before the confirmation appears, and the same modal flags
				// freeze the game's physics while it is open.
				if (game_music.isPlaying()) {
					game_music.pause();
				}
				mScene.setChildScene(new AreYouSure("AYS"), false, true, true);
				break;
			case ARE_YOU_SURE:
				mScene.clearChildScene();
				currentScene = SceneType.GAME;
				// Music resumes only when enabled, since the pause above happened regardless of
				// the switch.
				if (kontroler_muzyki == true) {
					game_music.play();
				}
				GameScene.resetDisable = false;
				break;			
			case ARE_YOU_SURE_ALL:
				this.setScene(new MainMenu());
				currentScene = SceneType.MAIN_MENU;
				break;
			}
		}
		if (keyCode == KeyEvent.KEYCODE_MENU
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			switch (currentScene) {
			case MAIN_MENU:
				break;
			case TUTORIAL:
				break;
			case WIN_MENU:
				break;
			case WORLD_CHOOSE:
				break;
			case GAME:
				break;
			case ARE_YOU_SURE:
				break;
			case LOOSE_MENU:
				break;
			case PAUSE_MENU:
				break;
			case SPLASH:
				break;
			case ARE_YOU_SURE_ALL:
				break;
			}

		}
		// Returns false on every path, so the key event is never reported as consumed.
		return false;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		instance = this;

		// Screen settings
		CAMERA_WIDTH = 480;
		CAMERA_HEIGHT = 800;
		// Camera settings
		mSmoothCamera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				10, 10, 1f);
		// Camera generation
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Camera + Options
		EngineOptions eng = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				mSmoothCamera);
		// Sound&Music options
		eng.getAudioOptions().setNeedsMusic(true);
		eng.getAudioOptions().setNeedsSound(true);
		
		return eng;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Splash Screen Background
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splash_backgroundTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 480, 800);
		splash_background = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.splash_backgroundTextureAtlas, this,
						"background_splash.png", 0, 0, 1, 1);
		this.splash_backgroundTextureAtlas.load();
		// Only the splash texture is loaded here; fields MainMenu reads, such as menu_background,
		// menu_menubuttonsBtn, menu_music and buttonSound, must be assigned before a MainMenu is
		// constructed.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// Ad view from the layout
		adView = this.findViewById(R.id.adViewId);

		// Scene = SplashScreen
		mScene = new SplashScreen();
		// The world must exist before any setScene call, because setScene registers it and
		// MainMenu's constructor disposes it.
		physicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		// setting the scene
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}


	public void onResumeGame() {
		super.onResumeGame();
		this.enableAccelerationSensor(this);
	}

	public void onPauseGame() {
		super.onPauseGame();
		this.disableAccelerationSensor();
	}

	public static BounceMeBaby getInstance() {
		return instance;
	}

	public void setScene(Scene other) {
		mScene = other;
		// Registering the world on each new scene makes it step with that scene; in setScene(new
		// MainMenu()) the constructor runs first and swaps in a fresh world, so that new world is
		// the one registered.
		this.getEngine().setScene(mScene);
		mScene.registerUpdateHandler(physicsWorld);

	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {

	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		// Gravity x follows the accelerometer's x reading while y stays at 10.5; a reading of x=3
		// gives gravity (3, 10.5), so tilting steers bodies sideways. The pooled vector avoids
		// allocating on every sensor event.
		final Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(),10.5f);
		this.physicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		// Music is only touched once the game reports it is loaded and music is enabled; both
		// tracks are checked because either may be the one playing.
		if (isGameLoaded() && kontroler_muzyki) {
			if (game_music.isPlaying()) {
				game_music.pause();
			}
			if (menu_music.isPlaying()) {
				menu_music.pause();
			}
		}
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		System.gc();
		if (isGameLoaded() && kontroler_muzyki) {
			if (currentScene == SceneType.GAME) {
				game_music.play();
			} else {
				menu_music.play();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After a loaded game is destroyed the whole process ends, so no static state such as
		// instance, SP or the switches outlives the activity.
		if (isGameLoaded()) {
			System.exit(0);
		}
	}

	@Override
	protected int getLayoutID() {
		return R.layout.game_layout;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.SurfaceViewId;
	}
	
	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}


}
