// Stand-in for AndEngine: a region cut into equal tiles; its size is one tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {
    public TiledTextureRegion(BitmapTextureAtlas texture, float tileWidth, float tileHeight) {
        super(texture, tileWidth, tileHeight);
    }
}
