/* Stand-in for AndEngine's LoopEntityModifier: runs its modifier again and again, each round
 * started and finished; it never finishes itself. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		mModifier = pModifier;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		mModifier.onUpdate(pSecondsElapsed, pItem);
		if (mModifier.isFinished()) {
			mModifier.reset();
		}
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mModifier.reset();
	}

	@Override
	public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
		mModifier.addModifierListener(pModifierListener);
	}
}
