/*
 * Builds and runs one playable level. The constructor clears the shared static flags and replaces
 * the activity's Box2D world. It then reads the level's XML layout into static fields and builds
 * the HUD, boundary walls, ball, basket with a chain net, and platforms from those fields. A
 * per-frame update handler moves the camera in bands that follow the ball. It also turns flags
 * raised by the contact listener (winCheck, looseCheck) or by the one-second countdown into
 * progress saving and result screens. The listener only sets flags or changes velocities; ball
 * teleporting and joint removal happen in the update handler, outside the physics step.
 */
package pl.com.obrenex.bouncemebaby;

import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import pl.com.obrenex.bouncemebaby.entities.kosz;
import pl.com.obrenex.bouncemebaby.entities.platforma_typ1;
import pl.com.obrenex.bouncemebaby.entities.platforma_typ2;
import pl.com.obrenex.bouncemebaby.entities.platforma_typ3;
import pl.com.obrenex.bouncemebaby.entities.platforma_typ4;
import pl.com.obrenex.bouncemebaby.entities.platforma_typ5;
import pl.com.obrenex.bouncemebaby.entities.platforma_typ6;
import pl.com.obrenex.bouncemebaby.entities.platforma_typ7;
import pl.com.obrenex.bouncemebaby.entities.player;
import pl.com.obrenex.bouncemebaby.handlers.xmlLoader;

/**
 * Scene for a single level attempt; a new instance is built for each start, and the reset button
 * builds another one for the same level.
 */
public class GameScene extends Scene{

	private Sprite background;
	/**
	 * Background region picked by world number in the constructor; for world numbers other than 1
	 * to 3 it keeps whatever region an earlier level set.
	 */
	public static ITextureRegion background_level;

	/**
	 * Reads the static activity field declared further down; being static, it is already set when
	 * this instance initialiser runs.
	 */
	final VertexBufferObjectManager vertexBufferObjectManager = activity.getVertexBufferObjectManager();

	/**
	 * Zero density, 0.5 elasticity and 0.5 friction, shared by the walls, HUD bodies, rim blocks
	 * and type-3 strips.
	 */
	final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
	/**
	 * Starts all-zero and is turned into a sensor in rysuj_kosz before use; the basket and the
	 * rozetnij marker share it, so they report contacts without pushing the ball.
	 */
	final FixtureDef sensorFixtureDef = PhysicsFactory.createFixtureDef(0, 0, 0);

	/**
	 * Static so the update handler and the contact listener can read the ball's current position.
	 */
	public static player ball;
	kosz basket;
	public static HUD hud2;
	Rectangle hud, ground, ground2, roof, left, right, area, area2, platfus, rozetnij;
	Rectangle bodyA, bodyB, bodyC, bodyD, bodyE, bodyF, bodyG, bodyH, bodyI, bodyM, bodyN;
	Body ground_body, ground_body2, left_body, right_body, roof_body, area_body, area_body2, hud_body, platfus_body, rozetnij_body;
	/**
	 * Both are replaced whenever a level is built; the listener and the net joints use them.
	 */
	public static Body basket_body, ball_body;
	Body bodyA_body, bodyB_body, bodyC_body, bodyD_body, bodyE_body, bodyF_body, bodyG_body, bodyH_body, bodyI_body, bodyM_body, bodyN_body;
	/**
	 * Bottom link of the left net chain, one end of the joint kept in winJoint.
	 */
	static Rectangle bodyJ;
	static Body bodyJ_body;
	/**
	 * Reused by the seven-argument create_joint; each call replaces it with a new definition.
	 */
	public static RevoluteJointDef revoluteJointDefC;
	/**
	 * Joint closing the bottom of the net; the update handler destroys it on a win and sets it to
	 * null so the removal runs once.
	 */
	public static Joint winJoint; 
	public static BounceMeBaby activity = BounceMeBaby.getInstance();
	Camera mCamera;
	/**
	 * Raised by the contact listener and cleared by the next frame of the update handler after it
	 * has acted on it.
	 */
	public static boolean winCheck = false;
	public static AnimatedSprite resetuj;

	/**
	 * Countdown seconds, started from timeLimit and lowered once a second by timerHandler;
	 * reaching 0 loses the level.
	 */
	public static int timeRemaining = 0;
	/**
	 * Seconds spent in this attempt; on a win it becomes the level's best time if it beats the
	 * saved one.
	 */
	public static int yourTime = 0;
	public static int currentLevel = 0;
	public static int currentWorld = 0;
	/**
	 * After a win, reset_c_Level and reset_c_World still name the finished level while
	 * currentLevel and currentWorld move on; reset_c_ScreenType becomes "WORLD" only when the win
	 * crossed into a new world.
	 */
	public static int reset_c_Level = 0;
	public static int reset_c_World = 0;
	public static String reset_c_ScreenType = "GAME";

	/**
	 * Example: 3 rows by 4 columns gives 12, so winning level 12 is what moves play to level 1 of
	 * the next world.
	 */
	public static int Levels_per_world = WorldChoose.RowsPerScreen * WorldChoose.ColsPerScreen; 	// liczba wszystkich plansz na danym swiecie
	public static int Worlds_per_game = WorldChoose.WorldsCount; 									//liczba dostepnych swiatow
	public static int wall_left_x, wall_left_y, wall_left_h;
	public static int wall_right_x, wall_right_y, wall_right_h;
	public static int roof_x, roof_y;
	public static int player_x, player_y;
	public static int basket_x, basket_y;
	public static int area_x, area_y, area2_x, area2_y, area_w, area_h, area2_w, area2_h;
	public static int rozetnij_x, rozetnij_y;
	public static int siatka_x, siatka_y;
	/**
	 * Set once the ball's Y is smaller than basket_y and not cleared until the next GameScene is
	 * built, so any later touch of rozetnij counts.
	 */
	public static boolean aboveTheRim;
	/**
	 * True only after the last level of the last world is won; it selects the WIN_ALL screen
	 * instead of WIN.
	 */
	public static boolean przeszedlesGre = false;
	/**
	 * Set by a PLATFUS contact; the update handler then moves the ball far away and clears it.
	 */
	public static boolean looseCheck = false;
	public static int timeLimit;
	/**
	 * Static so the win path can unregister the countdown from the update handler.
	 */
	public static TimerHandler timerHandler;
	/**
	 * Read only by the reset button; each constructor sets it to false.
	 */
	public static boolean resetDisable = false;

	/**
	 * Counts read from the level file; each loop that fills or draws that platform type runs this
	 * many times.
	 */
	public static int ile_platform_1, ile_platform_2, ile_platform_3, ile_platform_4, ile_platform_5, ile_platform_6, ile_platform_7;

	/**
	 * A level may list at most 20 platforms of types 1 to 6 and 30 of type 7; a larger count
	 * throws while loading and the rest of the file is skipped.
	 */
	public static int[] platforma1_x = new int[20];
	public static int[] platforma1_y = new int[20];
	public static int[] platforma2_x = new int[20];
	public static int[] platforma2_y = new int[20];
	public static int[] platforma3_x = new int[20];
	public static int[] platforma3_y = new int[20];
	public static int[] platforma4_x = new int[20];
	public static int[] platforma4_y = new int[20];
	public static int[] platforma5_x = new int[20];
	public static int[] platforma5_y = new int[20];
	public static int[] platforma6_x = new int[20];
	public static int[] platforma6_y = new int[20];
	public static int[] platforma7_x = new int[30];
	public static int[] platforma7_y = new int[30];
	
	/**
	 * Hold the last platform created of each type; the loops overwrite them, while every created
	 * platform stays attached to the scene.
	 */
	platforma_typ1 Platforma_typ1;
	platforma_typ2 Platforma_typ2;
	platforma_typ3 Platforma_typ3;
	platforma_typ4 Platforma_typ4;
	platforma_typ5 Platforma_typ5;
	platforma_typ6 Platforma_typ6;
	platforma_typ7 Platforma_typ7;

	/**
	 * Order matters: physics is rebuilt before any body exists, the XML is loaded before
	 * rysuj_swiat_gry reads its static positions, and timeRemaining is set before the HUD shows
	 * it.
	 */
	public GameScene(int worldNumber, int levelNumber) {
		// UKRYJ BANNER
		activity.runOnUiThread(new Runnable() {
		    public void run() 
		    {
		        BounceMeBaby.adView.setVisibility(View.GONE);
		    }
		});

		// These statics outlive the previous scene, so a stale winCheck or looseCheck would
		// otherwise fire on the first frame.
		aboveTheRim = false;
		przeszedlesGre = false;
		looseCheck = false;
		winCheck = false;
		resetDisable = false;

		// The reset_c_ copies start equal to the level being played; only the win path later lets
		// them differ from currentLevel and currentWorld.
		currentWorld = worldNumber;
		reset_c_World = worldNumber;
		currentLevel = levelNumber;
		reset_c_Level = levelNumber;
		reset_c_ScreenType = "GAME";
		// Undoes any zoom left over from another screen at once, without smoothing.
		activity.mSmoothCamera.setZoomFactorDirect(1);

		// Disposes the previous world and creates a new one with this scene's listener, so no
		// bodies or joints from the last level remain; activity.physicsWorld must already be
		// non-null here.
		destroyPhysics();
		createPhysics();

		switch (worldNumber) {
		case 1:
			background_level = activity.level1TextureRegion;
			break;
		case 2:
			background_level = activity.level2TextureRegion;
			break;
		case 3:
			background_level = activity.level3TextureRegion;
			break;
		default:
			break;
		}

		// Starts 1600 pixels above the top of the screen, covering the area the camera moves to
		// when the ball rises.
		background = new Sprite(0,- 1600, background_level, activity.getVertexBufferObjectManager());
		attachChild(background);


		// Game music restarts from the start at 70% volume, and only when the music setting is on.
		if(activity.menu_music.isPlaying()){
			activity.menu_music.pause();
		}

		if (BounceMeBaby.kontroler_muzyki){
			activity.game_music.seekTo(0);
			activity.game_music.setVolume(0.7f);
			activity.game_music.play();
		}

		ladujXML(worldNumber, levelNumber);
		// If loading threw before timeLimit was set, it keeps the previous level's value.
		timeRemaining = timeLimit;
		yourTime = 0;
		rysuj_swiat_gry();
		// Wakes the new ball body so it starts moving at once.
		ball_body.setAwake(true);

		// The camera is snapped to the screen centre and its max velocity set to zero, so it holds
		// still until the update handler raises the limit after the first timer tick.
		activity.mSmoothCamera.setCenterDirect(activity.CAMERA_WIDTH/2, activity.CAMERA_HEIGHT/2);
		activity.mSmoothCamera.setHUD(hud2);	
		activity.mSmoothCamera.setMaxVelocity(0, 0);

		// Runs every frame: tracks whether the ball has risen above the rim, steers the camera,
		// and acts on the win, timeout and loss flags.
		this.registerUpdateHandler(new IUpdateHandler()
		{
			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// AndEngine's Y grows downward, so a Y below basket_y means the ball is higher
				// than the basket.
				if(ball.getY()<basket_y)
				{	
					aboveTheRim = true;
				}

				// The first tick makes yourTime positive, and from then on the camera may move
				// vertically at up to 750 units per second.
				if(yourTime > 0)
				{
					activity.mSmoothCamera.setMaxVelocity(0, 750);
				}

				// If CAMERA_HEIGHT were 800: Y below -600 targets -800, Y between -400 and -200
				// targets -400, Y between -100 and 200 targets 100, and Y above 400 targets 400.
				// In the gaps between bands no branch matches, so the camera keeps its previous
				// target.
				if(ball.getY() < -(activity.CAMERA_HEIGHT/8)*6)
				{
					activity.mSmoothCamera.setCenter(activity.CAMERA_WIDTH/2,  -activity.CAMERA_HEIGHT);
				}
				else if(ball.getY() < -activity.CAMERA_HEIGHT/4 && ball.getY() > -activity.CAMERA_HEIGHT/2)
				{
					activity.mSmoothCamera.setCenter(activity.CAMERA_WIDTH/2,  -activity.CAMERA_HEIGHT/2);
				}
				else if(ball.getY() < activity.CAMERA_HEIGHT/4 && ball.getY() > -activity.CAMERA_HEIGHT/8)
				{
					activity.mSmoothCamera.setCenter(activity.CAMERA_WIDTH/2, activity.CAMERA_HEIGHT/8);
				}
				else if(ball.getY() > activity.CAMERA_HEIGHT/2)
				{
					activity.mSmoothCamera.setCenter(activity.CAMERA_WIDTH/2, activity.CAMERA_HEIGHT/2);
				}


				// winCheck is raised inside the physics step, where Box2D forbids destroying
				// joints, so the win is handled here on the next frame.
				if(winCheck)
				{
					Log.d("levels", "CurrentLevelBegin: " + currentLevel);
					Log.d("levels", "CurrentWorldBegin: " + currentWorld);

					// The null check makes the win sequence start once, even if the marker is
					// touched again during the delay.
					if(winJoint != null)
					{
						// Cuts the link between the two bottom chain ends, so the bottom of the
						// net comes apart.
						destroyJoint(winJoint);
						winJoint = null;
						activity.mScene.unregisterUpdateHandler(timerHandler);
						// Saving and the result screen wait 1.1 seconds, so the opened net is seen
						// first.
						IEntityModifier dMod = new DelayModifier(1.1f, new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {

							}

							@Override
							public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {

								// Recorded before currentLevel or currentWorld are advanced below,
								// so these keep naming the finished level.
								reset_c_Level = currentLevel;
								reset_c_World = currentWorld;

								if(activity.game_music.isPlaying()) activity.game_music.pause();

								// A stored 0 means no time yet, which the HUD shows as "brak". For
								// example, a stored 0 is replaced by 14; a stored 12 stays when
								// yourTime is 14; a stored 20 is replaced by 14.
								int sprawdzCzas = activity.myDB.getLevelTime(currentLevel, currentWorld);
								if (yourTime < sprawdzCzas || sprawdzCzas == 0){
									activity.myDB.setLevelTime(currentLevel, currentWorld, yourTime);
								}

								// With 12 levels and 3 worlds: 1-5 leads to 1-6, 1-12 to 2-1, and
								// 3-12 ends the game.
								if (currentLevel < Levels_per_world){

									Log.d("levels", "CurrentLevelFIRST: " + currentLevel);
									Log.d("levels", "CurrentWorldFIRST: " + currentWorld);
									// The finished level loses its reached marker. The next level
									// is unlocked and marked reached only if the database does not
									// already report it unlocked as the string "true", in any
									// case.
									activity.myDB.unSetReachedLevel(currentLevel, currentWorld);
									//Przejscie do nastepnej mapy
									currentLevel++;
									
									if (!activity.myDB.isLevelUnLocked(currentLevel, currentWorld).equalsIgnoreCase("true"))
									{
										activity.myDB.unLockLevel(currentLevel, currentWorld);
										activity.myDB.setReachedLevel(currentLevel, currentWorld);
									}
									reset_c_ScreenType = "GAME";
								}
								else if(currentLevel == Levels_per_world){

									Log.d("levels", "CurrentLevelSECOND: " + currentLevel);
									Log.d("levels", "CurrentWorldSECOND: " + currentWorld);

									if(currentWorld < Worlds_per_game)
									{

										Log.d("levels", "CurrentLevel3: " + currentLevel);
										Log.d("levels", "CurrentWorld3: " + currentWorld);
										//Przejscie do nowego swiata
										activity.myDB.unSetReachedLevel(currentLevel, currentWorld);
										// The new world starts at level 1, with the same unlock
										// check as for a new level.
										currentWorld++;
										currentLevel = 1;
										reset_c_ScreenType = "WORLD";
										
										if (!activity.myDB.isLevelUnLocked(currentLevel, currentWorld).equalsIgnoreCase("true"))
										{
											activity.myDB.unLockLevel(currentLevel, currentWorld);
											activity.myDB.setReachedLevel(currentLevel, currentWorld);
										}
									}
									else if(currentWorld == Worlds_per_game)
									{
										Log.d("levels", "CurrentLevel4: " + currentLevel);
										Log.d("levels", "CurrentWorld4: " + currentWorld);

										// No next level exists here, so the current level is
										// unlocked again and a gameOver flag is committed to
										// SharedPreferences to persist.
										activity.myDB.unLockLevel(currentLevel, currentWorld);
										przeszedlesGre = true;
										SharedPreferences.Editor editor2 = BounceMeBaby.SP.edit();
										editor2.putBoolean("gameOver", true);
										editor2.commit();
									}								
								}
								
								// The win sound plays only when the sound setting is on.
								if(BounceMeBaby.kontroler_dzwieku){
									activity.win2Sound.play();
								}

								// The result screen is shown as a child scene over this one;
								// currentScene is set to match.
								if(przeszedlesGre == false)
								{
									Log.d("levels", "CurrentLevel5: " + currentLevel);
									Log.d("levels", "CurrentWorld5: " + currentWorld);

									activity.mScene.setChildScene(new AreYouSure("WIN"), false, true, true);
									activity.currentScene = BounceMeBaby.SceneType.WIN_MENU;
								}
								else{
									Log.d("levels", "CurrentLevel6: " + currentLevel);
									Log.d("levels", "CurrentWorld6: " + currentWorld);

									activity.mScene.setChildScene(new AreYouSure("WIN_ALL"), false, true, true);
									activity.currentScene = BounceMeBaby.SceneType.WIN_ALL_MENU;
								}
								Log.d("levels", "CurrentLevel7: " + currentLevel);
								Log.d("levels", "CurrentWorld7: " + currentWorld);
							}
						});
						registerEntityModifier(dMod);
					}

					winCheck = false;
				}
				// Checked every frame once the countdown reaches exactly 0; a timeLimit of 0 would
				// trigger this on the first frame.
				if (timeRemaining == 0){
					if(activity.game_music.isPlaying()) activity.game_music.pause();
					activity.mScene.setChildScene(new AreYouSure("LOOSE"), false, true, true);
					activity.currentScene = BounceMeBaby.SceneType.LOOSE_MENU;
					if(BounceMeBaby.kontroler_dzwieku) {
						activity.gameOverSound.play();
					}
				}
				// Box2D does not allow setTransform during a contact callback, so the move is done
				// here; 1200 is in physics units (metres), far outside the level.
				if (looseCheck ){
					ball_body.setTransform(1200f, 1200f, 0);
					looseCheck = false;
				}

			}
		});
	}

	// PHYSICS
	public void createPhysics(){
		// Gravity points along +Y, which is downward in AndEngine's scene coordinates, and the
		// false argument turns off automatic body sleeping. The listener comes from this scene, so
		// its attachChild calls add sprites here.
		activity.physicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		activity.physicsWorld.setContactListener(contactListener());
	}
	/**
	 * Frees the native world held by the activity; in the constructor it is followed at once by
	 * createPhysics, since other code keeps using activity.physicsWorld.
	 */
	public void destroyPhysics(){
		activity.physicsWorld.dispose();
	}

	// METODY SLUZACE DO RYSOWANIA ELEMENTOW

	private void ladujXML(int worldNumber, int levelNumber){
		// For example, world 2 level 5 is read from the asset levels/level_2_5.xml.
		String levelNumberString = "levels/level_" + worldNumber + "_" + levelNumber + ".xml";

		//Load XML
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// xmlLoader matches localName, which the parser fills only when it is namespace-aware.
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();

			XMLReader xr = sp.getXMLReader();
			xmlLoader xmlData = new xmlLoader();
			xr.setContentHandler(xmlData);
			// The asset is read through a SAX parser whose xmlLoader content handler collects the
			// values for each tag.
			InputStream levelStream = activity.getAssets().open(levelNumberString);
			xr.parse(new InputSource(levelStream));
			levelStream.close();
			// Each tag comes back as rows of string columns. Timer, roof, player and basket are
			// read from row 0; walls from row 0 (left) and row 1 (right), as x, y and height.
			String [][] timer = xmlData.getInformation("timer");
			String [][] walls = xmlData.getInformation("wall");
			String [][] roof = xmlData.getInformation("roof");
			String [][] player = xmlData.getInformation("player");
			String [][] basket = xmlData.getInformation("basket");
			String [][] platform1 = xmlData.getInformation("platform1");
			String [][] platform2 = xmlData.getInformation("platform2");
			String [][] platform3 = xmlData.getInformation("platform3");
			String [][] platform4 = xmlData.getInformation("platform4");
			String [][] platform5 = xmlData.getInformation("platform5");
			String [][] platform6 = xmlData.getInformation("platform6");
			String [][] platform7 = xmlData.getInformation("platform7");

			// Integer.parseInt throws on any non-numeric value, which ends loading at that point.
			timeLimit = Integer.parseInt(timer[0][0]);

			wall_left_x = Integer.parseInt(walls[0][0]);
			wall_left_y = Integer.parseInt(walls[0][1]);
			wall_left_h = Integer.parseInt(walls[0][2]);

			wall_right_x = Integer.parseInt(walls[1][0]);
			wall_right_y = Integer.parseInt(walls[1][1]);
			wall_right_h = Integer.parseInt(walls[1][2]);

			roof_x = Integer.parseInt(roof[0][0]);
			roof_y = Integer.parseInt(roof[0][1]);

			player_x = Integer.parseInt(player[0][0]);
			player_y = Integer.parseInt(player[0][1]);

			basket_x = Integer.parseInt(basket[0][0]);
			basket_y = Integer.parseInt(basket[0][1]);

			// Column 0 of row 0 holds the count, and columns 1 and 2 of rows 0 to count-1 hold x
			// and y. A count of 0 leaves the tables as they were and draws nothing of that type.
			ile_platform_1 = Integer.parseInt(platform1[0][0]);
			for(int i = 0; i < ile_platform_1; i++)
			{
				platforma1_x[i] = Integer.parseInt(platform1[i][1]);
				platforma1_y[i] = Integer.parseInt(platform1[i][2]);
			}
			ile_platform_2 = Integer.parseInt(platform2[0][0]);
			for(int i = 0; i < ile_platform_2; i++)
			{
				platforma2_x[i] = Integer.parseInt(platform2[i][1]);
				platforma2_y[i] = Integer.parseInt(platform2[i][2]);
			}
			ile_platform_3 = Integer.parseInt(platform3[0][0]);
			for(int i = 0; i < ile_platform_3; i++)
			{
				platforma3_x[i] = Integer.parseInt(platform3[i][1]);
				platforma3_y[i] = Integer.parseInt(platform3[i][2]);
			}
			ile_platform_4 = Integer.parseInt(platform4[0][0]);
			for(int i = 0; i < ile_platform_4; i++)
			{
				platforma4_x[i] = Integer.parseInt(platform4[i][1]);
				platforma4_y[i] = Integer.parseInt(platform4[i][2]);
			}
			ile_platform_5 = Integer.parseInt(platform5[0][0]);
			for(int i = 0; i < ile_platform_5; i++)
			{
				platforma5_x[i] = Integer.parseInt(platform5[i][1]);
				platforma5_y[i] = Integer.parseInt(platform5[i][2]);
			}
			ile_platform_6 = Integer.parseInt(platform6[0][0]);
			for(int i = 0; i < ile_platform_6; i++)
			{
				platforma6_x[i] = Integer.parseInt(platform6[i][1]);
				platforma6_y[i] = Integer.parseInt(platform6[i][2]);
			}
			ile_platform_7 = Integer.parseInt(platform7[0][0]);
			for(int i = 0; i < ile_platform_7; i++)
			{
				platforma7_x[i] = Integer.parseInt(platform7[i][1]);
				platforma7_y[i] = Integer.parseInt(platform7[i][2]);
			}

		} 
		catch (Exception e) {
			// Any failure, such as a missing asset, a bad number or too many platforms, is only
			// logged. Fields not yet reached keep the previous level's values, and the level is
			// built from them.
			Debug.e(e);
		}

		// Rim blocks, win marker and net sit at fixed offsets from the basket. For example, a
		// basket at (100, 200) gives area (178, 205), area2 (115, 205), rozetnij (128, 232) and a
		// net top at (115, 205), with the right chain at x 193.
		area_x = basket_x + 78;
		area_y = basket_y + 5;

		area2_x = basket_x + 15;
		area2_y = basket_y + 5;

		rozetnij_x = basket_x + 28;
		rozetnij_y = basket_y + 32;

		siatka_x = basket_x + 15;
		siatka_y = basket_y + 5;
	}


	/**
	 * Builds everything from the statics loaded by ladujXML; the net is built inside rysuj_kosz,
	 * after basket_body exists for its joints.
	 */
	private void rysuj_swiat_gry(){
		rysuj_hud();
		rysuj_ograniczniki();
		rysuj_gracza();
		rysuj_kosz();
		rysuj_platformy();		
	}


	/**
	 * Level edges are thin static boxes: GROUND makes the ball rebound at a fixed speed in the
	 * listener, while the SCIANA bodies (roof and side walls) only add a sound.
	 */
	private void rysuj_ograniczniki(){

		
		// Sits 2 pixels above the HUD strip, which covers the bottom eighth of the camera; with a
		// height of 800 the strip starts at 700 and the ground at 698.
		ground = new Rectangle(0, activity.mSmoothCamera.getHeight() - activity.mSmoothCamera.getHeight() / 8 - 2, activity.mSmoothCamera.getWidth(), 2, vertexBufferObjectManager);	
		// The roof always spans the full camera width; only its position comes from the file.
		roof = new Rectangle(roof_x, roof_y, activity.CAMERA_WIDTH, 2, vertexBufferObjectManager);
		left = new Rectangle(wall_left_x, wall_left_y, 2, wall_left_h, vertexBufferObjectManager);
		right = new Rectangle(wall_right_x, wall_right_y, 2, wall_right_h, vertexBufferObjectManager);

		// The contact listener compares these user data strings, so every body created here gets
		// one.
		ground_body = PhysicsFactory.createBoxBody(activity.physicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);	
		ground_body.setUserData("GROUND");

		roof_body = PhysicsFactory.createBoxBody(activity.physicsWorld, roof, BodyDef.BodyType.StaticBody, wallFixtureDef);
		roof_body.setUserData("SCIANA");

		left_body = PhysicsFactory.createBoxBody(activity.physicsWorld, left, BodyDef.BodyType.StaticBody, wallFixtureDef);
		left_body.setUserData("SCIANA");

		right_body = PhysicsFactory.createBoxBody(activity.physicsWorld, right, BodyDef.BodyType.StaticBody, wallFixtureDef);
		right_body.setUserData("SCIANA");

		attachChild(ground);
		attachChild(roof);
		attachChild(left);
		attachChild(right);
	}
	private void rysuj_gracza(){

		ball = new player(player_x, player_y, activity.mPlayer, vertexBufferObjectManager);
		// Circle body sized from the sprite; the PhysicsConnector copies the body's position and
		// rotation back onto the sprite every step.
		ball_body = PhysicsFactory.createCircleBody(activity.physicsWorld, ball, BodyDef.BodyType.DynamicBody, activity.FIXTURE_DEF);
		ball_body.setUserData("BALL");

		attachChild(ball);
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball, ball_body, true, true));
	}

	private void rysuj_kosz(){

		// Must be set before the first body using sensorFixtureDef is created, because the fixture
		// is copied when the body is made.
		sensorFixtureDef.isSensor = true;

		basket = new kosz(basket_x, basket_y, activity.mBasket, vertexBufferObjectManager);

		// As a sensor the basket reports touches but lets the ball pass; the ball collides with
		// the AREA blocks and net links.
		basket_body = PhysicsFactory.createBoxBody(activity.physicsWorld, basket, BodyDef.BodyType.StaticBody, sensorFixtureDef);
		basket_body.setUserData("BASKET");		


		attachChild(basket);

		// *** pole, w ktorym utrzymywana jest pilka ***
		area = new Rectangle(area_x, area_y, 4, 4, vertexBufferObjectManager);
		// Hidden solid blocks at the rim ends, 4×4 on the right and 10×10 on the left; the
		// listener has no branch for AREA, so they act as plain obstacles.
		area2 = new Rectangle(area2_x, area2_y, 10, 10, vertexBufferObjectManager);
		area_body = PhysicsFactory.createBoxBody(activity.physicsWorld, area, BodyDef.BodyType.StaticBody, this.wallFixtureDef);	
		area_body2 = PhysicsFactory.createBoxBody(activity.physicsWorld, area2, BodyDef.BodyType.StaticBody, this.wallFixtureDef);	
		area_body.setUserData("AREA");
		area_body2.setUserData("AREA");
		area.setColor(new Color(Color.BLACK));
		area2.setColor(new Color(Color.BLACK));
		// Alpha 0 hides them; the black colour only shows if alpha is raised.
		area.setAlpha(0);
		area2.setAlpha(0);

		attachChild(area);
		attachChild(area2);

		// *** pole, ktore przy dolnej krawedzi siatki wskazuje ze pilka byla nad obreczka ***
		rozetnij = new Rectangle(rozetnij_x, rozetnij_y, 2, 2, vertexBufferObjectManager);
		// A 2×2 sensor 32 pixels below the basket top; touching it wins only once aboveTheRim is
		// true.
		rozetnij_body = PhysicsFactory.createBoxBody(activity.physicsWorld, rozetnij, BodyDef.BodyType.StaticBody, sensorFixtureDef);	
		rozetnij_body.setUserData("ROZETNIJ");
		rozetnij.setColor(new Color(Color.RED));
		rozetnij.setAlpha(0);
		attachChild(rozetnij);

		// Needs basket_body, created above, as the anchor of both chains.
		rysuj_siatke();
	}

	private void rysuj_platformy(){
		rysuj_platformy_typ1();
		rysuj_platformy_typ2();
		rysuj_platformy_typ3();
		rysuj_platformy_typ4();
		rysuj_platformy_typ5();
		rysuj_platformy_typ6();
		rysuj_platformy_typ7();
	}

	private void rysuj_hud(){

		// A fresh HUD each level; the constructor hands it to the camera, so its children stay
		// fixed on screen.
		hud2 = new HUD();

		// The strip is drawn on hud2, but its static body is made at the same numbers in the
		// physics world, which does not move with the camera.
		hud = new Rectangle(0, activity.mSmoothCamera.getHeight()-(activity.mSmoothCamera.getHeight()/8), activity.mSmoothCamera.getWidth(), activity.mSmoothCamera.getHeight()/8, vertexBufferObjectManager);
		hud.setColor(new Color(Color.BLACK));
		hud_body = PhysicsFactory.createBoxBody(activity.physicsWorld, hud, BodyDef.BodyType.StaticBody, wallFixtureDef);
		hud_body.setUserData("HUD");
		hud.setAlpha(0.3f);
		hud2.attachChild(hud);

		// A second floor at the very bottom edge; GROUND2 and HUD have no listener branch, so they
		// only block the ball.
		ground2 = new Rectangle(0, activity.mSmoothCamera.getHeight() - 2, activity.mSmoothCamera.getWidth(), 2, vertexBufferObjectManager);	
		ground_body2 = PhysicsFactory.createBoxBody(activity.physicsWorld, ground2, BodyDef.BodyType.StaticBody, wallFixtureDef);	
		ground_body2.setUserData("GROUND2");
		hud2.attachChild(ground2);

		int bestTime = activity.myDB.getLevelTime(currentLevel, currentWorld);
		String bestTime_value;
		// A stored time of 0 means none has been saved yet.
		if (bestTime == 0){
			bestTime_value = "brak";
		}
		else{
			bestTime_value = bestTime + " sec.";
		}

		// The sample string's length sets the text's character capacity; "World: XX." allows 10
		// characters.
		final Text World = new Text(0, 0, activity.mFont3, "World: " + currentWorld, "World: XX.".length(),vertexBufferObjectManager);
		// Right-aligned 8 pixels from the edge and stacked from 4 pixels below the top of the
		// strip: World, then Level, then Best.
		World.setPosition(activity.mSmoothCamera.getWidth()- World.getWidth() - 8, activity.mSmoothCamera.getHeight() - activity.mSmoothCamera.getHeight() / 8 + 4);
		hud2.attachChild(World);

		final Text Level = new Text(0, 0, activity.mFont3, "Level: " + currentLevel, "Level: XX.".length(),vertexBufferObjectManager);
		Level.setPosition(activity.mSmoothCamera.getWidth()- Level.getWidth() - 8, activity.mSmoothCamera.getHeight() - activity.mSmoothCamera.getHeight() / 8 + World.getHeight() + 4);
		hud2.attachChild(Level);

		final Text BestTime = new Text(0, 0, activity.mFont3, "Best: " + bestTime_value, "Best: XXXX sec.".length(),vertexBufferObjectManager);
		BestTime.setPosition(activity.mSmoothCamera.getWidth()- BestTime.getWidth() - 8, activity.mSmoothCamera.getHeight() - activity.mSmoothCamera.getHeight() / 8 + World.getHeight()+ Level.getHeight() + 4);
		hud2.attachChild(BestTime);
		
		// A touch-down builds a new GameScene for the same world and level, which disposes the
		// current physics world and starts over.
		resetuj = new AnimatedSprite(0, 0, activity.mReset, vertexBufferObjectManager)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if (resetDisable == false){
						activity.currentScene = BounceMeBaby.SceneType.GAME;
						activity.setScene(new GameScene(currentWorld, currentLevel));
					}
					break;
				default:
					break;
				}
				return true;
			} 
		};
		// Centred horizontally and vertically inside the bottom strip.
		resetuj.setPosition(activity.mSmoothCamera.getWidth()/2 - resetuj.getWidth()/2,activity.mSmoothCamera.getHeight() - (activity.mSmoothCamera.getHeight()/8)/2 - resetuj.getHeight()/2);

		hud2.attachChild(resetuj);

		// Without this registration on hud2, onAreaTouched is never called.
		hud2.registerTouchArea(resetuj);	

		rysuj_timery();
	}

	private void rysuj_timery() {

		final Text elapsedText = new Text(0, 0, activity.mFont3, "Your Time: " + String.valueOf(yourTime), "Your Time: XXX".length(), activity.getVertexBufferObjectManager());
		// "Remains: XXXXX" reserves 14 characters for this label.
		final Text remainingText = new Text(0, 0, activity.mFont3, "Remains:   " + String.valueOf(timeRemaining), "Remains: XXXXX".length(), activity.getVertexBufferObjectManager());
		remainingText.setPosition(4, activity.mSmoothCamera.getHeight() - activity.mSmoothCamera.getHeight() / 8 + 4);
		elapsedText.setPosition(4, activity.mSmoothCamera.getHeight() - activity.mSmoothCamera.getHeight() / 8 + remainingText.getHeight() + 4);
		hud2.attachChild(elapsedText);
		hud2.attachChild(remainingText);
		// Fires once per second while registered, moving one second from the countdown to the
		// elapsed time and refreshing both labels; the update handler reacts when timeRemaining
		// reaches 0.
		timerHandler = new TimerHandler(1.0f, true, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				timeRemaining--;
				yourTime++;
				elapsedText.setText("Your Time: " + yourTime);
				remainingText.setText("Remains: " + timeRemaining);
			}
		});
		this.registerUpdateHandler(timerHandler);
	}

	private void rysuj_platformy_typ1(){
		// One entity per loaded coordinate pair; no physics body is created in this method.
		for(int i = 0; i < ile_platform_1; i++)
		{
			Platforma_typ1 = new platforma_typ1(platforma1_x[i], platforma1_y[i], BounceMeBaby.getInstance().mPlatform, vertexBufferObjectManager);
			attachChild(Platforma_typ1);
		}
	}

	private void rysuj_platformy_typ2(){
		for(int i = 0; i < ile_platform_2; i++)
		{
			Platforma_typ2 = new platforma_typ2(platforma2_x[i], platforma2_y[i], BounceMeBaby.getInstance().mPlatform2, vertexBufferObjectManager);
			attachChild(Platforma_typ2);
		}
	}

	private void rysuj_platformy_typ3(){
		for(int i = 0; i < ile_platform_3; i++)
		{
			Platforma_typ3 = new platforma_typ3(platforma3_x[i], platforma3_y[i], BounceMeBaby.getInstance().mPlatform3, vertexBufferObjectManager);
			attachChild(Platforma_typ3);
			// Each type-3 platform gets two hidden static strips. PLATFUS, 52×2 at (+4, +10),
			// loses the level on touch. PLATFUS2, 60×2 at (+1, +16), has no listener branch, so it
			// only blocks the ball.
			platfus = new Rectangle(platforma3_x[i]+4, platforma3_y[i]+10, 52, 2, vertexBufferObjectManager);
			platfus_body = PhysicsFactory.createBoxBody(activity.physicsWorld, platfus, BodyDef.BodyType.StaticBody, wallFixtureDef);
			platfus_body.setUserData("PLATFUS");
			platfus.setAlpha(0);
			attachChild(platfus);
			
			platfus = new Rectangle(platforma3_x[i]+1, platforma3_y[i]+16, 60, 2, vertexBufferObjectManager);
			platfus_body = PhysicsFactory.createBoxBody(activity.physicsWorld, platfus, BodyDef.BodyType.StaticBody, wallFixtureDef);
			platfus_body.setUserData("PLATFUS2");
			platfus.setAlpha(0);
			attachChild(platfus);
			
		}
	}

	private void rysuj_platformy_typ4(){
		for(int i = 0; i < ile_platform_4; i++)
		{
			Platforma_typ4 = new platforma_typ4(platforma4_x[i], platforma4_y[i], activity.mPlatform4, vertexBufferObjectManager);
			attachChild(Platforma_typ4);
		}
		// The static licz_obiekty of platforma_typ4 is set back to 0 once all of this level's
		// type-4 platforms exist, so the next build starts it from zero.
		platforma_typ4.licz_obiekty = 0;
	}

	private void rysuj_platformy_typ5(){
		for(int i = 0; i < ile_platform_5; i++)
		{
			Platforma_typ5 = new platforma_typ5(platforma5_x[i], platforma5_y[i], BounceMeBaby.getInstance().mPlatform5, vertexBufferObjectManager);
			attachChild(Platforma_typ5);
		}
	}

	private void rysuj_platformy_typ6(){
		for(int i = 0; i < ile_platform_6; i++)
		{
			Platforma_typ6 = new platforma_typ6(platforma6_x[i], platforma6_y[i], BounceMeBaby.getInstance().mPlatform6, vertexBufferObjectManager);
			attachChild(Platforma_typ6);
		}
		// Same reset for the static licz_obiekty of platforma_typ6.
		platforma_typ6.licz_obiekty = 0;
	}

	private void rysuj_platformy_typ7(){
		for(int i = 0; i < ile_platform_7; i++)
		{
			Platforma_typ7 = new platforma_typ7(platforma7_x[i], platforma7_y[i], BounceMeBaby.getInstance().mPlatform7, vertexBufferObjectManager);
			attachChild(Platforma_typ7);
		}
	}

	/**
	 * Two chains of six 2×8 links hang from the rim: the left one at siatka_x, the right one 78
	 * pixels further right, each link 8 pixels below the last. Joints then tie each chain to the
	 * basket, link to link, and the two bottom links to each other.
	 */
	private void rysuj_siatke(){

		bodyA = new Rectangle(siatka_x, siatka_y, 2, 8, vertexBufferObjectManager);
		bodyA_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, bodyA, BodyDef.BodyType.DynamicBody, BounceMeBaby.getInstance().FIXTURE_DEF2);
		bodyA_body.setUserData("CHAIN");
		bodyA.setColor(1, 1, 1);
		attachChild(bodyA);
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyA, bodyA_body, true, true));

		bodyB = new Rectangle(siatka_x, siatka_y + 8, 2, 8, vertexBufferObjectManager);
		bodyB_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, bodyB, BodyDef.BodyType.DynamicBody, BounceMeBaby.getInstance().FIXTURE_DEF2);
		bodyB_body.setUserData("CHAIN2");
		bodyB.setColor(1, 1, 1);
		attachChild(bodyB);
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyB, bodyB_body, true, true));

		bodyC = new Rectangle(siatka_x, siatka_y +16, 2, 8, vertexBufferObjectManager);
		bodyC_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, bodyC, BodyDef.BodyType.DynamicBody, BounceMeBaby.getInstance().FIXTURE_DEF2);
		bodyC_body.setUserData("CHAIN2");
		bodyC.setColor(1, 1, 1);
		attachChild(bodyC);	
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyC, bodyC_body, true, true));

		bodyG = new Rectangle(siatka_x, siatka_y + 24, 2, 8, vertexBufferObjectManager);
		bodyG_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, bodyG, BodyDef.BodyType.DynamicBody, BounceMeBaby.getInstance().FIXTURE_DEF2);
		bodyG_body.setUserData("CHAIN2");
		bodyG.setColor(1, 1, 1);
		attachChild(bodyG);		
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyG, bodyG_body, true, true));

		bodyM = new Rectangle(siatka_x, siatka_y + 32, 2, 8, vertexBufferObjectManager);
		bodyM_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, bodyM, BodyDef.BodyType.DynamicBody, BounceMeBaby.getInstance().FIXTURE_DEF2);
		bodyM_body.setUserData("CHAIN2");
		bodyM.setColor(1, 1, 1);
		attachChild(bodyM);	
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyM, bodyM_body, true, true));

		bodyJ = new Rectangle(siatka_x, siatka_y + 40, 2, 8, vertexBufferObjectManager);
		bodyJ_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, bodyJ, BodyDef.BodyType.DynamicBody, BounceMeBaby.getInstance().FIXTURE_DEF2);
		bodyJ_body.setUserData("CHAIN2");
		bodyJ.setColor(1, 1, 1);
		attachChild(bodyJ);	
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyJ, bodyJ_body, true, true));

		// Right chain; its last two links use CHAIN_CRASH instead of CHAIN2, and the listener
		// handles neither.
		bodyD = new Rectangle(siatka_x + 78, siatka_y, 2, 8, vertexBufferObjectManager);
		bodyD_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, bodyD, BodyDef.BodyType.DynamicBody, BounceMeBaby.getInstance().FIXTURE_DEF2);
		bodyD_body.setUserData("CHAIN");
		bodyD.setColor(1, 1, 1);
		attachChild(bodyD);
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyD, bodyD_body, true, true));

		bodyE = new Rectangle(siatka_x + 78, siatka_y + 8, 2, 8, vertexBufferObjectManager);
		bodyE_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, bodyE, BodyDef.BodyType.DynamicBody, BounceMeBaby.getInstance().FIXTURE_DEF2);
		bodyE_body.setUserData("CHAIN2");
		bodyE.setColor(1, 1, 1);
		attachChild(bodyE);
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyE, bodyE_body, true, true));

		bodyF = new Rectangle(siatka_x + 78, siatka_y +16, 2, 8, vertexBufferObjectManager);
		bodyF_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, bodyF, BodyDef.BodyType.DynamicBody, BounceMeBaby.getInstance().FIXTURE_DEF2);
		bodyF_body.setUserData("CHAIN2");
		bodyF.setColor(1, 1, 1);
		attachChild(bodyF);		
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyF, bodyF_body, true, true));

		bodyH= new Rectangle(siatka_x + 78, siatka_y + 24, 2, 8, vertexBufferObjectManager);
		bodyH_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, bodyH, BodyDef.BodyType.DynamicBody, BounceMeBaby.getInstance().FIXTURE_DEF2);
		bodyH_body.setUserData("CHAIN2");
		bodyH.setColor(1, 1, 1);
		attachChild(bodyH);	
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyH, bodyH_body, true, true));

		bodyN = new Rectangle(siatka_x + 78, siatka_y + 32, 2, 8, vertexBufferObjectManager);
		bodyN_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, bodyN, BodyDef.BodyType.DynamicBody, BounceMeBaby.getInstance().FIXTURE_DEF2);
		bodyN_body.setUserData("CHAIN_CRASH");
		bodyN.setColor(1, 1, 1);
		attachChild(bodyN);	
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyN, bodyN_body, true, true));

		bodyI = new Rectangle(siatka_x + 78, siatka_y + 40, 2, 8, vertexBufferObjectManager);
		bodyI_body = PhysicsFactory.createBoxBody(BounceMeBaby.getInstance().physicsWorld, bodyI, BodyDef.BodyType.DynamicBody, BounceMeBaby.getInstance().FIXTURE_DEF2);
		bodyI_body.setUserData("CHAIN_CRASH");
		bodyI.setColor(1, 1, 1);
		attachChild(bodyI);	
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(bodyI, bodyI_body, true, true));

		// Anchors are in Box2D metres. At AndEngine's default 32 pixels per metre, 0.125 is 4
		// pixels, half a link's height, so each joint pins the bottom end of one link to the top
		// end of the next. The basket anchors (-0.55, 0.1) and (1, -0.1) are offsets from the
		// basket's centre.
		create_joint(basket_body, bodyA_body, -0.55f, 0.1f , 0, -0.125f);	
		create_joint(bodyA_body, bodyB_body, 0, 0.125f , 0, -0.125f);	
		create_joint(bodyB_body, bodyC_body, 0, 0.125f , 0, -0.125f);
		create_joint(bodyC_body, bodyG_body, 0, 0.125f , 0, -0.125f);
		create_joint(bodyG_body, bodyM_body, 0, 0.125f , 0, -0.125f);
		create_joint(bodyM_body, bodyJ_body, 0, 0.125f , 0, -0.125f);


		create_joint(basket_body, bodyD_body, 1f, -0.1f , 0, -0.125f);
		create_joint(bodyD_body, bodyE_body, 0, 0.125f , 0, -0.125f);		
		create_joint(bodyE_body, bodyF_body, 0, 0.125f , 0, -0.125f);
		create_joint(bodyF_body, bodyH_body, 0, 0.125f , 0, -0.125f);
		create_joint(bodyH_body, bodyN_body, 0, 0.125f , 0, -0.125f);
		create_joint(bodyN_body, bodyI_body, 0, 0.125f , 0, -0.125f);	

		// Both anchors at +0.125 join the bottom ends of the two chains, closing the net; this
		// overload keeps the joint in winJoint so a win can remove it.
		create_joint(bodyJ_body, bodyI_body, 0, 0.125f , 0, 0.125f, true);	
	}

	//METODA TWORZACA JOINT
	private void create_joint(Body a, Body b, float x, float y, float x2, float y2, boolean storeAsWinJoint){

		// Same joint as the six-argument overload, except the created joint replaces winJoint.
		revoluteJointDefC = new RevoluteJointDef();

		// initialize sets up both bodies, and the local anchors are then overwritten with the
		// explicit offsets, which is what actually places the joint.
		revoluteJointDefC.initialize(a, b, a.getWorldCenter());
		revoluteJointDefC.localAnchorA.set(x, y);
		revoluteJointDefC.localAnchorB.set(x2,y2);
		revoluteJointDefC.lowerAngle = MathUtils.degToRad(45);
		revoluteJointDefC.upperAngle = MathUtils.degToRad(180);
		revoluteJointDefC.collideConnected = false;
		winJoint = activity.physicsWorld.createJoint(revoluteJointDefC);

	}

	//METODA TWORZACA JOINT
	private void create_joint(Body a, Body b, float x, float y, float x2, float y2){

		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();

		revoluteJointDef.initialize(a, b, a.getWorldCenter());
		revoluteJointDef.localAnchorA.set(x, y);
		revoluteJointDef.localAnchorB.set(x2,y2);
		revoluteJointDef.lowerAngle = MathUtils.degToRad(45);
		revoluteJointDef.upperAngle = MathUtils.degToRad(180);
		revoluteJointDef.collideConnected = false;
		activity.physicsWorld.createJoint(revoluteJointDef);

	}

	/**
	 * Called only from the update handler, outside the physics step, where Box2D allows joint
	 * removal.
	 */
	private void destroyJoint(Joint j){
		activity.physicsWorld.destroyJoint(j);
	}

	/**
	 * Builds a listener that identifies bodies only by their user data strings. It checks both
	 * fixture orders, since Box2D does not fix which body is A.
	 */
	public ContactListener contactListener()
	{
		ContactListener contactListener = new ContactListener() 
		{
			@Override
			public void beginContact(final Contact contact) 
			{
				final Fixture x1 = contact.getFixtureA();
				final Fixture x2 = contact.getFixtureB();

				// getUserData() is dereferenced without a null check, so any body that can touch
				// another needs user data. GROUND, PLATFORM1, PLATFORM6 and PLATFORM7 set the
				// ball's vertical speed to 9.8 m/s upward (negative Y) and keep its horizontal
				// speed, giving a fixed rebound speed.
				if ((x1.getBody().getUserData().equals("BALL") && x2.getBody().getUserData().equals("GROUND")) || x2.getBody().getUserData().equals("BALL") && x1.getBody().getUserData().equals("GROUND")) {


					if(BounceMeBaby.kontroler_dzwieku) {
						activity.bounceSound.play();
					}
					ball_body.setLinearVelocity(new Vector2(ball_body.getLinearVelocity().x, -9.8f)); 
				}

				// SCIANA contacts keep the normal collision response and add only a sound.
				if ((x1.getBody().getUserData().equals("BALL") && x2.getBody().getUserData().equals("SCIANA")) || x2.getBody().getUserData().equals("BALL") && x1.getBody().getUserData().equals("SCIANA")) {

					if(BounceMeBaby.kontroler_dzwieku) {
						activity.bounceSound.play();
					}				
				}

				if ((x1.getBody().getUserData().equals("BALL") && x2.getBody().getUserData().equals("PLATFORM1")) || x2.getBody().getUserData().equals("BALL") && x1.getBody().getUserData().equals("PLATFORM1")) {

					if(BounceMeBaby.kontroler_dzwieku) {
						activity.bounceSound.play();
					}
					ball_body.setLinearVelocity(new Vector2(ball_body.getLinearVelocity().x, -9.8f));
				}

				// PLATFORM2 plays its own sound only, so the bounce comes from normal restitution.
				if ((x1.getBody().getUserData().equals("BALL") && x2.getBody().getUserData().equals("PLATFORM2")) || x2.getBody().getUserData().equals("BALL") && x1.getBody().getUserData().equals("PLATFORM2")) {

					if(BounceMeBaby.kontroler_dzwieku) {
						activity.bounce_plat2Sound.play();
					}
				}

				// setTransform is not allowed inside this callback, so only looseCheck is raised
				// and the update handler moves the ball away. The ball is put to sleep, a breaking
				// sprite is drawn where it was, and after 0.5 seconds the LOOSE screen is shown.
				if ((x1.getBody().getUserData().equals("BALL") && x2.getBody().getUserData().equals("PLATFUS")) || x2.getBody().getUserData().equals("BALL") && x1.getBody().getUserData().equals("PLATFUS")) {

					looseCheck = true;
					ball_body.setAwake(false);
					if(BounceMeBaby.kontroler_dzwieku) {
						activity.breakSound.play();
					}
					AnimatedSprite player2 = new AnimatedSprite(0, 0, activity.mPlayer2, vertexBufferObjectManager);
					player2.setPosition(ball.getX(), ball.getY());		
					attachChild(player2);
					IEntityModifier dMod = new DelayModifier(0.5f, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
							if(BounceMeBaby.kontroler_dzwieku){
								activity.gameOverSound.play();
							}
							if(activity.game_music.isPlaying()) activity.game_music.pause();
							activity.mScene.setChildScene(new AreYouSure("LOOSE"), false, true, true);
							activity.currentScene = BounceMeBaby.SceneType.LOOSE_MENU;
						}
					});
					player2.registerEntityModifier(dMod);			
				}

				if ((x1.getBody().getUserData().equals("BALL") && x2.getBody().getUserData().equals("PLATFORM6")) || x2.getBody().getUserData().equals("BALL") && x1.getBody().getUserData().equals("PLATFORM6")) {

					if(BounceMeBaby.kontroler_dzwieku) {
						activity.bounceSound.play();
					}
					ball_body.setLinearVelocity(new Vector2(ball_body.getLinearVelocity().x, -9.8f));
				}	

				// A type-7 platform body is put to sleep when the ball first touches it and again
				// in postSolve; the two ifs cover both fixture orders.
				if ((x1.getBody().getUserData().equals("BALL") && x2.getBody().getUserData().equals("PLATFORM7"))) {
					if(BounceMeBaby.kontroler_dzwieku) activity.bounce_plat7Sound.play();
					x2.getBody().setAwake(false);
					ball_body.setLinearVelocity(new Vector2(ball_body.getLinearVelocity().x, -9.8f));
				}

				if ((x2.getBody().getUserData().equals("BALL") && x1.getBody().getUserData().equals("PLATFORM7"))) {
					if(BounceMeBaby.kontroler_dzwieku) activity.bounce_plat7Sound.play();
					x1.getBody().setAwake(false);
					ball_body.setLinearVelocity(new Vector2(ball_body.getLinearVelocity().x, -9.8f));
				}


				// Both conditions are required: a ROZETNIJ touch before the ball has ever been
				// above the basket is ignored.
				if (((x1.getBody().getUserData().equals("BALL") && x2.getBody().getUserData().equals("ROZETNIJ")) || x2.getBody().getUserData().equals("BALL") && x1.getBody().getUserData().equals("ROZETNIJ")) && aboveTheRim == true) {
					winCheck = true;
					if(BounceMeBaby.kontroler_dzwieku) {
						activity.winSound.play();
					}
				}
			}

			@Override
			public void endContact(final Contact contact) 
			{

			}

			@Override
			public void preSolve(final Contact contact, final Manifold oldManifold) {

			}

			@Override
			public void postSolve(final Contact contact, final ContactImpulse impulse) {

				// postSolve runs after the solver for touching non-sensor contacts, so the type-7
				// body is put to sleep again after it has taken the impulse.
				final Fixture x1 = contact.getFixtureA();
				final Fixture x2 = contact.getFixtureB();


				// platforma typu 7 zostaje uspiona po kontakcie z pilka
				if ((x1.getBody().getUserData().equals("BALL") && x2.getBody().getUserData().equals("PLATFORM7"))) {

					x2.getBody().setAwake(false);
				}

				if ((x2.getBody().getUserData().equals("BALL") && x1.getBody().getUserData().equals("PLATFORM7"))) {

					x1.getBody().setAwake(false);

				}
			}
		};
		return contactListener;
	}
}
