// Stand-in for AndEngine: the engine's activity, which starts the game and runs its loop.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseGameActivity extends Activity {
    protected Engine mEngine;

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources();

    public abstract Scene onCreateScene();

    public abstract void onPopulateScene(Scene scene);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here setup runs at once inside onCreate without callbacks, while AndEngine's
        // BaseGameActivity waits for the GL surface and hands each step a callback.
        mEngine = new Engine(onCreateEngineOptions());
        onCreateResources();
        Scene scene = onCreateScene();
        onPopulateScene(scene);
        mEngine.setScene(scene);
        mEngine.start();
    }

    @Override
    protected void onDestroy() {
        mEngine.stop();
        super.onDestroy();
    }

    public Engine getEngine() {
        return mEngine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }
}
