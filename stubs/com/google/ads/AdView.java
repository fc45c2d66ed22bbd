/* Stand-in for the old AdMob SDK's AdView: a plain view inflated from the layout. It shows no ad
 * and asks no ad service; the game only shows and hides it. */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(final Context pContext, final AttributeSet pAttributeSet) {
		super(pContext, pAttributeSet);
	}
}
