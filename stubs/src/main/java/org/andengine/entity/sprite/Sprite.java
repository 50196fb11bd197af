// Stand-in for AndEngine: an image the size of its region, which can be a touch area.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
    /**
     * Ignores the buffer manager; nothing draws.
     */
    public Sprite(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
        super(x, y, region.getWidth(), region.getHeight());
    }

    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        return false;
    }
}
