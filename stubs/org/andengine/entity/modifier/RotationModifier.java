/* Stand-in for AndEngine's RotationModifier: rotation in degrees from one value to another. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends EntityModifier {
	private final float mFrom;
	private final float mTo;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration, null);
		mFrom = pFromRotation;
		mTo = pToRotation;
	}

	@Override
	protected void onProgress(final IEntity pItem, final float pProgress) {
		pItem.setRotation(mFrom + (mTo - mFrom) * pProgress);
	}
}
