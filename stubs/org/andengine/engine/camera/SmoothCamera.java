/* Stand-in for AndEngine's SmoothCamera: setCenter sets a target that the centre moves toward by
 * at most the maximum velocity (pixels a second, per axis; 0 holds that axis) on each update. */
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
	private float mMaxVelocityX;
	private float mMaxVelocityY;
	private float mTargetCenterX;
	private float mTargetCenterY;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
		mTargetCenterX = getCenterX();
		mTargetCenterY = getCenterY();
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
	}

	public void setCenterDirect(final float pCenterX, final float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
	}

	public void setMaxVelocity(final float pMaxVelocityX, final float pMaxVelocityY) {
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
	}

	/** The game keeps the zoom at 1, which is all this camera shows. */
	public void setZoomFactorDirect(final float pZoomFactor) {
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.setCenter(getCenterX() + step(mTargetCenterX - getCenterX(), mMaxVelocityX * pSecondsElapsed),
				getCenterY() + step(mTargetCenterY - getCenterY(), mMaxVelocityY * pSecondsElapsed));
		super.onUpdate(pSecondsElapsed);
	}

	private static float step(final float pDistance, final float pMaxStep) {
		return Math.max(-pMaxStep, Math.min(pMaxStep, pDistance));
	}
}
