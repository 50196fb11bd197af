// Stand-in for AndEngine: the view's centre, its HUD and the entity it chases.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

public class Camera {
    private float centerX, centerY;
    private HUD hud;
    private Entity chaseEntity;

    public Camera(float x, float y, float width, float height) {
        setCenter(x + width / 2, y + height / 2);
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenter(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public HUD getHUD() {
        return hud;
    }

    public void setHUD(HUD hud) {
        this.hud = hud;
    }

    public Entity getChaseEntity() {
        return chaseEntity;
    }

    /**
     * Only stored: nothing moves the centre to it, unlike AndEngine's camera update.
     */
    public void setChaseEntity(Entity chaseEntity) {
        this.chaseEntity = chaseEntity;
    }
}
