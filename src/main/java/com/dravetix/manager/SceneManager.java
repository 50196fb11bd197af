/*
 * Switches the engine between the level select and a level, loading that screen's atlas first when
 * asked. Each call builds a fresh scene, and its constructor reads the shared ResourcesManager
 * state at that moment.
 */
package com.dravetix.manager;

import com.dravetix.scene.GameScene;
import com.dravetix.scene.LevelSelectScene;

import org.andengine.engine.Engine;

public class SceneManager {
    private static final SceneManager INSTANCE = new SceneManager();

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public void loadLevelSelectScene(Engine engine, boolean loadTextures) {
        if (loadTextures)
            ResourcesManager.getInstance().loadMenuTextures();
        engine.setScene(new LevelSelectScene());
    }

    public void loadGameScene(Engine engine, int level, boolean loadTextures) {
        if (loadTextures)
            ResourcesManager.getInstance().loadGameTextures();
        // Levels count from 1, because GameScene reads its maximum score at index level - 1.
        engine.setScene(new GameScene(level));
    }

    // A restart keeps the game textures that are loaded.
    public void restartGameScene(Engine engine, int level) {
        loadGameScene(engine, level, false);
    }
}
