// Stand-in for AndEngine: a scene-tree node placed by its centre in its parent's space. Nothing is drawn.
package org.andengine.entity;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.util.adt.color.Color;

import java.util.ArrayList;

public class Entity {
    private final ArrayList<Entity> children = new ArrayList<>();
    private final ArrayList<TimerHandler> updateHandlers = new ArrayList<>();
    private Entity parent;
    private float x, y, width, height, scale = 1, alpha = 1;
    private boolean visible = true;

    public Entity(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Entity() {
    }

    /**
     * No check for an existing parent, whereas AndEngine throws IllegalStateException.
     */
    public void attachChild(Entity child) {
        child.parent = this;
        children.add(child);
    }

    public void detachChildren() {
        for (Entity child : children)
            child.parent = null;
        children.clear();
    }

    public Entity getParent() {
        return parent;
    }

    public int getChildCount() {
        return children.size();
    }

    public Entity getChildByIndex(int index) {
        return children.get(index);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Keeps only the alpha, while AndEngine's setColor also sets red, green and blue.
     */
    public void setColor(Color color) {
        alpha = color.getAlpha();
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    public void registerUpdateHandler(TimerHandler handler) {
        updateHandlers.add(handler);
    }

    public void clearUpdateHandlers() {
        updateHandlers.clear();
    }

    /** Modifiers only animate what is drawn, and nothing is: they are not run. */
    public void registerEntityModifier(LoopEntityModifier modifier) {
    }

    public void onUpdate(float secondsElapsed) {
        for (TimerHandler handler : new ArrayList<>(updateHandlers))
            handler.onUpdate(secondsElapsed);
        for (Entity child : new ArrayList<>(children))
            child.onUpdate(secondsElapsed);
    }

    /** A scene point in this entity's own space, whose origin is its bottom-left corner. */
    public float[] convertSceneCoordinatesToLocalCoordinates(float sceneX, float sceneY) {
        float[] p = parent == null ? new float[]{sceneX, sceneY} : parent.convertSceneCoordinatesToLocalCoordinates(sceneX, sceneY);
        return new float[]{(p[0] - x) / scale + width / 2, (p[1] - y) / scale + height / 2};
    }
}
