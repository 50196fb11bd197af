// Stand-in for AndEngine: a button; the game handles its touches.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine, no pressed tile and no click listener.
 */
public class ButtonSprite extends Sprite {
    public ButtonSprite(float x, float y, TextureRegion region, VertexBufferObjectManager vbom) {
        super(x, y, region, vbom);
    }
}
