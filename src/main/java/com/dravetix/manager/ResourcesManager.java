/*
 * Keeps one process-wide instance of what the scenes share: the engine, activity, camera, vertex
 * buffer manager, font, sounds and texture regions. prepareManager must run before any load
 * method, since each opens assets through the stored activity. Menu and game regions live in
 * separate atlases, so the game atlas can be unloaded while the level select keeps its tiles.
 * Public fields also carry state from one scene to the next, such as the world the level select
 * opens on.
 */
package com.dravetix.manager;

import android.graphics.Typeface;
import android.util.Log;

import com.dravetix.GameActivity;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.io.IOException;

import static org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createFromAsset;
import static org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset;

public class ResourcesManager {
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    /**
     * The camera covers 0..1280 by 0..720, so its centre starts at (640, 360).
     */
    public final int WIDTH = 1280, HEIGHT = 720;
    public final int dialogrectwidth = 640, dialogrectheight = 560;
    // The rate prompt shows on every ads_count-th completion; a watched video pays coins_bonus.
    public final int ads_count = 5, coins_bonus = 100;

    public Engine engine;
    public GameActivity activity;
    public BoundCamera camera;
    public VertexBufferObjectManager vbom;

    public Font font;
    public Sound bubble_sound, highScore_sound;
    public TiledTextureRegion levels_region, complete_stars_region;
    public TextureRegion restart_button_region, selectlevel_button_region, arrow150_button_region,
            watch_button_region, rate_button_region, addCoinsBonus_button_region, share_button_region;
    private final BitmapTextureAtlas menuTextureAtlas = new BitmapTextureAtlas(), gameTextureAtlas = new BitmapTextureAtlas();

    /**
     * LevelSelectScene reads setLevelSelectWorld when it is built, so this must be set first;
     * world 1, for example, lists levels 21 to 40. Both camera fields start at -1.
     */
    public int setLevelSelectWorld, checkpointBoundCamera = -1, revivalBoundCamera = -1;
    public boolean checkpointReached, gameFinishedInApp;

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }

    public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
        INSTANCE.engine = engine;
        INSTANCE.activity = activity;
        INSTANCE.camera = camera;
        INSTANCE.vbom = vbom;
    }

    public void loadFontAndSounds() {
        font = new Font(Typeface.DEFAULT_BOLD, 48);
        // A missing asset is logged rather than thrown, so start-up goes on; a sound that was not
        // made yet stays null.
        try {
            bubble_sound = SoundFactory.createSoundFromAsset(activity, "sfx/bubble.ogg");
            highScore_sound = SoundFactory.createSoundFromAsset(activity, "sfx/highscore.ogg");
        } catch (IOException e) {
            Log.e("ResourcesManager", "sounds not loaded", e);
        }
    }

    public void loadMenuTextures() {
        // Two tiles across: LevelSelectScene shows tile 0 on an open level and tile 1 on a locked
        // one.
        levels_region = createTiledFromAsset(menuTextureAtlas, activity, "gfx/levels.png", 2, 1);
        menuTextureAtlas.load();
    }

    public void loadGameTextures() {
        complete_stars_region = createTiledFromAsset(gameTextureAtlas, activity, "gfx/stars.png", 2, 1);
        restart_button_region = createFromAsset(gameTextureAtlas, activity, "gfx/restart.png");
        selectlevel_button_region = createFromAsset(gameTextureAtlas, activity, "gfx/selectlevel.png");
        arrow150_button_region = createFromAsset(gameTextureAtlas, activity, "gfx/arrow150.png");
        watch_button_region = createFromAsset(gameTextureAtlas, activity, "gfx/watch.png");
        rate_button_region = createFromAsset(gameTextureAtlas, activity, "gfx/rate.png");
        addCoinsBonus_button_region = createFromAsset(gameTextureAtlas, activity, "gfx/addcoinsbonus.png");
        share_button_region = createFromAsset(gameTextureAtlas, activity, "gfx/share.png");
        // load() comes after every region is placed in the atlas.
        gameTextureAtlas.load();
    }

    public void unloadGameTextures() {
        // The menu atlas stays loaded, so the level select can still draw its tiles.
        gameTextureAtlas.unload();
    }
}
