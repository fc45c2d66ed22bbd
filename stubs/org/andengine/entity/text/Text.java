/* Stand-in for AndEngine's Text: a string in a font, sized as the font measures it. */
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	/**
	 * This stub ignores the character maximum. AndEngine's Text throws an OutOfCharactersException
	 * when a later setText needs more characters than that maximum.
	 */
	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		mText = pText;
		final String[] lines = pText.toString().split("\n", -1);
		mWidth = 0;
		for (final String line : lines) {
			mWidth = Math.max(mWidth, mFont.measureText(line));
		}
		mHeight = lines.length * mFont.getLineHeight();
	}
}
