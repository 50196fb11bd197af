// Stand-in for AndEngine: a font of a typeface and size; nothing is drawn with it.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
    /**
     * Typeface and size are ignored; no glyphs are made.
     */
    public Font(Typeface typeface, float size) {
    }
}
