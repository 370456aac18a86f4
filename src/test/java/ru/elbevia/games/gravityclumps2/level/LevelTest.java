/*
 * Robolectric test that turns a level description into a Level over a 480 x 640 area and checks
 * the Box2D bodies of its lines. initialize gives the level a Resources with its own texture and a
 * zero-gravity world, so each test starts without shared state. Four border lines always come
 * first, and then one line for each "L" entry in the description. Each body is checked for its
 * centre, its angle, and the restitution and friction that follow from the entry's element type. A
 * second test draws line images with native graphics and reads a corner pixel to see whether the
 * line ends are rounded.
 */
package ru.elbevia.games.gravityclumps2.level;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ru.elbevia.games.gravityclumps2.entity.ElementType;
import ru.elbevia.games.gravityclumps2.entity.line.LineEntity;
import ru.elbevia.games.gravityclumps2.source.LineTextureSource;
import ru.elbevia.games.gravityclumps2.utils.Resources;

/** A level's description becomes borders and line bodies along their segments. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    private Level initialize(String pDescription) {
        Resources resources = new Resources(null, mContext);
        resources.mBuildableTexture = new BuildableTexture(1024, 256, TextureOptions.DEFAULT);
        Level level = new Level();
        // 480 and 640 are the width and height that the borders follow: border 0 is centred at
        // (240, 640), on the bottom edge, and border 3 at (480, 320), on the right edge.
        level.initialize(pDescription, resources, new PhysicsWorld(new Vector2(0, 0), false), mContext, 480, 640);
        return level;
    }

    /** Centre in pixels and angle in degrees, modulo 180, of a line's body. */
    private static void assertBody(LineEntity pLine, float pX, float pY, float pDegrees, float pRestitution,
            float pFriction) {
        Body body = pLine.getBody();
        // Body positions are in metres; multiplying by 32 pixels per metre gives pixels, with half
        // a pixel of tolerance.
        assertEquals(pX, body.getPosition().x * 32, 0.5f);
        assertEquals(pY, body.getPosition().y * 32, 0.5f);
        // Java's % keeps the sign, so the angle is folded into [0, 180): -90 gives -90 % 180 =
        // -90, then +180 = 90, then % 180 = 90. A segment drawn in either direction thus gives the
        // same angle.
        assertEquals(pDegrees, ((Math.toDegrees(body.getAngle()) % 180) + 180) % 180, 0.5f);
        assertEquals(pRestitution, body.getFixtureList().get(0).getRestitution(), 1e-6f);
        assertEquals(pFriction, body.getFixtureList().get(0).getFriction(), 1e-6f);
    }

    @Test
    public void linesFollowTheBordersThenTheDescription() {
        // Entries are "L x1 y1 x2 y2 TYPE" separated by ";". The empty entry between ";;" makes no
        // line, so the count is 4 borders + 3.
        Level level = initialize("L 10 20 300 20 SIMPLE;;L 100 100 100 400 ELASTIC;L 100 100 300 300 SLIPPERY");
        assertEquals(7, level.getLines().size());
        // Borders get SIMPLE's restitution 0.3 and friction 0.5.
        assertBody(level.getLines().get(0), 240, 640, 0, 0.3f, 0.5f);
        assertBody(level.getLines().get(3), 480, 320, 90, 0.3f, 0.5f);
        // (10,20) to (300,20) gives its midpoint (155, 20), horizontal.
        assertBody(level.getLines().get(4), 155, 20, 0, 0.3f, 0.5f);
        // (100,100) to (100,400) gives its midpoint (100, 250), vertical; ELASTIC gives
        // restitution 1.3 and no friction.
        assertBody(level.getLines().get(5), 100, 250, 90, 1.3f, 0f);
        // (100,100) to (300,300) gives its midpoint (200, 200) at 45 degrees; SLIPPERY keeps
        // SIMPLE's 0.3 restitution with zero friction.
        assertBody(level.getLines().get(6), 200, 200, 45, 0.3f, 0f);

        // With an empty description, only the four borders remain.
        assertEquals(4, initialize("").getLines().size());
    }

    /** A line image has rounded ends only when asked: its corner is clear then, else filled. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lineImageEndsFollowTheFlag() {
        // The top-left pixel lies outside a rounded end, so it is transparent there and opaque
        // with square ends. NATIVE mode makes the bitmap really drawn.
        assertEquals(0, Color.alpha(new LineTextureSource(ElementType.SIMPLE, 100, mContext, true).onLoadBitmap().getPixel(0, 0)));
        assertEquals(255, Color.alpha(new LineTextureSource(ElementType.SIMPLE, 100, mContext, false).onLoadBitmap().getPixel(0, 0)));
    }
}
