/* Stand-in for AndEngine's AccelerationData: the accelerometer in the scene's axes (x right,
 * y down) for the fixed portrait screen. */
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float mX;
	private final float mY;

	public AccelerationData(final float pX, final float pY, final float pZ) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}
}
