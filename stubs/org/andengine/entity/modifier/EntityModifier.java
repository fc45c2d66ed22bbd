/* Stand-in for AndEngine's duration-based entity modifiers: started on the first update after
 * registration, changed linearly by onProgress (0 to 1), finished when the duration has run. */
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final ArrayList<IModifierListener<IEntity>> mListeners = new ArrayList<IModifierListener<IEntity>>();
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		mDuration = pDuration;
		if (pListener != null) {
			mListeners.add(pListener);
		}
	}

	@Override
	public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
		mListeners.add(pModifierListener);
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return;
		}
		if (!mStarted) {
			mStarted = true;
			onProgress(pItem, 0);
			for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mListeners)) {
				listener.onModifierStarted(this, pItem);
			}
		}
		mSecondsElapsed += pSecondsElapsed;
		onProgress(pItem, mDuration <= 0 ? 1 : Math.min(1, mSecondsElapsed / mDuration));
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mListeners)) {
				listener.onModifierFinished(this, pItem);
			}
		}
	}

	protected abstract void onProgress(IEntity pItem, float pProgress);
}
