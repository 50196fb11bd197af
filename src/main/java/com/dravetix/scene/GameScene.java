package com.dravetix.scene;

import android.content.Context;

import com.byq.superMaxWorld.R;
import com.dravetix.extras.LevelCompleteWindow;
import com.dravetix.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;

/**
 * The scene of one level. Play itself (player, tiles, enemies, the goal) is level content that is not
 * part of this code: it raises the counters below and calls {@link #levelComplete()} at the goal.
 */
public class GameScene extends Scene {
    public final int level, maxScore;
    public int score, coins, enemiesKilled, blocksDestroyed, hiddenBlocks;

    public GameScene(int level) {
        ResourcesManager rm = ResourcesManager.getInstance();
        this.level = level;
        // level is 1-based: level 1 reads entry 0 of max_scores. A level of 0, or one past the
        // array's end, throws.
        maxScore = rm.activity.getResources().getIntArray(R.array.max_scores)[level - 1];
        // The coins are the player's total: the level starts from the stored one.
        coins = rm.activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).getInt("coinsCollectedGP", 0);
        // Each level gets a new, empty HUD.
        rm.camera.setHUD(new HUD());
    }

    public void levelComplete() {
        ResourcesManager rm = ResourcesManager.getInstance();
        new LevelCompleteWindow(rm.vbom).display(this, rm.camera, level, score, maxScore, coins, enemiesKilled, blocksDestroyed, hiddenBlocks);
    }

    /**
     * Touch areas go first: detaching alone would leave the old children registered for touches.
     */
    public void unloadScene() {
        clearTouchAreas();
        detachChildren();
    }
}
