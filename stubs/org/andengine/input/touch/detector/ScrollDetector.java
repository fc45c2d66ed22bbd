/* Stand-in for AndEngine's ScrollDetector: the first move past a small trigger distance starts a
 * scroll, each move after that is a scroll by its distance, and UP finishes it. */
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector {
	private static final float TRIGGER_DISTANCE = 10;

	private final IScrollDetectorListener mListener;
	private boolean mTriggered;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pListener) {
		mListener = pListener;
	}

	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getX();
	}

	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getY();
	}

	/**
	 * Unlike AndEngine's detector, no pointer ID is tracked, so a second finger's DOWN resets the
	 * state and its moves count toward the same scroll.
	 */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final float x = getX(pTouchEvent);
		final float y = getY(pTouchEvent);
		final float distanceX = x - mLastX;
		final float distanceY = y - mLastY;
		final int pointerID = pTouchEvent.getPointerID();
		switch (pTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			mTriggered = false;
			mLastX = x;
			mLastY = y;
			return true;
		case TouchEvent.ACTION_MOVE:
			if (!mTriggered) {
				if (Math.abs(distanceX) < TRIGGER_DISTANCE && Math.abs(distanceY) < TRIGGER_DISTANCE) {
					return false;
				}
				mTriggered = true;
				mListener.onScrollStarted(this, pointerID, distanceX, distanceY);
			} else {
				mListener.onScroll(this, pointerID, distanceX, distanceY);
			}
			mLastX = x;
			mLastY = y;
			return true;
		case TouchEvent.ACTION_UP:
		case TouchEvent.ACTION_CANCEL:
			if (mTriggered) {
				mTriggered = false;
				mListener.onScrollFinished(this, pointerID, distanceX, distanceY);
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
