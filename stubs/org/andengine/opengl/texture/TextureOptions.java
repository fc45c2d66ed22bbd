/* Stand-in for AndEngine's TextureOptions: how a texture is filtered; nothing is drawn here. */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR = new TextureOptions();
}
