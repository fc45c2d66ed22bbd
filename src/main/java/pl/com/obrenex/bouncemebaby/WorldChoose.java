/*
 * Shows the level-select menu: three world screens laid side by side in one wide scene, each with
 * a grid of numbered level tiles coloured by the player's progress. Progress read from shared
 * preferences and the activity database decides which tiles can be touched. Scene touches feed a
 * scroll detector that pans the camera, and when a drag ends the camera snaps to a world screen
 * tracked in PresentWorld. Touching an unlocked tile runs a spin, a fade to black and a short
 * delay, then loadLevel swaps in a GameScene for the stored level and world.
 */
package pl.com.obrenex.bouncemebaby;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.View;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

import pl.com.obrenex.bouncemebaby.R;

public class WorldChoose extends Scene implements ScrollDetector.IScrollDetectorListener,
		IOnSceneTouchListener, ClickDetector.IClickDetectorListener {

	BounceMeBaby activity =  BounceMeBaby.getInstance();
	final VertexBufferObjectManager vertexBufferObjectManager = activity.getVertexBufferObjectManager();
	final int CamH = activity.CAMERA_HEIGHT;
	final int CamW = activity.CAMERA_WIDTH;
	
	/**
	 * Static progress values. Level numbers run from 1 to RowsPerScreen * ColsPerScreen within
	 * each world, and world numbers start at 1.
	 */
	public static int ReachedLevel = 0;
	public static int ReachedWorld = 0;

	protected static int WorldsCount = 3;
	protected static int RowsPerScreen = 4;
	protected static int ColsPerScreen = 3;
	protected static int LevelWidth = 0;
	protected static int LevelHeight = 0;
	protected static int LevelPadding = 30;

	private int PresentWorld;

	/**
	 * With 3 worlds of 3 columns, each grid row holds 9 tiles running across all three screens.
	 */
	private int TotalCols = WorldsCount * ColsPerScreen; // in a single row
	/**
	 * The horizontal tile step is SpaceBetweenCols + LevelPadding, which is exactly CamW /
	 * ColsPerScreen, so each screen gets evenly spaced columns. The vertical step is
	 * SpaceBetweenRows + LevelPadding, which is CamH / RowsPerScreen - LevelPadding.
	 */
	private int SpaceBetweenCols = CamW / ColsPerScreen - LevelPadding;
	private int SpaceBetweenRows = CamH / RowsPerScreen - LevelPadding * 2;
	
	final int SceneHeight = CamH;
	/**
	 * The scene spans one camera width per world; mMaxX uses this as the right scroll bound.
	 */
	final int SceneWidth = CamW * WorldsCount;

	private float mMinX = 0;
	private float mMaxX = SceneWidth;

	public int world_clicked = 0;
	public int level_clicked = 0;
	
	private Rectangle zaslona;
	RotationModifier rMod;
	DelayModifier sMod;
		
	private Sprite background;

	public Text w1, w2, w3;

	private SurfaceScrollDetector mScrollDetector;
	private ClickDetector mClickDetector;

	public WorldChoose() {
		activity.runOnUiThread(new Runnable() {		
			@Override
			public void run() {
				BounceMeBaby.adView.setVisibility(View.VISIBLE);	
			}
		});
		BounceMeBaby.SP = activity.getSharedPreferences(BounceMeBaby.filename, Context.MODE_PRIVATE);
	    BounceMeBaby.przeszedlGre = BounceMeBaby.SP.getBoolean("gameOver", false);
	   
	    // After the game is finished, the reached values are fixed at 13 and 3. No tile carries
	    // number 13, so every tile is then coloured by the database check alone.
	    if (BounceMeBaby.przeszedlGre){
	    	ReachedLevel = 13;
			ReachedWorld = 3;
	    }else{
	    	// The database returns strings, so parsing throws NumberFormatException on a
	    	// non-numeric value.
	    	ReachedLevel = Integer.parseInt(activity.myDB.getReachedLevel());
			ReachedWorld = Integer.parseInt(activity.myDB.getReachedWorld());
	    }
	
		// PresentWorld starts on the reached world and is the screen that onScrollFinished snaps
		// around.
		PresentWorld = ReachedWorld;
		
		background = new Sprite(0, 0, activity.worldChooseTextureRegion, activity.getVertexBufferObjectManager());
		this.attachChild(background);
		
		// Swaps the shared physics world for a fresh empty one, so the previous scene's bodies are
		// gone; this menu adds no bodies.
		this.destroyPhysics();
		this.createPhysics();

		mScrollDetector = new SurfaceScrollDetector(this);
		mClickDetector = new ClickDetector(this);


		setOnSceneTouchListener(this);
		// Binding on ACTION_DOWN keeps the later move and up events going to the tile or scene
		// that received the down event.
		setTouchAreaBindingOnActionDownEnabled(true);
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);

		drawWorlds();
		
		// Attached after the grid so it draws on top of it. It starts fully transparent and is
		// faded in only when a level is chosen.
		zaslona = new Rectangle(0,0,SceneWidth,SceneHeight, vertexBufferObjectManager);
		zaslona.setColor(new Color(Color.BLACK));
		zaslona.setAlpha(0);
		this.attachChild(zaslona);
		
		// A centre x of CamW * ReachedWorld - CamW / 2 shows screen ReachedWorld; for world 2 that
		// is 1.5 camera widths.
		activity.mSmoothCamera.setCenterDirect(CamW * ReachedWorld - CamW / 2, CamH / 2);

		if(activity.game_music.isPlaying()){
			activity.game_music.pause();
		}
		
		// Menu music restarts from its start at 0.7 volume only when music is enabled and the
		// track is not already playing.
		if(BounceMeBaby.kontroler_muzyki && !activity.menu_music.isPlaying()){
			activity.menu_music.seekTo(0);
			activity.menu_music.setVolume(0.7f);
			activity.menu_music.play(); // Uruchamiamy muzyke
		}

	}

	@Override
	public void onClick(final ClickDetector pClickDetector,
			final int pPointerID, final float pSceneX, final float pSceneY) {
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

	// Both detectors see every event; tiles handle their own touches through their touch areas.
	// Returning true marks the event as consumed.
	this.mClickDetector.onTouchEvent(pSceneTouchEvent);
	this.mScrollDetector.onTouchEvent(pSceneTouchEvent);

	return true;
	}

	@Override
	public void onScrollStarted(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX, final float pDistanceY) {
		Log.d("testy kamery", "START: "+activity.mSmoothCamera.getXMin());
		if (BounceMeBaby.kontroler_dzwieku){
			activity.wc1Sound.play();
		}
		
	}

	@Override
	public void onScroll(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX, final float pDistanceY) {
		// Pans only if the moved view stays within mMinX..mMaxX on both edges. Offsetting by
		// -pDistanceX makes the content follow the finger: a drag of 50 pixels to the right moves
		// the centre 50 pixels left.
		if (!(activity.mSmoothCamera.getXMin() - pDistanceX < mMinX))
			if (!(activity.mSmoothCamera.getXMax() - pDistanceX > mMaxX)) {
				// This caps the smooth camera's horizontal speed toward a new centre, which also
				// paces the snap moves below.
				activity.mSmoothCamera.setMaxVelocity(400, 0);
				activity.mSmoothCamera.offsetCenter(-pDistanceX, 0);
		}
	}

	@Override
	public void onScrollFinished(final ScrollDetector pScollDetector,
			final int pPointerID, final float pDistanceX, final float pDistanceY) {
		Log.d("testy kamery", "KONIEC: "+activity.mSmoothCamera.getXMin());
		Log.d("testy kamery", "koordynaty1: "+(CamW * PresentWorld -(CamW/2 + CamW/4)));
		Log.d("testy kamery", "koordynaty2: "+(CamW * (PresentWorld-1) -(CamW/2 + CamW/4)));
		
		int setItUp=0;
		// Screen p spans x from CamW*(p-1) to CamW*p. The threshold CamW*p - 3*CamW/4 equals
		// CamW*(p-1) + CamW/4, so advancing needs the left edge dragged past a quarter of a
		// screen. With CamW 480 and p 1, the camera advances when XMin exceeds 120.
		if (activity.mSmoothCamera.getXMin() > (CamW * PresentWorld -(CamW/2 + CamW/4)) ) {
							PresentWorld++;
							activity.mSmoothCamera.setCenter(CamW * PresentWorld - CamW / 2, CamH / 2);
							setItUp=1;
							Log.d("testy kamery", "wszedlem do ifa ");
						} else if (activity.mSmoothCamera.getXMin() < (CamW * (PresentWorld-1) -(CamW/2 - CamW/4))) {
							PresentWorld--;
							activity.mSmoothCamera.setCenter(CamW * PresentWorld - CamW / 2, CamH / 2);
							setItUp=1;
							Log.d("testy kamery", "wszedlem do Elseifa ");
						}
		Log.d("testy kamery", "setItUp: "+setItUp);
		Log.d("testy kamery", "PresentWorld: "+PresentWorld);
		
		// When no switch happened, the camera returns to the centre of the current world, so a
		// short drag springs back.
		if (setItUp==0){
			Log.d("testy kamery", "Setitup zero wszedlem ");
			if(activity.mSmoothCamera.getXMin() <=(CamW * PresentWorld -(CamW/2 + CamW/4))){
				activity.mSmoothCamera.setCenter(CamW * PresentWorld - CamW / 2, CamH / 2);
				Log.d("testy kamery", "Setitup zero wszedlem do IFA");
			}else if (activity.mSmoothCamera.getXMin() >= (CamW * (PresentWorld-1) -(CamW/2 + CamW/4))){
				activity.mSmoothCamera.setCenter(CamW * PresentWorld - CamW / 2, CamH / 2);
				Log.d("testy kamery", "Setitup zero wszedlem do ElseIFA");
			}
		}
	}

	public void drawWorlds() {
		int LevelX = LevelPadding;
		int LevelY = LevelPadding * 2;
		

		w1 = new Text(0, 0, activity.mFont4, activity.getString(R.string.world_1), vertexBufferObjectManager);
		w1.setPosition(CamW / 2 - w1.getWidth() / 2, 4);
		this.attachChild(w1);
		
		w2 = new Text(0, 0, activity.mFont4, activity.getString(R.string.world_2), vertexBufferObjectManager);
		w2.setPosition(CamW / 2 - w2.getWidth() / 2 + CamW, 4);
		this.attachChild(w2);
		
		w3 = new Text(0, 0, activity.mFont4, activity.getString(R.string.world_3), vertexBufferObjectManager);
		w3.setPosition(CamW / 2 - w3.getWidth() / 2 + CamW * 2, 4);
		this.attachChild(w3);

		
		TiledTextureRegion rodzajLevelu = BounceMeBaby.getInstance().mlevel;
		boolean isPlayed = false;
		
			for (int i = 1; i <= RowsPerScreen; i++) {
				int world_number = 1;
				int extra_counter = 1;
				// Row i starts at level ColsPerScreen*i - (ColsPerScreen-1); with 3 columns that
				// is 1, 4, 7, 10. After every ColsPerScreen tiles the number resets to that start
				// and world_number steps up. So row 2 shows 4, 5, 6 in world 1, then 4, 5, 6 in
				// world 2.
				int level_number = ColsPerScreen * i - (ColsPerScreen - 1);
				for (int j = 1; j <= TotalCols; j++) {
					
					// Final copies let the anonymous sprite capture this tile's level and world.
					final int worldToLoad = world_number;
					final int levelToLoad = level_number;
					
					// The exact reached level uses mlevel, other unlocked levels use mlevel2 and
					// locked ones use mlevel3. Only the first two are marked played, and only
					// played tiles become touchable.
					if (ReachedLevel == level_number && ReachedWorld == world_number) {
						rodzajLevelu = BounceMeBaby.getInstance().mlevel;
						isPlayed = true;
					} else {
						String sprawdzBlokade = activity.myDB.isLevelUnLocked(level_number, world_number);
						if(sprawdzBlokade.equalsIgnoreCase("true")){
							rodzajLevelu = BounceMeBaby.getInstance().mlevel2;
							isPlayed = true;
						}else{
							rodzajLevelu = BounceMeBaby.getInstance().mlevel3;
							isPlayed = false;
						}
					}
	
					AnimatedSprite lvl = new AnimatedSprite(LevelX, LevelY, rodzajLevelu, vertexBufferObjectManager){
		               public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
		            	   // Any touch action on a registered tile records its level and world in
		            	   // the shared fields, but only ACTION_DOWN starts the animation.
		            	   world_clicked = worldToLoad;
		            	   level_clicked = levelToLoad;
		            	   switch (pSceneTouchEvent.getAction()) {
		            	   				case TouchEvent.ACTION_DOWN:
											if (BounceMeBaby.kontroler_dzwieku){
												activity.wc2Sound.play();
											}
											this.setScale(1.25f);
											this.setAlpha(0.5f);
											// The chain is a one-second full turn, then a 0.2 s
											// fade of zaslona to opaque black, then a 0.2 s delay
											// on the tile, then loadLevel.
											rMod = new RotationModifier(1, 0, 360);
											this.registerEntityModifier(rMod);
											rMod.addModifierListener(new IModifier.IModifierListener<IEntity>() {

												@Override
												public void onModifierStarted(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
													
												}

												@Override
												public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
													setScale(1.0f);
													setAlpha(1f);
													zaslona.registerEntityModifier(new AlphaModifier(0.2f, 0, 1f, new IEntityModifier.IEntityModifierListener() {
														
														@Override
														public void onModifierStarted(
																IModifier<IEntity> pModifier,
																IEntity pItem) {
														}
														
														@Override
														public void onModifierFinished(
																IModifier<IEntity> pModifier,
																IEntity pItem) {
															
															registerEntityModifier(new DelayModifier(0.2f, new IEntityModifier.IEntityModifierListener() {
																
																@Override
																public void onModifierStarted(
																		IModifier<IEntity> pModifier,
																		IEntity pItem) {
																	
																}
																
																@Override
																public void onModifierFinished(
																		IModifier<IEntity> pModifier,
																		IEntity pItem) {
																	
																	// Reads the shared fields rather than the captured
																	// finals, so the last tile touched before the delay
																	// ends decides what loads.
																	loadLevel(level_clicked, world_clicked);
																	
																}
															}));
														}
													}));
														
												}
												
											});

										break;
									}

		            	   return true;
		            	   }
		               };
		               
					this.attachChild(lvl);
				
					if (isPlayed) {
						// Two-digit numbers start 9 pixels further left than single digits, so
						// both sit roughly centred on the tile.
						if (level_number > 9) {
							attachChild(new Text(LevelX + 33, LevelY + 37, activity.mFont2,
									String.valueOf(level_number), vertexBufferObjectManager));
						} else {
							attachChild(new Text(LevelX + 42, LevelY + 37, activity.mFont2,
									String.valueOf(level_number), vertexBufferObjectManager));
						}
						
						// Locked tiles are never registered as touch areas, so touches on them are
						// ignored.
						this.registerTouchArea(lvl);
					}
					if (extra_counter == ColsPerScreen) {
						// The number is set one below the row's first level because the increment
						// below restores it for the next world.
						level_number = ColsPerScreen * i
								- (ColsPerScreen - 1) - 1;
						world_number++;
						extra_counter = 0;
					}
	
					level_number++;
					extra_counter++;
					
					// This step equals CamW / ColsPerScreen, so tile j lands in screen (j-1) /
					// ColsPerScreen + 1.
					LevelX += SpaceBetweenCols + LevelPadding;
	
				}
				LevelX = LevelPadding;
				LevelY += SpaceBetweenRows + LevelPadding;
			}
		}
	
	private void loadLevel(int Level, int World){
		// Level 0 is the initial value of level_clicked, meaning no tile was touched; in that case
		// the scene stays.
		if(Level != 0){
			activity.setScene(new GameScene(World, Level));
			BounceMeBaby.getInstance().currentScene = BounceMeBaby.SceneType.GAME;
		}
	}

	public void createPhysics() {
		// Unlike the tutorial's world, this one gets no contact listener.
		activity.physicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
	}

	public void destroyPhysics() {
		// activity.physicsWorld must already exist when this is called.
		activity.physicsWorld.dispose();

	}

}
