// Stand-in for AndEngine: a colour. With nothing drawn, only its alpha is kept.
package org.andengine.util.adt.color;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0, 1);
    public static final Color TRANSPARENT = new Color(0, 0, 0, 0);
    private final float alpha;

    public Color(float red, float green, float blue, float alpha) {
        // RGB is dropped, unlike AndEngine.
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }
}
