/* Stand-in for AndEngine's ScaleMenuItemDecorator: the item it wraps, scaled while selected. */
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class ScaleMenuItemDecorator implements IMenuItem {
	private final IMenuItem mMenuItem;
	private final float mSelectedScale;
	private final float mUnselectedScale;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
		mMenuItem = pMenuItem;
		mSelectedScale = pSelectedScale;
		mUnselectedScale = pUnselectedScale;
		pMenuItem.setScale(pUnselectedScale);
	}

	@Override
	public void onSelected() {
		mMenuItem.setScale(mSelectedScale);
		mMenuItem.onSelected();
	}

	@Override
	public void onUnselected() {
		mMenuItem.setScale(mUnselectedScale);
		mMenuItem.onUnselected();
	}

	@Override public int getID() { return mMenuItem.getID(); }
	@Override public float getX() { return mMenuItem.getX(); }
	@Override public float getY() { return mMenuItem.getY(); }
	@Override public float getWidth() { return mMenuItem.getWidth(); }
	@Override public float getHeight() { return mMenuItem.getHeight(); }
	@Override public void setPosition(final float pX, final float pY) { mMenuItem.setPosition(pX, pY); }
	@Override public float getAlpha() { return mMenuItem.getAlpha(); }
	@Override public void setAlpha(final float pAlpha) { mMenuItem.setAlpha(pAlpha); }
	@Override public float getScale() { return mMenuItem.getScale(); }
	@Override public void setScale(final float pScale) { mMenuItem.setScale(pScale); }
	@Override public float getRotation() { return mMenuItem.getRotation(); }
	@Override public void setRotation(final float pRotation) { mMenuItem.setRotation(pRotation); }
	@Override public IEntity getParent() { return mMenuItem.getParent(); }
	@Override public void setParent(final IEntity pParent) { mMenuItem.setParent(pParent); }
	@Override public void onUpdate(final float pSecondsElapsed) { mMenuItem.onUpdate(pSecondsElapsed); }
	@Override public boolean contains(final float pX, final float pY) { return mMenuItem.contains(pX, pY); }
	@Override public float[] convertSceneToLocalCoordinates(final float pX, final float pY) { return mMenuItem.convertSceneToLocalCoordinates(pX, pY); }
	@Override public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pLocalX, final float pLocalY) { return mMenuItem.onAreaTouched(pTouchEvent, pLocalX, pLocalY); }
}
