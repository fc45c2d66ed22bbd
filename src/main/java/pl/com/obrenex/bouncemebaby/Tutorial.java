/*
 * Builds the tutorial screen: a background and instruction text, then a small live physics demo in
 * which the player ball falls and bounces off a floor, two side walls and two platforms. The
 * constructor calls uruchomTutorial, which replaces the activity's shared physics world first and
 * only then adds walls, ball and platforms. The order matters because their bodies are created in
 * whichever world activity.physicsWorld holds at that moment. The contact listener installed with
 * the new world plays the bounce sound and, on floor or platform hits, forces a fixed upward speed
 * on the ball.
 */
package pl.com.obrenex.bouncemebaby;

import android.hardware.SensorManager;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import pl.com.obrenex.bouncemebaby.entities.platforma_typ1;
import pl.com.obrenex.bouncemebaby.entities.player;

public class Tutorial extends Scene{
	BounceMeBaby activity =  BounceMeBaby.getInstance();
	final VertexBufferObjectManager vertexBufferObjectManager = activity.getVertexBufferObjectManager();
	final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
	public static player ball;
	public static Body ball_body;
	platforma_typ1 Platforma_typ1;
	Rectangle ground, left, right;
	Body ground_body, left_body, right_body;
	private Sprite tutorialBackground;
	
	public Tutorial(){
		// Hiding the ad view is posted to the UI thread because Android views may only be changed
		// from that thread.
		activity.runOnUiThread(new Runnable() {		
			@Override
			public void run() {
				BounceMeBaby.adView.setVisibility(View.GONE);	
			}
		});
		
		tutorialBackground = new Sprite(0,0, activity.menu_background, activity.getVertexBufferObjectManager());
		this.attachChild(tutorialBackground);
		activity.mSmoothCamera.setCenterDirect(activity.CAMERA_WIDTH/2, activity.CAMERA_HEIGHT/2);
		
		String inf3 = " Your goal is to put the ball in the \n basket. You control a ball using\n the accelerometer.\n Just move the phone left and right.\n Compete for the best times \n and go all the stages.";
		// The text's character capacity equals the message's own length, which is enough for this
		// fixed string.
		Text info3 = new Text(0, 0, activity.mFont3, inf3, inf3.length(), activity.getVertexBufferObjectManager());
		// Centres the text horizontally and puts its top a third of the way down the camera view.
		info3.setPosition(activity.camera.getWidth() / 2 - info3.getWidth() / 2, activity.camera.getHeight() / 3);
		this.attachChild(info3);
		
		uruchomTutorial();	
	}
	
	private void uruchomTutorial(){
		activity.mSmoothCamera.setZoomFactorDirect(1.0f);
		
		// The old world is disposed before a new one is made, so activity.physicsWorld must be
		// non-null on entry. Walls, ball and platforms must be created after createPhysics, or
		// their bodies would go into the disposed world.
		this.destroyPhysics();
		this.createPhysics();
		
		activity.mSmoothCamera.setCenterDirect(activity.CAMERA_WIDTH / 2, activity.CAMERA_HEIGHT / 2);
		
		this.rysuj_ograniczniki();
		this.rysuj_gracza();	
		this.rysuj_platformy_typ1();
	}
	
	public void createPhysics() {
		// Gravity points along +y, which is down on screen, at Earth strength; the false argument
		// keeps bodies from sleeping.
		activity.physicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		activity.physicsWorld.setContactListener(contactListener());
	}

	public void destroyPhysics() {
		activity.physicsWorld.dispose();
	}

	private void rysuj_ograniczniki() {
		// The floor is a 2-pixel strip along the camera's bottom edge and as wide as the view. The
		// side walls are 2 pixels wide and 400 tall, starting at y 400, at x 0 and x 478, so the
		// right wall ends at x 480.
		this.ground = new Rectangle(0, activity.mSmoothCamera.getHeight()-2, activity.mSmoothCamera.getWidth(), 2, vertexBufferObjectManager);
		this.left = new Rectangle(0, 400, 2, 400, vertexBufferObjectManager);
		this.right = new Rectangle(478, 400, 2, 400, vertexBufferObjectManager);

		this.ground_body = PhysicsFactory.createBoxBody(activity.physicsWorld, ground, BodyType.StaticBody, wallFixtureDef);
		// These user-data strings are the tags the contact listener compares against; both walls
		// share "SCIANA", so they are handled alike.
		this.ground_body.setUserData("GROUND");

		this.left_body = PhysicsFactory.createBoxBody(activity.physicsWorld, left, BodyType.StaticBody, wallFixtureDef);
		this.left_body.setUserData("SCIANA");

		this.right_body = PhysicsFactory.createBoxBody(activity.physicsWorld, right, BodyType.StaticBody, wallFixtureDef);
		this.right_body.setUserData("SCIANA");

		this.attachChild(this.ground);
		this.attachChild(this.left);
		this.attachChild(this.right);
	}
	
	private void rysuj_gracza() {
		// ball and ball_body are static so the contact listener can reach them when the velocity
		// is reset.
		ball = new player(50, 600, activity.mPlayer, vertexBufferObjectManager);
		ball_body = PhysicsFactory.createCircleBody(activity.physicsWorld, ball, BodyType.DynamicBody, activity.FIXTURE_DEF);
		ball_body.setUserData("BALL");
		this.attachChild(ball);
		// With both flags true, the connector copies the body's position and rotation onto the
		// sprite each physics step.
		activity.physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball, ball_body, true, true));
	}
	
	private void rysuj_platformy_typ1() {
		// The field is overwritten by the second platform, so only that one stays referenced; both
		// remain in the scene as children.
		Platforma_typ1 = new platforma_typ1(186, 700, BounceMeBaby.getInstance().mPlatform, vertexBufferObjectManager);
		this.attachChild(Platforma_typ1);
		Platforma_typ1 = new platforma_typ1(326, 600, BounceMeBaby.getInstance().mPlatform, vertexBufferObjectManager);
		this.attachChild(Platforma_typ1);
	}
	
	public ContactListener contactListener() {
	    ContactListener contactListener = new ContactListener() {

	        @Override
	        public void beginContact(Contact contact) {
	            // Box2D passes the two fixtures in no fixed order, so each test below checks both
	            // orderings. Every body in this world must carry non-null user data, because
	            // getUserData() is dereferenced for both fixtures.
	            final Fixture x1 = contact.getFixtureA();
	            final Fixture x2 = contact.getFixtureB();


	            if (x1.getBody().getUserData().equals("BALL") && x2.getBody().getUserData().equals("GROUND") || x2.getBody().getUserData().equals("BALL") && x1.getBody().getUserData().equals("GROUND")) {
	            	if (BounceMeBaby.kontroler_dzwieku){
	            		activity.bounceSound.play();
	            	}
	            	
	            	// Vertical velocity is set to -9.8, against gravity, whatever the impact
	            	// speed, while the horizontal component is kept. Each floor bounce therefore
	            	// launches the ball upward at the same speed.
	            	ball_body.setLinearVelocity(new Vector2(ball_body.getLinearVelocity().x, -9.8f));
	            }
	            
	            // Wall hits only play the sound; the rebound itself is left to the physics solver.
	            if (x1.getBody().getUserData().equals("BALL") && x2.getBody().getUserData().equals("SCIANA") || x2.getBody().getUserData().equals("BALL") && x1.getBody().getUserData().equals("SCIANA")) {
	            	if (BounceMeBaby.kontroler_dzwieku){
	            		activity.bounceSound.play();
	            	}
	            }
	            
	            // Platforms get the same fixed upward launch as the floor. This branch fires only
	            // for bodies whose user data is "PLATFORM1".
	            if (x1.getBody().getUserData().equals("BALL") && x2.getBody().getUserData().equals("PLATFORM1") || x2.getBody().getUserData().equals("BALL") && x1.getBody().getUserData().equals("PLATFORM1")) {
	            	if (BounceMeBaby.kontroler_dzwieku){
	            		activity.bounceSound.play();
	            	}
	            	ball_body.setLinearVelocity(new Vector2(ball_body.getLinearVelocity().x, -9.8f));
	            }		
	        }
	        @Override
	        public void endContact(Contact contact) {
	        }
	        @Override
	        public void preSolve(Contact contact, Manifold oldManifold) {
	        }
	        @Override
	        public void postSolve(Contact contact, ContactImpulse impulse) {
	        }
	    };
	    return contactListener;
	}

}
