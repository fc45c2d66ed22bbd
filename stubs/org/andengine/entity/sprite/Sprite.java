/* Stand-in for AndEngine's Sprite: a shape showing a texture region, sized by the region (one tile
 * of a tiled region, the tile that is current when it is made). */
package org.andengine.entity.sprite;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Shape {
	private final ITextureRegion mTextureRegion;
	protected int mTileIndex;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
		mTextureRegion = pTextureRegion;
		if (pTextureRegion instanceof TiledTextureRegion) {
			mTileIndex = ((TiledTextureRegion) pTextureRegion).getCurrentTileIndex();
		}
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}
}
