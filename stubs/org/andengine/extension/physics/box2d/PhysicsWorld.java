/* Stand-in for AndEngine's Box2D extension PhysicsWorld, on libGDX's real Box2D World: as an update
 * handler it steps the world by the elapsed time (8 velocity, 8 position iterations), then moves
 * the shapes of its physics connectors. */
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	private final World mWorld;
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();
	private boolean mDisposed;

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mDisposed) {
			return;
		}
		mWorld.step(pSecondsElapsed, 8, 8);
		for (final PhysicsConnector connector : mPhysicsConnectors) {
			connector.onUpdate();
		}
	}

	@Override
	public void reset() {
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectors.add(pPhysicsConnector);
	}

	public void setGravity(final Vector2 pGravity) {
		mWorld.setGravity(pGravity);
	}

	public Vector2 getGravity() {
		return mWorld.getGravity();
	}

	public void setContactListener(final ContactListener pContactListener) {
		mWorld.setContactListener(pContactListener);
	}

	public Body createBody(final BodyDef pBodyDef) {
		return mWorld.createBody(pBodyDef);
	}

	public Joint createJoint(final JointDef pJointDef) {
		return mWorld.createJoint(pJointDef);
	}

	public void destroyJoint(final Joint pJoint) {
		mWorld.destroyJoint(pJoint);
	}

	public void dispose() {
		if (!mDisposed) {
			mDisposed = true;
			mWorld.dispose();
		}
	}
}
