/* Stand-in for AndEngine's TouchEvent: an action at a point, with the raw MotionEvent behind it. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

	private final int mAction;
	private final float mX;
	private final float mY;
	private final int mPointerID;
	private final MotionEvent mMotionEvent;

	/**
	 * This stub makes touch events with new. AndEngine's TouchEvents come from a pool through
	 * obtain and are recycled.
	 */
	public TouchEvent(final int pAction, final float pX, final float pY, final int pPointerID, final MotionEvent pMotionEvent) {
		mAction = pAction;
		mX = pX;
		mY = pY;
		mPointerID = pPointerID;
		mMotionEvent = pMotionEvent;
	}

	public int getAction() {
		return mAction;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getPointerID() {
		return mPointerID;
	}

	public MotionEvent getMotionEvent() {
		return mMotionEvent;
	}
}
