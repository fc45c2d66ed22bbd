/* Stand-in for AndEngine's PhysicsConnector: after each step the shape's top-left is the body's
 * centre in pixels less half the shape's size, and its rotation the body's, in degrees. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsConnector {
	private final IEntity mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final IEntity pShape, final Body pBody, final boolean pUdatePosition, final boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	void onUpdate() {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			mShape.setPosition(position.x * ratio - mShape.getWidth() / 2, position.y * ratio - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
		}
	}
}
