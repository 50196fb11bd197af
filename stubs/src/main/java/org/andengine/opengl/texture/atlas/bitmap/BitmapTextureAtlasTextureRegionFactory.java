// Stand-in for AndEngine: regions sized from their PNG assets; a missing asset fails here.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.DataInputStream;
import java.io.IOException;

public class BitmapTextureAtlasTextureRegionFactory {
    public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath) {
        int[] size = readSize(context, assetPath);
        return new TextureRegion(atlas, size[0], size[1]);
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath, int columns, int rows) {
        int[] size = readSize(context, assetPath);
        return new TiledTextureRegion(atlas, size[0] / columns, size[1] / rows);
    }

    /**
     * Only a PNG header is read; AndEngine decodes any bitmap format, such as JPEG.
     */
    private static int[] readSize(Context context, String assetPath) {
        try (DataInputStream in = new DataInputStream(context.getAssets().open(assetPath))) {
            // The width and height stand at bytes 16 to 23 of a PNG file, in its IHDR chunk.
            in.readFully(new byte[16]);
            return new int[]{in.readInt(), in.readInt()};
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading texture asset " + assetPath, e);
        }
    }
}
