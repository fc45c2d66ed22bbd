/* Stand-in for AndEngine's MenuScene: a DOWN on an item selects it, an UP on the selected item is
 * a click for the listener. */
package org.andengine.entity.scene.menu;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends CameraScene {
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) {
		super(pCamera);
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		attachChild(pMenuItem);
		registerTouchArea(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	protected boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pTouchEvent) {
		if (!(pTouchArea instanceof IMenuItem)) {
			return super.onAreaTouched(pTouchArea, pTouchEvent);
		}
		final IMenuItem item = (IMenuItem) pTouchArea;
		// A MOVE changes no selection here. In AndEngine's MenuScene a MOVE onto an item selects
		// it, and an UP on any item is a click. In this stub only an UP on the item that the DOWN
		// selected counts as a click.
		switch (pTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			select(item);
			break;
		case TouchEvent.ACTION_UP:
			final boolean click = item == mSelectedMenuItem;
			select(null);
			if (click && mOnMenuItemClickListener != null) {
				final float[] local = item.convertSceneToLocalCoordinates(pTouchEvent.getX(), pTouchEvent.getY());
				return mOnMenuItemClickListener.onMenuItemClicked(this, item, local[0], local[1]);
			}
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final boolean handled = super.onSceneTouchEvent(pSceneTouchEvent);
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL) {
			select(null);
		}
		return handled;
	}

	private void select(final IMenuItem pMenuItem) {
		if (mSelectedMenuItem != null) {
			mSelectedMenuItem.onUnselected();
		}
		mSelectedMenuItem = pMenuItem;
		if (pMenuItem != null) {
			pMenuItem.onSelected();
		}
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
