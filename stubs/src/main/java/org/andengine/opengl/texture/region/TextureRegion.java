// Stand-in for AndEngine: the part of a texture that a sprite shows.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
    private final BitmapTextureAtlas texture;
    private final float width, height;

    /**
     * Takes no position within the texture, unlike AndEngine's, which also takes x and y.
     */
    public TextureRegion(BitmapTextureAtlas texture, float width, float height) {
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    public BitmapTextureAtlas getTexture() {
        return texture;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
