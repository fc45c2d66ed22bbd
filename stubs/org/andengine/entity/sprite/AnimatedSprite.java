/* Stand-in for AndEngine's AnimatedSprite: keeps its own tile of a tiled region; animate steps the
 * tiles with update time, once through or looping. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private long mFrameDurationMilliseconds;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private float mFrameSecondsElapsed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return mTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		mTileIndex = pTileIndex;
	}

	public void animate(final long pFrameDurationMilliseconds, final boolean pLoop) {
		mFrameDurationMilliseconds = pFrameDurationMilliseconds;
		mLoop = pLoop;
		mAnimationRunning = true;
		mFrameSecondsElapsed = 0;
		mTileIndex = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning) {
			mFrameSecondsElapsed += pSecondsElapsed;
			final float frameSeconds = mFrameDurationMilliseconds / 1000f;
			while (mAnimationRunning && mFrameSecondsElapsed >= frameSeconds) {
				mFrameSecondsElapsed -= frameSeconds;
				if (mTileIndex + 1 < mTileCount) {
					mTileIndex++;
				} else if (mLoop) {
					mTileIndex = 0;
				} else {
					mAnimationRunning = false;
				}
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
