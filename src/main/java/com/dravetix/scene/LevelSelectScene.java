package com.dravetix.scene;

import android.content.SharedPreferences;

import com.dravetix.manager.ResourcesManager;
import com.dravetix.manager.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

import static android.content.Context.MODE_PRIVATE;

/** The 20 levels of world setLevelSelectWorld, five a row around the camera's centre. */
public class LevelSelectScene extends Scene {
    public LevelSelectScene() {
        final ResourcesManager rm = ResourcesManager.getInstance();
        int world = rm.setLevelSelectWorld;
        SharedPreferences sp = rm.activity.getSharedPreferences("levels", MODE_PRIVATE);
        // Results are kept in slot order, one "score,rate;" per cleared level, so levels are played in
        // order: the first uncleared one and those before it are open.
        String points = sp.getString("points" + world, "");
        // An empty string would still split to one element, so it is checked first. "500,1;"
        // splits to one result, because the trailing separator is dropped, so cleared is 1.
        int cleared = points.isEmpty() ? 0 : points.split(";").length;
        // World 0 is always open; any other world needs its world_unlocked flag.
        boolean worldOpen = world == 0 || sp.getBoolean("world_unlocked" + world, false);
        for (int i = 0; i < 20; i++) {
            // Levels count on across worlds: world 1, slot 0 is level 21.
            final int level = world * 20 + i + 1;
            // With cleared 1, slots 0 and 1 are open and every slot from 2 on is locked.
            final boolean open = worldOpen && i <= cleared;
            // Five columns 200 apart and four rows 150 apart, centred on the camera, with row 0 at
            // the top. Slot 7 sits at column offset 0, 75 above the centre.
            TiledSprite tile = new TiledSprite(rm.camera.getCenterX() + (i % 5 - 2) * 200,
                    rm.camera.getCenterY() + (1.5f - i / 5) * 150, rm.levels_region, rm.vbom) {
                // As on the window's buttons, a level opens on an up that follows a down on it.
                boolean canExecute = false;

                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    // The down records whether the level is open, so a locked tile never fires.
                    // Every event is consumed.
                    if (pSceneTouchEvent.isActionDown())
                        canExecute = open;
                    else if (pSceneTouchEvent.isActionUp() && canExecute)
                        SceneManager.getInstance().loadGameScene(rm.engine, level, true);
                    return true;
                }
            };
            // Tile 0 is an open level, tile 1 a locked one.
            tile.setCurrentTileIndex(open ? 0 : 1);
            tile.attachChild(new Text(tile.getWidth() / 2, tile.getHeight() / 2, rm.font, String.valueOf(level), new TextOptions(HorizontalAlign.CENTER), rm.vbom));
            attachChild(tile);
            // Without registering, onAreaTouched is never called.
            registerTouchArea(tile);
        }
    }
}
