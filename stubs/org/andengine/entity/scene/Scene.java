/* Stand-in for AndEngine's Scene. A child scene set with modal update stops the scene's own update
 * (handlers, modifiers, children) while it is shown; with modal touch only the child gets touches.
 * A touch asks the touch areas, last registered first; the first that takes it wins, else the scene
 * touch listener gets it. With binding on, MOVE and UP go to whoever took the DOWN. */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDown;
	private boolean mOnSceneTouchListenerBindingOnActionDown;
	private ITouchArea mBoundTouchArea;
	private boolean mOnSceneTouchListenerBound;

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	/** Nothing is drawn here, background or not. */
	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionDown = pEnabled;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) {
		mOnSceneTouchListenerBindingOnActionDown = pEnabled;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/** The touch in this scene's coordinates; a CameraScene works in the camera's. */
	protected TouchEvent toSceneCoordinates(final TouchEvent pTouchEvent) {
		return pTouchEvent;
	}

	/** Hands the touch to an area; MenuScene handles its items here. */
	protected boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pTouchEvent) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pTouchEvent.getX(), pTouchEvent.getY());
		return pTouchArea.onAreaTouched(pTouchEvent, local[0], local[1]);
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = mChildScene;
		if (childScene != null && (childScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		final TouchEvent event = toSceneCoordinates(pSceneTouchEvent);
		final int action = event.getAction();
		final boolean ending = action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL;
		if (action != TouchEvent.ACTION_DOWN && mBoundTouchArea != null) {
			final ITouchArea bound = mBoundTouchArea;
			if (ending) {
				mBoundTouchArea = null;
			}
			return onAreaTouched(bound, event);
		}
		if (action != TouchEvent.ACTION_DOWN && mOnSceneTouchListenerBound) {
			mOnSceneTouchListenerBound = !ending;
			return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, event);
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea area = mTouchAreas.get(i);
			if (area.contains(event.getX(), event.getY()) && onAreaTouched(area, event)) {
				if (action == TouchEvent.ACTION_DOWN && mTouchAreaBindingOnActionDown) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		if (mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, event)) {
			mOnSceneTouchListenerBound = action == TouchEvent.ACTION_DOWN && mOnSceneTouchListenerBindingOnActionDown;
			return true;
		}
		return false;
	}
}
