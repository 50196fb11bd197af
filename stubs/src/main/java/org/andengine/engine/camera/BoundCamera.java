// Stand-in for AndEngine: a camera with bounds; as in the engine, setBounds alone clamps nothing.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
    private float boundsYMax;

    public BoundCamera(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public void setBounds(float boundsXMin, float boundsYMin, float boundsXMax, float boundsYMax) {
        // Only the upper y bound is kept; AndEngine's BoundCamera keeps all four.
        this.boundsYMax = boundsYMax;
    }

    public float getBoundsYMax() {
        return boundsYMax;
    }
}
