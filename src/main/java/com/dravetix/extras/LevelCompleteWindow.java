/*
 * Shows the level-complete overlay on top of the running game scene, records the result and offers
 * buttons for what to do next. The constructor builds a translucent black panel and three star
 * sprites, and display() is the entry point that does the rest. display() stores the level's best
 * score and star rating per world, adds this run's stats to running totals, and submits the total
 * score to the leaderboard. It then attaches a heading and a score text whose repeating timer
 * counts the score up, lights stars as thresholds pass and finally calls showButton(). The seven
 * buttons from attachButtons() act on touch-up only after a touch-down on the same button;
 * restart, level select and next level reset the shared camera and unload the scene before
 * switching.
 */
package com.dravetix.extras;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.byq.superMaxWorld.R;
import com.dravetix.manager.ResourcesManager;
import com.dravetix.manager.SceneManager;
import com.dravetix.scene.GameScene;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

/**
 * The outer rectangle is square, with dialogrectwidth for both sides, and serves only as a
 * container; the visible panel is the inner rectangle, which uses dialogrectheight.
 */
public class LevelCompleteWindow extends Rectangle {
    public Scene store;
    /**
     * Half of dialogrectwidth, the horizontal midpoint in the window's local coordinates; every
     * child's x is an offset from it.
     */
    private float center;
    /**
     * Used as the Context for the AlertDialog in showRateDialog().
     */
    private Activity activity;
    private ButtonSprite select, nextlvl, leaderBoardButton,
            shareButton, rateButton, restart, watchButton;
    /**
     * Tile 0 is used for an earned star and tile 1 for one not yet earned; display() resets them
     * and the count-up timer switches them to 0.
     */
    private TiledSprite star1, star2, star3;
    /**
     * Previously stored score for this level, or "0" when none exists; the count-up timer parses
     * it to decide whether to play the high-score sound.
     */
    private String bestScore = "0";

    public LevelCompleteWindow(VertexBufferObjectManager vbom) {
        super(0, 0, ResourcesManager.getInstance().dialogrectwidth, ResourcesManager.getInstance().dialogrectwidth, vbom);
        setColor(Color.TRANSPARENT);
        activity = ResourcesManager.getInstance().activity;
        float width = ResourcesManager.getInstance().dialogrectwidth;
        float height = ResourcesManager.getInstance().dialogrectheight;
        center = width / 2;
        // Placed at the parent's midpoint, so the panel is centred inside the window.
        Rectangle rect = new Rectangle(getWidth() / 2, getHeight() / 2, width, height, vbom);
        rect.setColor(Color.BLACK);
        rect.setAlpha(0.8f);
        attachChild(rect);
        // Together with the transparent colour, this keeps the outer rectangle's own fill from
        // drawing.
        setAlpha(0);
        // The stars are created once here so display() only has to set their tiles.
        attachStars(vbom);

    }

    /**
     * Three stars 100 units apart at y 235, centred on the window midpoint.
     */
    private void attachStars(VertexBufferObjectManager vbom) {
        star1 = new TiledSprite(center - 100, 235, ResourcesManager.getInstance().complete_stars_region, vbom);
        star2 = new TiledSprite(center, 235, ResourcesManager.getInstance().complete_stars_region, vbom);
        star3 = new TiledSprite(center + 100, 235, ResourcesManager.getInstance().complete_stars_region, vbom);
        attachChild(star1);
        attachChild(star2);
        attachChild(star3);
    }


    /**
     * Builds the seven buttons, keeps them hidden and registers each as a touch area on the game
     * scene. Each button uses the same pattern: touch-down plays bubble_sound if it is loaded and
     * sets canExecute, and touch-up runs the action only if canExecute is set.
     */
    private void attachButtons(final ResourcesManager rmanager, final GameScene scene, final int currentLevel) {
        VertexBufferObjectManager vbom = rmanager.vbom;
        // Restart replays currentLevel. The shared camera is unchased and reset to bounds WIDTH ×
        // 704, centred at y 352 (half of 704), before the scene is unloaded and rebuilt. Unlike
        // select and next level, it keeps the game textures loaded.
        restart = new ButtonSprite(center - 200, 85, rmanager.restart_button_region, vbom) {
            boolean canExecute = false;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // super runs first so ButtonSprite still updates its own state. Its return value
                // is ignored, and the method returns true for every event, so the touch is
                // consumed.
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    if (ResourcesManager.getInstance().bubble_sound != null)
                        ResourcesManager.getInstance().bubble_sound.play();
                    canExecute = true;
                    return true;
                } else if (pSceneTouchEvent.isActionUp()) {
                    if (canExecute) {
                        rmanager.activity.showFullAds();
                        ResourcesManager.getInstance().activity.hideBanner();
                        rmanager.camera.setBounds(0, 0, ResourcesManager.getInstance().WIDTH, 704);
                        rmanager.camera.setChaseEntity(null);
                        rmanager.camera.setCenter(ResourcesManager.getInstance().WIDTH / 2, 352);
                        scene.unloadScene();
                        // -1 clears the checkpoint and revival camera markers so the next scene
                        // starts with none.
                        ResourcesManager.getInstance().checkpointBoundCamera = -1;
                        ResourcesManager.getInstance().revivalBoundCamera = -1;
                        SceneManager.getInstance().restartGameScene(rmanager.engine, currentLevel);
                    }
                }
                return true;
            }
        };
        // Level select also removes the HUD, unloads the game textures and centres the camera at y
        // 240 before loading the level select scene.
        select = new ButtonSprite(center, 85, rmanager.selectlevel_button_region, vbom) {
            boolean canExecute = false;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    if (ResourcesManager.getInstance().bubble_sound != null)
                        ResourcesManager.getInstance().bubble_sound.play();
                    canExecute = true;
                    return true;
                } else if (pSceneTouchEvent.isActionUp()) {
                    if (canExecute) {
                        rmanager.activity.showFullAds();
                        rmanager.camera.setHUD(null);
                        rmanager.camera.setBounds(0, 0, ResourcesManager.getInstance().WIDTH, 704);
                        rmanager.camera.setChaseEntity(null);
                        rmanager.camera.setCenter(ResourcesManager.getInstance().WIDTH / 2, 240);
                        // Worlds hold 20 levels and are counted from zero: level 27 gives 26 / 20
                        // = 1, and level 20 gives 19 / 20 = 0.
                        ResourcesManager.getInstance().setLevelSelectWorld = (currentLevel - 1) / 20;
                        ResourcesManager.getInstance().unloadGameTextures();
                        scene.unloadScene();
                        ResourcesManager.getInstance().checkpointBoundCamera = -1;
                        ResourcesManager.getInstance().revivalBoundCamera = -1;
                        SceneManager.getInstance().loadLevelSelectScene(rmanager.engine, true);
                    }
                }
                return true;
            }
        };
        // Next level loads currentLevel + 1 after the same camera reset and texture unload as the
        // select button.
        nextlvl = new ButtonSprite(center + 200, 85, rmanager.arrow150_button_region, vbom) {
            boolean canExecute = false;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    if (ResourcesManager.getInstance().bubble_sound != null)
                        ResourcesManager.getInstance().bubble_sound.play();
                    canExecute = true;
                    return true;
                } else if (pSceneTouchEvent.isActionUp()) {
                    if (canExecute) {
                        rmanager.activity.showFullAds();
                        rmanager.activity.hideBanner();
                        rmanager.camera.setBounds(0, 0, ResourcesManager.getInstance().WIDTH, 704);
                        rmanager.camera.setChaseEntity(null);
                        rmanager.camera.setCenter(ResourcesManager.getInstance().WIDTH / 2, 352);
                        ResourcesManager.getInstance().unloadGameTextures();
                        scene.unloadScene();
                        ResourcesManager.getInstance().checkpointBoundCamera = -1;
                        ResourcesManager.getInstance().revivalBoundCamera = -1;
                        SceneManager.getInstance().loadGameScene(rmanager.engine, currentLevel + 1, true);
                    }
                }
                return true;
            }
        };

        // Leaderboard button at y 520, later scaled to 0.7, which opens the leaderboard through
        // the activity.
        leaderBoardButton = new ButtonSprite(center + 60, 520, rmanager.watch_button_region, vbom) {
            boolean canExecute = false;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    if (ResourcesManager.getInstance().bubble_sound != null)
                        ResourcesManager.getInstance().bubble_sound.play();
                    canExecute = true;
                    return true;
                } else if (pSceneTouchEvent.isActionUp()) {
                    if (canExecute) {
                        rmanager.activity.showLeaderboard();
                    }
                }
                return true;
            }
        };
        // Opens the store page for this app's package through a market: URI. Any exception is
        // ignored, so the tap does nothing if no app can handle the intent.
        rateButton = new ButtonSprite(center - 60, 520, rmanager.rate_button_region, vbom) {
            boolean canExecute = false;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    if (ResourcesManager.getInstance().bubble_sound != null)
                        ResourcesManager.getInstance().bubble_sound.play();
                    canExecute = true;
                    return true;
                } else if (pSceneTouchEvent.isActionUp()) {
                    if (canExecute) {
                        try {
                            ResourcesManager.getInstance().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ResourcesManager.getInstance().activity.getPackageName())));
                        } catch (Exception e) {
                        }
                    }
                }
                return true;
            }
        };
        // Requests a video ad with the given flags; the button pulses through the modifier below.
        watchButton = new ButtonSprite(center + 190, 524, rmanager.addCoinsBonus_button_region, vbom) {
            boolean canExecute = false;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    if (ResourcesManager.getInstance().bubble_sound != null)
                        ResourcesManager.getInstance().bubble_sound.play();
                    canExecute = true;
                    return true;
                } else if (pSceneTouchEvent.isActionUp()) {
                    if (canExecute) {
                        ResourcesManager.getInstance().activity.showVideoAds(true, false, false, false, false);
                    }
                }
                return true;
            }
        };
        // Endless pulse between scale 0.64 and 0.7, half a second each way.
        watchButton.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.64f, 0.7f), new ScaleModifier(0.5f, 0.7f, 0.64f))));
        shareButton = new ButtonSprite(center - 190, 520, rmanager.share_button_region, vbom) {
            boolean canExecute = false;

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (pSceneTouchEvent.isActionDown()) {
                    if (ResourcesManager.getInstance().bubble_sound != null)
                        ResourcesManager.getInstance().bubble_sound.play();
                    canExecute = true;
                    return true;
                } else if (pSceneTouchEvent.isActionUp()) {
                    if (canExecute) {
                        rmanager.activity.shareLinkGame();
                    }
                }
                return true;
            }
        };

        // The buttons stay hidden until showButton() runs at the end of the count-up.
        for (ButtonSprite button : new ButtonSprite[]{restart, select, nextlvl, leaderBoardButton, rateButton, watchButton, shareButton})
            button.setVisible(false);
        // Same kind of pulse for the share button, between 0.6 and 0.56.
        shareButton.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.6f, 0.56f), new ScaleModifier(0.5f, 0.56f, 0.6f))));

        // Attach order sets draw order; the buttons are drawn over the panel and stars.
        attachChild(restart);
        attachChild(select);
        attachChild(nextlvl);
        leaderBoardButton.setScale(0.7f);
        rateButton.setScale(0.7f);
        attachChild(leaderBoardButton);
        attachChild(rateButton);
        attachChild(watchButton);
        attachChild(shareButton);

        // The touch areas go on the game scene, not on this window, because the scene dispatches
        // touch events to its registered areas.
        scene.registerTouchArea(restart);
        scene.registerTouchArea(select);
        scene.registerTouchArea(nextlvl);
        scene.registerTouchArea(leaderBoardButton);
        scene.registerTouchArea(rateButton);
        scene.registerTouchArea(watchButton);
        scene.registerTouchArea(shareButton);

    }

    /**
     * Called once by the count-up timer when the count reaches the score.
     */
    private void showButton() {
        restart.setVisible(true);
        select.setVisible(true);
        nextlvl.setVisible(true);

        leaderBoardButton.setVisible(true);
        rateButton.setVisible(true);
        watchButton.setVisible(true);
        shareButton.setVisible(true);
    }

    /**
     * Shows the window for a finished level. score is compared with maxScore to rate stars; coins,
     * killed, blocksDestroyed and hiddenBlocks feed the stored totals. The window attaches itself
     * to scene at the end.
     */
    public void display(final GameScene scene, Camera camera, final int level, final int score, final int maxScore, final int coins, final int killed, final int blocksDestroyed, final int hiddenBlocks) {
        ResourcesManager.getInstance().checkpointReached = false;
        ResourcesManager.getInstance().gameFinishedInApp = true;
        bestScore = "0";
        SharedPreferences sp = ResourcesManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // Every 20th level writes an unlock flag with key "world_unlocked" + (level / 21 + 1):
        // level 20 gives 0 + 1 = 1, level 40 gives 1 + 1 = 2 and level 60 gives 2 + 1 = 3.
        // commit() writes synchronously.
        if (level % 20 == 0) {
            sp.edit().putBoolean("world_unlocked" + (level / 21 + 1), true).commit();
        }
        final int world = (level - 1) / 20;
        // Each world key stores entries of the form "score,rate;". Slot i holds level world * 20 +
        // i + 1.
        String prefKey = "points" + world;
        String newPoints = "";
        String points = sp.getString(prefKey, "");
        // Splitting an empty string yields one empty element, which is why the check below tests
        // pointsArray[0] for "".
        String[] pointsArray = points.split(";");


        // The "play_games" file holds running totals. This run's score, kills, destroyed blocks
        // and hidden blocks are added to the stored values, while coins are stored as passed in,
        // not added.
        SharedPreferences sp2 = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp2.edit();
        int totalScore = sp2.getInt("totalScoreGP", 0) + score;
        int totalKilled = sp2.getInt("enemiesKilledGP", 0) + killed;
        int totalDestroyed = sp2.getInt("blocksDestroyedGP", 0) + blocksDestroyed;
        int totalHidden = sp2.getInt("hiddenBlocksGP", 0) + hiddenBlocks;
        int levelCompleted = 0;
        // Counts the stored entries of worlds 0 to 3, skipping empty strings that would otherwise
        // count as one. The count is read before this run's entry is written below, so it reflects
        // the stored state before this completion.
        for (int i = 0; i < 4; i++) {
            String pk = "points" + i;
            String worldPoints = sp.getString(pk, "");
            if (worldPoints.equals(""))
                continue;
            levelCompleted += worldPoints.split(";").length;
        }
        Log.e("aa", "" + levelCompleted);
        ed.putInt("levelsFinishedGP", levelCompleted);
        ed.putInt("totalScoreGP", totalScore);
        ed.putInt("coinsCollectedGP", coins);
        ed.putInt("enemiesKilledGP", totalKilled);
        ed.putInt("blocksDestroyedGP", totalDestroyed);
        ed.putInt("hiddenBlocksGP", totalHidden);
        ed.commit();
        // Slot of this level within its world, for example level 27 gives 26 % 20 = 6.
        int i = (level - 1) % 20;
        // No entry yet for this slot, so a new "score,rate;" is appended. Rating starts at 1 star,
        // becomes 2 at 50% of maxScore and 3 at 75%; with maxScore 2000, a score of 1000 earns 2
        // and 1500 earns 3. bestScore stays "0" in this branch.
        if (pointsArray.length < (i + 1) || pointsArray[0].equals("")) {
            int rate = 1;
            if (score >= (5.0f * maxScore / 10)) {
                rate = 2; //2 stars
                if (score >= (7.5f * maxScore / 10)) {
                    rate = 3;
                }
            }
            newPoints = points + score + "," + rate + ";";
        } else {
            // An entry exists, so its score becomes bestScore. The slot is replaced and the string
            // rebuilt with trailing semicolons only when the new score is strictly higher; an
            // equal or lower score keeps the stored string unchanged.
            bestScore = pointsArray[i].split(",")[0];
            if (score > Integer.parseInt(bestScore)) {
                int rate = 1;
                if (score >= (5.0f * maxScore / 10)) {
                    rate = 2; //2 stars
                    if (score >= (7.5f * maxScore / 10)) {
                        rate = 3;
                    }
                }
                pointsArray[i] = score + "," + rate;
                for (String str : pointsArray) {
                    newPoints += str + ";";
                }
            } else {
                newPoints = points;
            }
        }
        sp.edit().putString(prefKey, newPoints).apply();
        //leader board
        ResourcesManager.getInstance().activity.submitLeaderboard(totalScore);


        // The first star always shows as earned; the other two start unearned and are lit by the
        // timer.
        star1.setCurrentTileIndex(0);
        star2.setCurrentTileIndex(1);
        star3.setCurrentTileIndex(1);

        Text text = new Text(center, 400, ResourcesManager.getInstance().font, ResourcesManager.getInstance().activity.getString(R.string.levelcomplete), new TextOptions(HorizontalAlign.CENTER), ResourcesManager.getInstance().vbom);

        attachChild(text);
        // An AndEngine Text sizes its buffer from its initial string, so the 20-character
        // placeholder reserves room for the longer label set on each tick.
        final Text scoreText = new Text(center, 315, ResourcesManager.getInstance().font, "00000000000000000000", new TextOptions(HorizontalAlign.LEFT), ResourcesManager.getInstance().vbom);
        scoreText.setScale(0.6f);
        scoreText.setText("0");

        attachChild(scoreText);


        // Uses the "levels" preferences to count completions for the rating prompt.
        showAds(sp);
        // Repeats every 0.05 s until it clears itself.
        scoreText.registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback() {
            // The score counts up over about 40 ticks of 0.05 s, roughly two seconds. For example,
            // a score of 4000 adds 100 per tick. A score under 40 adds 1, so the count still ends.
            int increase = Math.max(1, score / 40);
            int counter = 0;

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {

                // Stars light as the running count passes the same 50% and 75% thresholds used for
                // the stored rating.
                counter = counter + increase;
                if (counter >= (5.0f * maxScore / 10)) {
                    star2.setCurrentTileIndex(0);
                    if (counter >= (7.5f * maxScore / 10)) {
                        star3.setCurrentTileIndex(0);
                    }
                }
                // Clamps the overshoot so the final text shows the exact score. With score 4000
                // and increase 100, tick 40 shows 4000 and tick 41 reaches 4100, which is clamped
                // and ends the count.
                if (counter > score) {
                    counter = score;

                    //execute once per game
                    if (score > Integer.parseInt(bestScore)) {
                        // The high-score sound is delayed half a second and is registered on the
                        // window, not on scoreText. It therefore survives the clearUpdateHandlers
                        // call below.
                        LevelCompleteWindow.this.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(TimerHandler pTimerHandler) {
                                if (ResourcesManager.getInstance().highScore_sound != null)
                                    ResourcesManager.getInstance().highScore_sound.play();

                            }
                        }));
                    }

                    // Removing the handlers stops this repeating timer, so this block runs once;
                    // the rest of the current tick still sets the final text.
                    scoreText.clearUpdateHandlers();
                    showButton();

                }
                // The label is a localized prefix, a tab and the count; x is reset to the window
                // midpoint on every tick.
                scoreText.setText(ResourcesManager.getInstance().activity.getString(R.string.score1) + "\t" + counter);
                scoreText.setX(center);
            }
        }));

        // The buttons are created now but stay hidden until the count-up finishes.
        attachButtons(ResourcesManager.getInstance(), scene, level);
        // Removing the HUD and the chase entity keeps the camera still while the window is shown.
        camera.setHUD(null);
        camera.setChaseEntity(null);
        Log.e("a", camera.getCenterX() + "  " + camera.getCenterY());
        // The window is placed at the camera's centre, 80 units higher on y.
        setPosition(camera.getCenterX(), camera.getCenterY() + 80);
        scene.registerTouchArea(star1);
        // Attaching to the scene makes the window and all its children draw.
        scene.attachChild(this);
    }

    /**
     * Asks once for a rating until the user accepts. The dialog is built on the Android UI thread,
     * where dialogs must be created. Later only dismisses it; Rate stores gameRated, so neither
     * this dialog nor the counter in showAds() runs again, and then opens the store page. Because
     * the dialog can't be cancelled, one of the two buttons must be pressed.
     */
    private void showRateDialog(final SharedPreferences pref) {
        if (!pref.getBoolean("gameRated", false)) {
            ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
                public void run() {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

                    dialog.setMessage(ResourcesManager.getInstance().activity.getString(R.string.rate));
                    dialog.setNegativeButton(activity.getString(R.string.later_button), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    dialog.setPositiveButton(activity.getString(R.string.rate_button), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.cancel();
                            pref.edit().putBoolean("gameRated", true).apply();
                            try {
                                ResourcesManager.getInstance().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ResourcesManager.getInstance().activity.getPackageName())));
                            } catch (Exception e) {
                            }
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                }
            });
        }
    }

    /**
     * Cycles M_ADS_COUNT from 0 to ads_count - 1, and the dialog opens when the stored count
     * equals ads_count - 1 before the increment. With ads_count 5, counts 0 to 3 show nothing,
     * count 4 shows the dialog and wraps back to 0, so it appears every fifth completion.
     * ads_count must be positive for the modulo.
     */
    private void showAds(SharedPreferences pref) {
        if (!pref.getBoolean("gameRated", false)) {
            if (pref.getInt("M_ADS_COUNT", 0) == (ResourcesManager.getInstance().ads_count - 1)) {
                showRateDialog(pref);
            }

            pref.edit().putInt("M_ADS_COUNT", (pref.getInt("M_ADS_COUNT", 0) + 1) % ResourcesManager.getInstance().ads_count).apply();
        }
    }

}
