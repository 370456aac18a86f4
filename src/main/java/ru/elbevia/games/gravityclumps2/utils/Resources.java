/*
 * Creates the game's textures, texture regions and fonts, hands them to the engine's texture and
 * font managers, and exposes them through public fields and getters. loadResources prepares the
 * in-game set: four clump tiles on one atlas, the combo font, menu item images, the fade and
 * background images, and a buildable texture. loadSelectLevelResource prepares the level selection
 * screen: background, preview block, stroke fonts, four button regions, button and score fonts,
 * and an arrow. Regions are placed on a texture before that texture goes to the manager. Image
 * names resolve under the gfx/ folder set in the constructor.
 */
package ru.elbevia.games.gravityclumps2.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Resources {

    /**
     * The long literal cast to int keeps its low 32 bits, giving 0xFFFFFF00: full alpha with red
     * and green at maximum. The other colour constants are truncated the same way.
     */
    public static final int STROKE_TEXT_COLOR = (int) 0xFFFFFFFFFFFFFF00L; // Yellow
    public static final int STROKE_TEXT_SIZE = 36;
    public static final int STROKE_TEXT_STROKE_COLOR = (int) 0xFFFFFFFFFFFF0000L; // Red
    public static final int STROKE_TEXT_STROKE_SIZE = 2;

    /**
     * Truncates to 0xFF888888, an opaque mid gray, which serves as both fill and stroke of the
     * shadow font.
     */
    public static final int SHADOW_STROKE_TEXT_COLOR = (int) 0xFFFFFFFFFF888888L; // Gray
    public static final int SHADOW_STROKE_TEXT_STROKE_COLOR = (int) 0xFFFFFFFFFF888888L; // Gray

    public static final int SCORE_TEXT_COLOR = (int) 0xFFFFFFFFFFFFFF00L; // Yellow
    public static final int SCORE_TEXT_SIZE = 21;
    public static final int SCORE_TEXT_STROKE_COLOR = (int) 0xFFFFFFFFFFFF0000L; // Red
    public static final int SCORE_TEXT_STROKE_SIZE = 1;

    public static final int COMBO_TEXT_COLOR = (int) 0xFFFFFFFFFFFFFF00L; // Yellow
    public static final int COMBO_TEXT_SIZE = 32;
    public static final int COMBO_TEXT_STROKE_COLOR = (int) 0xFFFFFFFFFFFF0000L; // Red
    public static final int COMBO_TEXT_STROKE_SIZE = 2;

    /**
     * Truncates to 0xFFFF00FF, opaque red plus blue.
     */
    public static final int BIG_INFO_TEXT_COLOR = (int) 0xFFFFFFFFFFFF00FFL; // Purple/Magenta
    public static final float BIG_INFO_TEXT_SIZE = 76;

    /**
     * Both are set once in the constructor; the loaders need the engine's managers and the context
     * to open assets.
     */
    public Context mContext;
    public Engine mEngine;

    //=================================
    // Textures
    //=================================
    public Texture mTexture;
    public Texture mDownBackgroundTexture;
    public BuildableTexture mBuildableTexture;
    public Texture mFontTexture;
    public TextureRegion mBgTexture;
    public TextureRegion mFadeBgTexture;
    public Texture mFontButtonTexture;
    public Texture mFontSelectedTexture;

    //=================================
    // Fonts
    //=================================
    public Font mFont;
    public Font mFontButton;
    public Font mFontSelected;
    public StrokeFont mFontScore;
    public Font mBigInfoTextFont;
    public Font mComboTextFont;

    public TextureRegion mArrowTextureRegion;

    //=================================
    // Tiled
    //=================================
    public TiledTextureRegion mRedClumpTextureRegion;
    public TiledTextureRegion mGreenClumpTextureRegion;
    public TiledTextureRegion mBlueClumpTextureRegion;
    public TiledTextureRegion mYellowClumpTextureRegion;

    /**
     * Filled by loadSelectLevelResource with four 75-pixel-square regions; every slot stays null
     * until then.
     */
    public TextureRegion[] mButtons = new TextureRegion[4];

    //Menu items
    public TextureRegion mContinueMenuItem;
    public TextureRegion mRestartMenuItem;
    public TextureRegion mExitMenuItem;
    public TextureRegion mNextLevelMenuItem;

    /**
     * Set by loadLevelPreviews, so getLevelPreviewTexture returns null before
     * loadSelectLevelResource runs.
     */
    private TextureRegion mLevelPreviewTexture;
    private Texture mStarsTexture;
    private Texture mButtonsTexture;
    private Texture mDeskTexture;
    private Texture mLaserTexture;
    /**
     * Set by loadFontResource; the shadow font stays null unless that was called with true.
     */
    private StrokeFont mStrokeTextFont;
    private StrokeFont mShadowStrokeTextFont;

    public Resources(Engine engine, Context context) {
        mEngine = engine;
        mContext = context;
        // The base path is static and shared by all TextureRegionFactory calls, so an asset name
        // such as bg.png resolves to gfx/bg.png.
        TextureRegionFactory.setAssetBasePath("gfx/");
    }

    /**
     * Regions are placed on each new texture first, and the textures are handed to the texture
     * manager afterwards in one call.
     */
    public void loadResources() {
        this.mTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // The four clump images share the 128x128 atlas at offsets (0,0), (0,64), (64,0) and
        // (64,64), one per quadrant. Each tiled region has one column and one row, so it holds a
        // single tile.
        this.mRedClumpTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mTexture, this.mContext, "red_clump.png", 0, 0, 1, 1);
        this.mGreenClumpTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mTexture, this.mContext, "green_clump.png", 0, 64, 1, 1);
        this.mBlueClumpTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mTexture, this.mContext, "blue_clump.png", 64, 0, 1, 1);
        this.mYellowClumpTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mTexture, this.mContext, "yellow_clump.png", 64, 64, 1, 1);

        //Combo text
        Texture comboTextFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        FontFactory.setAssetBasePath("font/");
        this.mComboTextFont = new StrokeFont(comboTextFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), COMBO_TEXT_SIZE, true, COMBO_TEXT_COLOR, COMBO_TEXT_STROKE_SIZE, COMBO_TEXT_STROKE_COLOR);

        //Menu items
        Texture menuItemsTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Menu items stack vertically 75 pixels apart, at y = 0, 75, 150 and 225, in one 512x512
        // texture.
        this.mContinueMenuItem = TextureRegionFactory.createFromAsset(menuItemsTexture, this.mContext, "continue_menu_item.png", 0, 0);
        this.mRestartMenuItem = TextureRegionFactory.createFromAsset(menuItemsTexture, this.mContext, "restart_menu_item.png", 0, 75);
        this.mExitMenuItem = TextureRegionFactory.createFromAsset(menuItemsTexture, this.mContext, "exit_menu_item.png", 0, 150);
        this.mNextLevelMenuItem = TextureRegionFactory.createFromAsset(menuItemsTexture, this.mContext, "next_level_menu_item.png", 0, 225);

        //Fade Texture
        Texture fadeBgTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFadeBgTexture = TextureRegionFactory.createFromAsset(fadeBgTexture, mContext, "fade_bg.png", 0, 0);

        // The background texture is loaded inside this helper, apart from the batch below.
        loadBackgroundResources();

        // One call hands the four textures to the manager, and the combo font is registered with
        // the font manager right after.
        this.mEngine.getTextureManager().loadTextures(this.mTexture, comboTextFontTexture, menuItemsTexture, fadeBgTexture);
        this.mEngine.getFontManager().loadFonts(this.mComboTextFont);

        // No image sources are added to this 1024x256 texture in this class before it is loaded.
        this.mBuildableTexture = new BuildableTexture(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mEngine.getTextureManager().loadTextures(this.mBuildableTexture);
    }

    /**
     * loadSelectLevelResource calls this too, so each call creates and loads a new background
     * texture and replaces mBgTexture.
     */
    private void loadBackgroundResources() {
        Texture bgTexture = new Texture(512, 1024, TextureOptions.DEFAULT);
        mBgTexture = TextureRegionFactory.createFromAsset(bgTexture, mContext, "bg.png", 0, 0);
        mEngine.getTextureManager().loadTextures(bgTexture);
    }

    /**
     * Loads background_block.png as the level preview region; loadTexture takes a single texture,
     * unlike loadTextures.
     */
    private void loadLevelPreviews() {
        Texture levelPreviewsTexture = new Texture(128, 128, TextureOptions.DEFAULT);
        this.mLevelPreviewTexture = TextureRegionFactory.createFromAsset(levelPreviewsTexture, this.mContext, "background_block.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(levelPreviewsTexture);
    }

    /**
     * Always builds the yellow-on-red stroke font; with loadShadowFont true it also builds a gray
     * shadow version of the same size and stroke width. Each font gets its own 256x256 texture,
     * loaded before the font is registered.
     */
    private void loadFontResource(boolean loadShadowFont) {
        FontFactory.setAssetBasePath("font/");

        //Stroke Text
        Texture strokeTextFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mStrokeTextFont = new StrokeFont(strokeTextFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), STROKE_TEXT_SIZE, true, STROKE_TEXT_COLOR, STROKE_TEXT_STROKE_SIZE, STROKE_TEXT_STROKE_COLOR);
        this.mEngine.getTextureManager().loadTextures(strokeTextFontTexture);
        this.mEngine.getFontManager().loadFont(this.mStrokeTextFont);

        if (loadShadowFont) {
            //Shadow Stroke Text
            Texture shadowStrokeTextFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            this.mShadowStrokeTextFont = new StrokeFont(shadowStrokeTextFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), STROKE_TEXT_SIZE, true, SHADOW_STROKE_TEXT_COLOR, STROKE_TEXT_STROKE_SIZE, SHADOW_STROKE_TEXT_STROKE_COLOR);
            this.mEngine.getTextureManager().loadTextures(shadowStrokeTextFontTexture);
            this.mEngine.getFontManager().loadFont(this.mShadowStrokeTextFont);
        }
    }

    private void loadSelectLevelControlResource() {
    }

    /**
     * Loads all necessary resources for "Select Level" activity
     */
    public void loadSelectLevelResource() {
        // Background, previews and both stroke fonts are loaded through their helpers before the
        // buttons and fonts for this screen below.
        loadBackgroundResources();
        loadLevelPreviews();
        loadFontResource(true);
        loadSelectLevelControlResource();

        //Buttons
        this.mButtonsTexture = new Texture(512, 128, TextureOptions.BILINEAR);
        // The returned region is discarded: the call only places buttons.png on the texture, and
        // the four regions are cut from it by hand below.
        TextureRegionFactory.createFromAsset(this.mButtonsTexture, this.mContext, "buttons.png", 0, 0);
        int w = 75;
        // Button i covers x from i*75 to i*75+75 at y 0; for example, button 3 spans 225 to 300 of
        // the 512-pixel width. The bound 4 matches the length of mButtons.
        for (int iButton = 0; iButton < 4; iButton++) {
            mButtons[iButton] = new TextureRegion(mButtonsTexture, iButton * w, 0, w, w);
        }

        //Font For Button
        mFontButtonTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The fill is Color.argb(128,255,255,255), white at half alpha, with a 2-pixel solid white
        // stroke at size 37.
        mFontButton = new StrokeFont(mFontButtonTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 37, true, Color.argb(128, 255, 255, 255), 2, Color.WHITE);

        this.mEngine.getTextureManager().loadTextures(this.mButtonsTexture, this.mFontButtonTexture);
        this.mEngine.getFontManager().loadFont(mFontButton);

        //Score Font
        mFontButtonTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mFontScore = new StrokeFont(mFontButtonTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), SCORE_TEXT_SIZE, true, SCORE_TEXT_COLOR,
                SCORE_TEXT_STROKE_SIZE, SCORE_TEXT_STROKE_COLOR);
        this.mEngine.getTextureManager().loadTextures(mFontButtonTexture);
        this.mEngine.getFontManager().loadFont(this.mFontScore);

        // mTexture now refers to the 128x64 arrow texture, replacing the clump atlas reference if
        // loadResources ran first.
        mTexture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mArrowTextureRegion = TextureRegionFactory.createFromAsset(mTexture, mContext, "arrow.png", 0, 0);

        mEngine.getTextureManager().loadTexture(mTexture);
    }

    public TextureRegion getLevelPreviewTexture() {
        return mLevelPreviewTexture;
    }

    /**
     * Returns null until loadFontResource has run.
     */
    public StrokeFont getStrokeTextFont() {
        return mStrokeTextFont;
    }

    /**
     * Null unless loadFontResource ran with true, which loadSelectLevelResource does.
     */
    public StrokeFont getShadowStrokeTextFont() {
        return mShadowStrokeTextFont;
    }

    /**
     * Returns null until loadResources or loadSelectLevelResource has run.
     */
    public TextureRegion getBg() {
        return mBgTexture;
    }
}
