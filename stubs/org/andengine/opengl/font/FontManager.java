/* Stand-in for AndEngine's FontManager: a plain holder the factory is handed. */
package org.andengine.opengl.font;

public class FontManager {
}
