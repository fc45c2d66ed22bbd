/* Stand-in for AndEngine's DelayModifier: changes nothing, only waits its duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(final float pDuration, final IEntityModifierListener pListener) {
		super(pDuration, pListener);
	}

	@Override
	protected void onProgress(final IEntity pItem, final float pProgress) {
	}
}
