/* Stand-in for AndEngine's TextureManager: a plain holder the atlases are handed. */
package org.andengine.opengl.texture;

public class TextureManager {
}
