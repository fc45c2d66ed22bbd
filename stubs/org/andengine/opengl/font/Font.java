/* Stand-in for AndEngine's Font: a typeface at a size; text is measured with android.graphics.Paint. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint();
	Font(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	/** Nothing needs sending to a GPU here. */
	public void load() {
	}

	public float measureText(final String pText) {
		return mPaint.measureText(pText);
	}

	public float getLineHeight() {
		return mPaint.getFontSpacing();
	}
}
