/*
 * Runs one level on a 480 x 640 portrait camera, built in the engine's order: engine, resources,
 * then the scene with its field, info text and a per-frame update handler. A released touch on the
 * field calls drop, which spends a bubble and adds a random clump as a dynamic circle body. While
 * mPlaying is set, each frame steps physics, then removeGroups flood-fills touching same-type
 * clumps and removeGroup scores them, then checkEnd saves on a win or waits for every body to
 * sleep before the loss menu. showMenu and hideMenu flip mPlaying and mPaused, which the touch
 * handler, the update handler and onKeyDown all read.
 */
package ru.elbevia.games.gravityclumps2.activity;

import android.content.Intent;
import android.hardware.SensorManager;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import ru.elbevia.games.gravityclumps2.entity.ClumpEntity;
import ru.elbevia.games.gravityclumps2.entity.ClumpType;
import ru.elbevia.games.gravityclumps2.level.Level;
import ru.elbevia.games.gravityclumps2.rating.GameInfo;
import ru.elbevia.games.gravityclumps2.scene.BaseScene;
import ru.elbevia.games.gravityclumps2.service.LevelServiceImpl;
import ru.elbevia.games.gravityclumps2.utils.GlobalVariables;
import ru.elbevia.games.gravityclumps2.utils.Resources;

/**
 * The level screen: clumps dropped into the level's lines, groups of one colour vanish for
 * points until the level's needed score is reached or the bubbles run out.
 */
public class GameActivity extends PrtScActivity {
    /* Constants. */
    private static final int CAMERA_WIDTH = 480;
    /**
     * With CAMERA_WIDTH this fixes the 3:4 camera the ratio policy keeps; drop clamps x to the
     * width, and showMenu scales the fade to both.
     */
    private static final int CAMERA_HEIGHT = 640;
    /* Layers: background, field (lines, clumps, texts), menu. */
    private static final int LAYER_FIELD = 1;
    /* Clumps drop just inside the borders, which are 7 px thick inside the field. */
    private static final float INSIDE_BORDER = 8;
    /**
     * With CLUMP_SCORE of 10, the smallest group that goes, three clumps, is worth 30 points.
     */
    private static final int MIN_GROUP = 3;
    private static final int CLUMP_SCORE = 10;
    /* Menu items stand 75 px apart, as in their atlas. */
    private static final int MENU_ITEM_HEIGHT = 75;
    /* Menu actions besides a level number to open. */
    private static final int EXIT = 0;
    /**
     * Level ids start at 1, so 0 and -1 can never be mistaken for a level to open.
     */
    private static final int CONTINUE = -1;
    /**
     * Density 1, elasticity 0.2 and friction 0.5, shared by every clump body.
     */
    private static final FixtureDef CLUMP_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 0.2f, 0.5f);

    /* Members. */
    private Camera mCamera;
    /**
     * Textures and fonts loaded once in onLoadResources; the scene, the level, the clumps and the
     * menus all draw from it.
     */
    private Resources mTEnv;
    /**
     * Saved progress; checkEnd writes the best score and the next unlocked level into it.
     */
    private GameInfo mInfoGame;
    /**
     * Level number from the intent, 1 when absent; mLevelId - 1 indexes currentScore.
     */
    private int mLevelId;
    private Level mLevel;
    private PhysicsWorld mPhysicsWorld;
    private Scene mScene;
    private IEntity mField;
    private ChangeableText mInfoText;
    /**
     * Every clump still on the field; removeGroup takes gone ones out and checkEnd scans it for
     * awake bodies.
     */
    private final ArrayList<ClumpEntity> mClumps = new ArrayList<ClumpEntity>();
    private int mScore;
    private int mNeedScore;
    private int mBubbles;
    /* False while a menu is shown. */
    private boolean mPlaying = true;
    /**
     * Set only while the pause menu, the one with Continue, is shown; Back uses it to tell that
     * menu from the end menus.
     */
    private boolean mPaused;

    @Override
    public Engine onLoadEngine() {
        // Read here because onLoadScene needs it for the level's data.
        mLevelId = getIntent().getIntExtra("levelId", 1);
        this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsSound(true));
    }

    @Override
    public void onLoadResources() {
        mTEnv = new Resources(mEngine, GameActivity.this);
        mTEnv.loadResources();
    }

    @Override
    public Scene onLoadScene() {
        // Logs the frame rate while the engine runs.
        this.mEngine.registerUpdateHandler(new FPSLogger());

        mInfoGame = new GameInfo(GameActivity.this);
        // Three layers: 0 holds the background, 1 the field, the last one the menu.
        mScene = new BaseScene(3, mCamera, mTEnv) {
            @Override
            public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
                // Menu items come first; a release on the field drops a clump.
                if (!super.onSceneTouchEvent(pSceneTouchEvent) && mPlaying
                        && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    // Only x is used: every clump starts at the top border.
                    drop(pSceneTouchEvent.getX());
                }
                // Every touch is consumed, handled or not.
                return true;
            }
        };
        mScene.getFirstChild().attachChild(new Sprite(0, 0, mTEnv.getBg()));
        mField = mScene.getChild(LAYER_FIELD);

        // Gravity points down the screen; the second argument lets bodies sleep, which checkEnd
        // waits for after the last bubble.
        mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), true);
        LevelServiceImpl levelService = LevelServiceImpl.getInstance();
        // Bubbles and needed score are read before the level's lines are built from its
        // description.
        mBubbles = levelService.loadBubbleCount(this, mLevelId);
        mNeedScore = levelService.loadNeedScore(this, mLevelId);
        mLevel = new Level();
        mLevel.initialize(levelService.loadDescription(this, mLevelId), mTEnv, mPhysicsWorld, this, CAMERA_WIDTH, CAMERA_HEIGHT);
        mLevel.createLines(mScene, mField, true);

        // Room for 32 characters; "Score 30/30  Bubbles 27" takes 23, so larger numbers still fit.
        mInfoText = new ChangeableText(16, 16, mTEnv.mComboTextFont, "", 32);
        mField.attachChild(mInfoText);
        updateInfo();

        mScene.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                // Physics, clumping and the end of the level stand still while a menu is shown.
                if (mPlaying) {
                    // Physics steps first so grouping sees this frame's positions, and checkEnd
                    // runs after removal so a group reaching the needed score wins in the same
                    // frame.
                    mPhysicsWorld.onUpdate(pSecondsElapsed);
                    removeGroups();
                    checkEnd();
                }
            }

            @Override
            public void reset() {
            }
        });
        return mScene;
    }

    @Override
    public boolean isLandscape() {
        return false;
    }

    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
        // Back pauses the play, and goes on from the pause; the end menus wait for a choice.
        if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (mPlaying) {
                showMenu(true, false);
            } else if (mPaused) {
                hideMenu();
            }
            // Back is always consumed, so it never reaches the base class, even on an end menu
            // where it does nothing.
            return true;
        }
        return super.onKeyDown(pKeyCode, pEvent);
    }

    private void updateInfo() {
        mInfoText.setText("Score " + mScore + "/" + mNeedScore + "  Bubbles " + mBubbles);
    }

    private void drop(float pX) {
        // Drops stop once the bubbles are spent; the touch is then ignored.
        if (mBubbles <= 0) {
            return;
        }
        // Uses the shared random source; tests seed it just before a drop to fix the colour.
        final ClumpType type = ClumpType.values()[GlobalVariables.random.nextInt(ClumpType.values().length)];
        // The array must list regions in ClumpType's declaration order, since the ordinal picks
        // one.
        final TiledTextureRegion region = new TiledTextureRegion[] {mTEnv.mRedClumpTextureRegion,
                mTEnv.mGreenClumpTextureRegion, mTEnv.mBlueClumpTextureRegion,
                mTEnv.mYellowClumpTextureRegion}[type.ordinal()];
        final float half = region.getTileWidth() / 2f;
        // Keeps the whole clump inside the borders: for a 32 px tile, x is clamped to 24..456, so
        // a tap at 5 drops at 24.
        final float x = Math.max(INSIDE_BORDER + half, Math.min(CAMERA_WIDTH - INSIDE_BORDER - half, pX));
        // The sprite's left edge sits half a tile left of the clamped centre.
        final ClumpEntity clump = new ClumpEntity(x - half, INSIDE_BORDER, region, type);
        // The connector copies the body's position and rotation onto the sprite every step.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(clump, PhysicsFactory.createCircleBody(
                mPhysicsWorld, clump, BodyDef.BodyType.DynamicBody, CLUMP_FIXTURE_DEF), true, true));
        mField.attachChild(clump);
        mClumps.add(clump);
        mBubbles--;
        updateInfo();
    }

    /**
     * Clumps of one type that touch, directly or through each other, form a group; a group of
     * MIN_GROUP or more goes.
     */
    private void removeGroups() {
        // A working copy shrinks as clumps are grouped, leaving mClumps untouched until
        // removeGroup.
        final ArrayList<ClumpEntity> rest = new ArrayList<ClumpEntity>(mClumps);
        while (!rest.isEmpty()) {
            final ArrayList<ClumpEntity> group = new ArrayList<ClumpEntity>();
            group.add(rest.remove(0));
            // The group grows while this loop runs, so new members are searched in turn: if A
            // touches B and B touches C, C joins through B though A never touches it.
            for (int i = 0; i < group.size(); i++) {
                for (Iterator<ClumpEntity> it = rest.iterator(); it.hasNext();) {
                    final ClumpEntity other = it.next();
                    if (other.getClumpType() == group.get(i).getClumpType() && group.get(i).collidesWith(other)) {
                        group.add(other);
                        it.remove();
                    }
                }
            }
            // Smaller groups are simply dropped from the working copy and stay on the field.
            if (group.size() >= MIN_GROUP) {
                removeGroup(group);
            }
        }
    }

    private void removeGroup(ArrayList<ClumpEntity> pGroup) {
        float x = 0;
        float y = 0;
        for (ClumpEntity clump : pGroup) {
            clump.setDie(true);
            // Dividing each centre by the count averages them: centres at x 100, 110 and 120 give
            // 110.
            x += clump.getCenterX() / pGroup.size();
            y += clump.getCenterY() / pGroup.size();
            mField.detachChild(clump);
            // The connector must be looked up before it is unregistered; its body is then
            // destroyed so nothing of the clump stays in the world.
            final PhysicsConnector connector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(clump);
            mPhysicsWorld.unregisterPhysicsConnector(connector);
            mPhysicsWorld.destroyBody(connector.getBody());
            mClumps.remove(clump);
        }
        // Ten points a clump: a group of 4 scores 40.
        final int points = CLUMP_SCORE * pGroup.size();
        mScore += points;
        updateInfo();

        // The combo text rises from the group and goes after a second.
        final Text combo = new Text(x, y, mTEnv.mComboTextFont, "+" + points) {
            private float mAge;

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                // Rises FLY_TEXT_SPEED pixels per second, scaled by the frame time.
                setPosition(getX(), getY() - GlobalVariables.FLY_TEXT_SPEED * pSecondsElapsed);
                mAge += pSecondsElapsed;
                // True only on the frame whose age first reaches one second, so the detach is
                // posted once.
                if (mAge >= 1 && mAge - pSecondsElapsed < 1) {
                    final Text self = this;
                    // The detach runs later through the scene instead of from inside this text's
                    // own update.
                    mScene.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            mField.detachChild(self);
                        }
                    });
                }
            }
        };
        // Re-centred on the group now that the text's size is known.
        combo.setPosition(x - combo.getWidth() / 2, y - combo.getHeight() / 2);
        mField.attachChild(combo);
    }

    private void checkEnd() {
        if (mScore >= mNeedScore) {
            // Level 1 is index 0.
            final int index = mLevelId - 1;
            // Keeps the best score, so a weaker replay never lowers it.
            mInfoGame.currentScore[index] = Math.max(mInfoGame.currentScore[index], mScore);
            final boolean hasNext = mLevelId < Level.LEVEL_COUNT;
            // A negative score marks a level locked, so 0 opens the next one; the bounds check
            // skips this on the last level.
            if (hasNext && mInfoGame.currentScore[mLevelId] < 0) {
                mInfoGame.currentScore[mLevelId] = 0;
            }
            // Never lowers the furthest level and never passes LEVEL_COUNT: winning level 1 makes
            // it at least 2.
            mInfoGame.lastOpenLevel = Math.max(mInfoGame.lastOpenLevel, Math.min(mLevelId + 1, Level.LEVEL_COUNT));
            mInfoGame.recalcScores();
            mInfoGame.save();
            // showMenu clears mPlaying, so this check does not run again.
            showMenu(false, hasNext);
        } else if (mBubbles == 0) {
            for (ClumpEntity clump : mClumps) {
                if (mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(clump).getBody().isAwake()) {
                    return;
                }
            }
            showMenu(false, false);
        }
    }

    /**
     * Fades the field and stacks the menu items in the middle: Continue while paused, Next level
     * after a win with a level left, then Restart and Exit.
     */
    private void showMenu(boolean pPause, boolean pNext) {
        mPlaying = false;
        mPaused = pPause;
        // The last layer holds the menu; hideMenu empties it again.
        final IEntity layer = mScene.getLastChild();
        final Sprite fade = new Sprite(0, 0, mTEnv.mFadeBgTexture);
        // Stretches the fade texture to the full camera size.
        fade.setScaleX(CAMERA_WIDTH / fade.getWidth());
        fade.setScaleY(CAMERA_HEIGHT / fade.getHeight());
        fade.setPosition(mCamera.getCenterX() - fade.getWidth() / 2, mCamera.getCenterY() - fade.getHeight() / 2);
        layer.attachChild(fade);

        int i = 0;
        // Three items with Continue or Next, otherwise two; with three and a centre of 320, top is
        // 207.5 and items sit at 207.5, 282.5 and 357.5.
        final float top = mCamera.getCenterY() - MENU_ITEM_HEIGHT * (pPause || pNext ? 3 : 2) / 2f;
        if (pPause) {
            addMenuItem(layer, mTEnv.mContinueMenuItem, top + MENU_ITEM_HEIGHT * i++, CONTINUE);
        }
        if (pNext) {
            // The action is the next level's id, so leave opens it directly.
            addMenuItem(layer, mTEnv.mNextLevelMenuItem, top + MENU_ITEM_HEIGHT * i++, mLevelId + 1);
        }
        // Restart passes the current id, so leave starts this same level again.
        addMenuItem(layer, mTEnv.mRestartMenuItem, top + MENU_ITEM_HEIGHT * i++, mLevelId);
        addMenuItem(layer, mTEnv.mExitMenuItem, top + MENU_ITEM_HEIGHT * i, EXIT);
    }

    private void addMenuItem(IEntity pLayer, TextureRegion pRegion, float pY, final int pAction) {
        final Sprite item = new Sprite(mCamera.getCenterX() - pRegion.getWidth() / 2f, pY, pRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Acts only on release; the press is still consumed.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    if (pAction == CONTINUE) {
                        hideMenu();
                    } else {
                        leave(pAction);
                    }
                }
                return true;
            }
        };
        pLayer.attachChild(item);
        // Without registering, the scene would not route touches to the item.
        mScene.registerTouchArea(item);
    }

    private void hideMenu() {
        // Removes the menu items' touch areas so hidden items no longer react.
        mScene.clearTouchAreas();
        mScene.getLastChild().detachChildren();
        mPaused = false;
        mPlaying = true;
    }

    /**
     * Leaves the level: pLevelId > 0 opens that level anew, EXIT goes back to level selection.
     */
    private void leave(int pLevelId) {
        // The level's content is taken off the field before this screen goes.
        mLevel.destroy(mField);
        if (pLevelId != EXIT) {
            startActivity(new Intent(this, GameActivity.class).putExtra("levelId", pLevelId));
        }
        // Finishes in both cases, so a restart replaces this screen rather than stacking on it.
        finish();
    }
}
