/* Stand-in for AndEngine's ClickDetector: a DOWN, then an UP near the same place soon after, is a
 * click. */
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ClickDetector {
	private static final long TRIGGER_MILLISECONDS = 200;
	private static final float TRIGGER_DISTANCE = 10;

	private final IClickDetectorListener mListener;
	private long mDownTime = Long.MIN_VALUE;
	private float mDownX;
	private float mDownY;

	public ClickDetector(final IClickDetectorListener pListener) {
		mListener = pListener;
	}

	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final long time = pTouchEvent.getMotionEvent().getEventTime();
		switch (pTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			mDownTime = time;
			mDownX = pTouchEvent.getX();
			mDownY = pTouchEvent.getY();
			return true;
		case TouchEvent.ACTION_UP:
			final boolean click = time - mDownTime <= TRIGGER_MILLISECONDS
					&& Math.abs(pTouchEvent.getX() - mDownX) <= TRIGGER_DISTANCE && Math.abs(pTouchEvent.getY() - mDownY) <= TRIGGER_DISTANCE;
			mDownTime = Long.MIN_VALUE;
			if (click) {
				mListener.onClick(this, pTouchEvent.getPointerID(), pTouchEvent.getX(), pTouchEvent.getY());
			}
			return click;
		default:
			return false;
		}
	}

	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}
}
