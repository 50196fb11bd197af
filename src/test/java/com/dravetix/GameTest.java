/*
 * Robolectric tests that play through the real activity. Each test starts the activity and loads
 * levels through SceneManager, then finishes a level by setting a score and calling levelComplete.
 * It then taps the level-complete window's buttons and checks the scene, the stored preferences,
 * the camera and the ad and games services. The engine posts its frames to the main Looper, which
 * Robolectric runs only when told to, so idle() is what lets the window's timed count-up and
 * sounds happen.
 */
package com.dravetix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.byq.superMaxWorld.R;
import com.dravetix.extras.LevelCompleteWindow;
import com.dravetix.manager.ResourcesManager;
import com.dravetix.manager.SceneManager;
import com.dravetix.scene.GameScene;
import com.dravetix.scene.LevelSelectScene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    // The window's children in the order it attaches them.
    private static final int STAR2 = 2, STAR3 = 3, TITLE = 4, SCORE = 5, RESTART = 6, SELECT = 7, NEXT = 8,
            LEADERBOARD = 9, RATE = 10, WATCH = 11, SHARE = 12;
    /**
     * The store address that both the rate button and the prompt's positive button must open.
     */
    private static final String MARKET = "market://details?id=com.byq.superMaxWorld";
    private GameActivity activity;
    private ResourcesManager rm;

    @Before
    public void start() {
        // setup() drives the activity through create, start and resume, so the scene found
        // afterwards is the one start-up left in the engine.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        rm = ResourcesManager.getInstance();
    }

    private Scene scene() {
        return rm.engine.getScene();
    }

    private int level() {
        return ((GameScene) scene()).level;
    }

    private boolean gameTexturesLoaded() {
        // All game regions share one atlas, so the restart button's texture stands for all of
        // them.
        return rm.restart_button_region.getTexture().isLoadedToHardware();
    }

    private void levelSelect(int world) {
        rm.setLevelSelectWorld = world;
        // false, because start-up already loaded the menu atlas; the scene is built after the
        // world is set, so it shows that world.
        SceneManager.getInstance().loadLevelSelectScene(rm.engine, false);
    }

    private SharedPreferences prefs(String name) {
        return activity.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private void idle(long millis) {
        // Moves the paused main Looper's clock on, running each 16 ms engine frame due in that
        // span and so the timers those frames update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger at the centre of an area of the scene or of one of its children. */
    private void touch(Entity area, int... actions) {
        // The parent's bottom-left corner is its centre minus half its size, and the area's
        // position is its centre measured from that corner. For example, a child at (320, 100) of
        // a 640×560 window centred at (900, 480) is touched at (580 + 320, 200 + 100) = (900,
        // 300).
        Entity parent = area.getParent();
        for (int action : actions)
            scene().onSceneTouchEvent(TouchEvent.obtain(parent.getX() - parent.getWidth() / 2 + area.getX(),
                    parent.getY() - parent.getHeight() / 2 + area.getY(), action));
    }

    private void tap(Entity area) {
        // Down then up, because tiles and window buttons act only on an up that follows a down on
        // them.
        touch(area, TouchEvent.ACTION_DOWN, TouchEvent.ACTION_UP);
    }

    private LevelCompleteWindow finish(int level, int score) {
        // true, so the game atlas is reloaded each time; the new scene starts its coins from the
        // stored total.
        SceneManager.getInstance().loadGameScene(rm.engine, level, true);
        GameScene game = (GameScene) scene();
        game.score = score;
        game.levelComplete();
        // levelComplete attaches the window last, so it is the scene's final child.
        return (LevelCompleteWindow) game.getChildByIndex(game.getChildCount() - 1);
    }

    private LevelCompleteWindow finishAndCount(int level) {
        LevelCompleteWindow window = finish(level, 100);
        idle(3000);
        return window;
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Dialog button clicks are handled through the main Looper, so it is run before the
        // effects are checked.
        idle(0);
    }

    private String text(Entity window, int child) {
        return ((Text) window.getChildByIndex(child)).getText().toString();
    }

    @Test
    public void startShowsLevelSelectOfWorldZero() {
        assertNotNull(rm.highScore_sound);
        assertTrue(rm.levels_region.getTexture().isLoadedToHardware());
        assertTrue(activity.ads.isBannerVisible());
        assertTrue(scene() instanceof LevelSelectScene);
        assertEquals(20, scene().getChildCount());
        assertEquals("1", text(scene().getChildByIndex(0), 0));
    }

    @Test
    public void onlyAnOpenLevelStarts() {
        // One stored result marks level 1 as cleared, so levels 1 and 2 are open and level 3,
        // child 2, shows the locked tile 1.
        prefs("levels").edit().putString("points0", "500,1;").commit();
        levelSelect(0);
        assertEquals(1, ((TiledSprite) scene().getChildByIndex(2)).getCurrentTileIndex());
        tap(scene().getChildByIndex(2)); // past the first uncleared level
        assertTrue(scene() instanceof LevelSelectScene);
        levelSelect(1);
        tap(scene().getChildByIndex(0)); // world 1 is not unlocked
        assertTrue(scene() instanceof LevelSelectScene);
        levelSelect(0);
        tap(scene().getChildByIndex(1));
        assertEquals(2, level());
        assertTrue(gameTexturesLoaded());
    }

    @Test
    public void resultsAreKeptWithStarsAtHalfAndThreeQuartersAndOnlyAHigherScoreReplacesThem() {
        // Results are appended as "score,stars;" in level order, so 499, 550 and 900 give 1, 2 and
        // 3 stars. Only the first level-2 run plays the high-score sound: the scenes of levels 1
        // and 3 are replaced before any idle runs their timers, and the repeated 550 plays none.
        finish(1, 499);
        finish(2, 550);
        idle(3000);
        finish(3, 900);
        finish(2, 550);
        idle(3000);
        assertEquals(1, rm.highScore_sound.getPlayCount());
        assertEquals("499,1;550,2;900,3;", prefs("levels").getString("points0", ""));
        finish(2, 900);
        assertEquals("499,1;900,3;900,3;", prefs("levels").getString("points0", ""));
    }

    @Test
    public void lastLevelOfAWorldUnlocksTheNext() {
        finish(19, 100);
        assertFalse(prefs("levels").contains("world_unlocked1"));
        finish(20, 100);
        finish(40, 100);
        finish(60, 100);
        for (int world = 1; world <= 3; world++)
            assertTrue(prefs("levels").getBoolean("world_unlocked" + world, false));
    }

    @Test
    public void playStatsAddUpAndTheTotalGoesToTheLeaderboard() {
        finish(1, 300);
        // Coins are kept as a running total, not added per level: level 2 starts from the stored 0
        // and ends at 5, and the replay of level 1 starts from 5 and stores 5 again.
        SceneManager.getInstance().loadGameScene(rm.engine, 2, true);
        GameScene game = (GameScene) scene();
        game.score = 200;
        game.coins += 5;
        game.enemiesKilled = game.blocksDestroyed = game.hiddenBlocks = 2;
        game.levelComplete();
        finish(1, 100);
        SharedPreferences stats = prefs("play_games");
        // The score adds up over all three finishes, 300 + 200 + 100 = 600, and that total is the
        // leaderboard's best.
        assertEquals(600, stats.getInt("totalScoreGP", 0));
        assertEquals(5, stats.getInt("coinsCollectedGP", 0));
        for (String total : new String[]{"enemiesKilledGP", "blocksDestroyedGP", "hiddenBlocksGP", "levelsFinishedGP"})
            assertEquals(2, stats.getInt(total, 0));
        assertEquals(600, activity.games.getBestScore());
    }

    @Test
    public void windowCountsUpTheScoreThenShowsButtonsAndPlaysTheHighScore() {
        // The window sits 80 above the camera's centre, so a centre of (900, 400) places it at
        // (900, 480).
        rm.camera.setCenter(900, 400);
        LevelCompleteWindow window = finish(1, 800);
        assertSame(scene(), window.getParent());
        assertEquals(900, window.getX(), 0);
        assertEquals(480, window.getY(), 0);
        assertNull(rm.camera.getHUD());
        assertEquals(activity.getString(R.string.levelcomplete), text(window, TITLE));
        assertEquals(1, ((TiledSprite) window.getChildByIndex(STAR2)).getCurrentTileIndex());
        assertFalse(window.getChildByIndex(RESTART).isVisible());
        idle(2200);
        assertEquals(activity.getString(R.string.score1) + "\t800", text(window, SCORE));
        assertEquals(0, ((TiledSprite) window.getChildByIndex(STAR3)).getCurrentTileIndex());
        for (int button = RESTART; button <= SHARE; button++)
            assertTrue(window.getChildByIndex(button).isVisible());
        assertEquals(0, rm.highScore_sound.getPlayCount());
        idle(500);
        assertEquals(1, rm.highScore_sound.getPlayCount());
        // With a score of 0, 500 ms is already enough for the buttons to show.
        window = finish(2, 0);
        idle(500);
        assertTrue(window.getChildByIndex(SHARE).isVisible());
    }

    @Test
    public void ratePromptComesEveryFifthCompletionUntilRated() {
        for (int i = 0; i < 4; i++)
            finish(1, 100);
        // Four completions bring no prompt and the fifth does, because ads_count is 5.
        assertNull(ShadowDialog.getLatestDialog());
        finish(1, 100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Declining stores nothing, so five more completions bring the prompt again.
        assertFalse(prefs("levels").getBoolean("gameRated", false));
        for (int i = 0; i < 5; i++)
            finish(1, 100);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs("levels").getBoolean("gameRated", false));
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
        for (int i = 0; i < 10; i++)
            finish(1, 100);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void restartStartsTheSameLevelAfresh() {
        // A restart must reset both: the checkpoint goes back to -1 and the bounds' top to 704,
        // with the centre at half of that, 352.
        rm.checkpointBoundCamera = 7;
        rm.camera.setBounds(0, 0, 9000, 900);
        LevelCompleteWindow window = finishAndCount(2);
        Scene old = scene();
        tap(window.getChildByIndex(RESTART));
        assertEquals(1, activity.ads.getFullScreenAdsShown());
        assertFalse(activity.ads.isBannerVisible());
        assertEquals(704, rm.camera.getBoundsYMax(), 0);
        assertEquals(352, rm.camera.getCenterY(), 0);
        // The old scene is emptied before a fresh GameScene of the same level replaces it.
        assertEquals(0, old.getChildCount());
        assertEquals(-1, rm.checkpointBoundCamera);
        assertNotSame(old, scene());
        assertEquals(2, level());
        assertTrue(gameTexturesLoaded());
    }

    @Test
    public void levelSelectOpensOnTheFinishedLevelsWorld() {
        // Level 23 is in world 1, so the level select opens on tiles 21 to 40 and its first tile
        // reads 21.
        tap(finishAndCount(23).getChildByIndex(SELECT));
        assertEquals(1, activity.ads.getFullScreenAdsShown());
        assertEquals(240, rm.camera.getCenterY(), 0);
        assertFalse(gameTexturesLoaded());
        assertTrue(scene() instanceof LevelSelectScene);
        assertEquals("21", text(scene().getChildByIndex(0), 0));
    }

    @Test
    public void nextLevelFiresOnlyOnAnUpAfterADownOnIt() {
        Entity next = finishAndCount(4).getChildByIndex(NEXT);
        // A move then an up, with no down on the button, leaves level 4 in place.
        touch(next, TouchEvent.ACTION_MOVE, TouchEvent.ACTION_UP);
        assertEquals(4, level());
        tap(next);
        assertEquals(1, activity.ads.getFullScreenAdsShown());
        assertFalse(activity.ads.isBannerVisible());
        assertEquals(5, level());
        assertTrue(gameTexturesLoaded());
    }

    @Test
    public void leaderboardButtonShowsTheLeaderboard() {
        tap(finishAndCount(1).getChildByIndex(LEADERBOARD));
        assertTrue(activity.games.isLeaderboardShown());
    }

    @Test
    public void rateButtonOpensTheStoreAndTheGameGoesOnWithoutOne() {
        LevelCompleteWindow window = finishAndCount(1);
        tap(window.getChildByIndex(RATE));
        assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
        // From here on, a startActivity that no activity can handle throws, as on a device without
        // a store app; the second tap must still leave the window up.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(window.getChildByIndex(RATE));
        assertSame(window.getParent(), scene());
    }

    @Test
    public void watchedVideoPaysTheCoinBonus() {
        tap(finishAndCount(1).getChildByIndex(WATCH));
        assertTrue(activity.ads.isVideoShowing());
        // Runs the reward callback as a finished video would, so a scene made after it starts with
        // the 100 bonus coins.
        activity.ads.reportVideoWatched();
        SceneManager.getInstance().loadGameScene(rm.engine, 2, false);
        assertEquals(rm.coins_bonus, ((GameScene) scene()).coins);
    }

    @Test
    public void shareSendsTheStoreLink() {
        tap(finishAndCount(1).getChildByIndex(SHARE));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.byq.superMaxWorld"));
    }
}
