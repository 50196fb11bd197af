// Stand-in for AndEngine: the root entity; it hands a touch to its areas, topmost first.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

public class Scene extends Entity {
    private final ArrayList<Sprite> touchAreas = new ArrayList<>();

    /**
     * Only Sprites can be registered here, while AndEngine's Scene accepts any ITouchArea.
     */
    public void registerTouchArea(Sprite area) {
        touchAreas.add(area);
    }

    public void clearTouchAreas() {
        touchAreas.clear();
    }

    public boolean onSceneTouchEvent(TouchEvent event) {
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            Sprite area = touchAreas.get(i);
            float[] local = area.convertSceneCoordinatesToLocalCoordinates(event.getX(), event.getY());
            if (local[0] >= 0 && local[1] >= 0 && local[0] <= area.getWidth() && local[1] <= area.getHeight()
                    && area.onAreaTouched(event, local[0], local[1]))
                return true;
        }
        return false;
    }
}
