/* Stand-in for AndEngine's VertexBufferObjectManager: a plain holder the shapes are handed. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
