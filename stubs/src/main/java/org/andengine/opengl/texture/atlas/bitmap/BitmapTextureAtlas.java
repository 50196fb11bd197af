// Stand-in for AndEngine: a texture that holds regions and is loaded or unloaded.
package org.andengine.opengl.texture.atlas.bitmap;

public class BitmapTextureAtlas {
    private boolean loaded;

    public void load() {
        // Loads at once; AndEngine loads on a later GL frame.
        loaded = true;
    }

    public void unload() {
        loaded = false;
    }

    public boolean isLoadedToHardware() {
        return loaded;
    }
}
