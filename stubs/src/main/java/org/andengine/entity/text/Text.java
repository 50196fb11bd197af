// Stand-in for AndEngine: a label; a text longer than the first one fails, as in the engine.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private final int capacity;
    private CharSequence text;

    public Text(float x, float y, Font font, CharSequence text, TextOptions options, VertexBufferObjectManager vbom) {
        // Size stays zero; AndEngine measures the text with its font.
        super(x, y, 0, 0);
        capacity = text.length();
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        if (text.length() > capacity)
            throw new IllegalStateException("Text capacity exceeded: " + text);
        this.text = text;
    }
}
