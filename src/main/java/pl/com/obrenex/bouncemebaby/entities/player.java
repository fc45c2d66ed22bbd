/*
 * A sprite with no behaviour of its own; the constructor passes its position, tiled texture region
 * and vertex buffer manager straight to AnimatedSprite.
 */
package pl.com.obrenex.bouncemebaby.entities;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class player extends AnimatedSprite {

    public player(float pX, float pY, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

    }
}
