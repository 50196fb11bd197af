/*
 * Starts the game on Android. It builds the engine around a 1280×720 bound camera and gives the
 * shared ResourcesManager the engine, itself, the camera and the vertex buffer manager, then loads
 * the font and sounds through it. It then opens the level select of world 0 as the first scene.
 * Its public methods let the scenes reach the ad service, the games service and the share intent.
 * A watched rewarded video adds the coin bonus to the stored coin total.
 */
package com.dravetix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dravetix.manager.ResourcesManager;
import com.dravetix.manager.SceneManager;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import standin.ads.AdService;
import standin.games.GamesService;

public class GameActivity extends BaseGameActivity {
    final AdService ads = new AdService();
    final GamesService games = new GamesService();
    private BoundCamera camera;

    @Override
    public EngineOptions onCreateEngineOptions() {
        camera = new BoundCamera(0, 0, ResourcesManager.getInstance().WIDTH, ResourcesManager.getInstance().HEIGHT);
        return new EngineOptions(camera);
    }

    @Override
    public void onCreateResources() {
        // prepareManager has to come first, because loadFontAndSounds opens the sound assets
        // through the activity it stores.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        ResourcesManager.getInstance().loadFontAndSounds();
        ads.showBanner();
    }

    @Override
    public Scene onCreateScene() {
        // Set before the scene is built, because LevelSelectScene reads the world in its
        // constructor.
        ResourcesManager.getInstance().setLevelSelectWorld = 0;
        SceneManager.getInstance().loadLevelSelectScene(mEngine, true);
        // loadLevelSelectScene only hands the new scene to the engine, so it is read back from
        // there.
        return mEngine.getScene();
    }

    @Override
    public void onPopulateScene(Scene scene) {
    }

    public void showFullAds() {
        ads.showFullScreenAd();
    }

    public void hideBanner() {
        ads.hideBanner();
    }

    // The first flag asks for the coin bonus; the rewards of the other flags belong to screens that
    // are not part of this code.
    public void showVideoAds(final boolean coinsBonus, boolean reward2, boolean reward3, boolean reward4, boolean reward5) {
        ads.showRewardedVideo(new Runnable() {
            @Override
            public void run() {
                if (coinsBonus) {
                    SharedPreferences sp = getSharedPreferences("play_games", Context.MODE_PRIVATE);
                    // Same preferences and key that GameScene reads its starting coins from: a
                    // stored total of 0 becomes 100, so the next level opens with 100 coins.
                    sp.edit().putInt("coinsCollectedGP", sp.getInt("coinsCollectedGP", 0) + ResourcesManager.getInstance().coins_bonus).apply();
                }
            }
        });
    }

    public void submitLeaderboard(int score) {
        games.submitScore(score);
    }

    public void showLeaderboard() {
        games.showLeaderboard();
    }

    public void shareLinkGame() {
        startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName()));
    }
}
