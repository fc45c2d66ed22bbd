/* Stand-in for AndEngine's AlphaModifier: alpha from one value to another over the duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
	private final float mFrom;
	private final float mTo;

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		this(pDuration, pFromAlpha, pToAlpha, null);
	}

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha, final IEntityModifierListener pListener) {
		super(pDuration, pListener);
		mFrom = pFromAlpha;
		mTo = pToAlpha;
	}

	@Override
	protected void onProgress(final IEntity pItem, final float pProgress) {
		pItem.setAlpha(mFrom + (mTo - mFrom) * pProgress);
	}
}
