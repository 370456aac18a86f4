/*
 * A singleton that builds line elements from a start and an end point. The caller-facing
 * createLine generates a texture for the type and length, pushes both endpoints outward, and hands
 * off to the other createLine. That method stretches a sprite to span the points, positions and
 * turns it through rotateBlock and, given a physics world, adds a static Box2D polygon body. A
 * PhysicsConnector ties the sprite to that body. createFixtureDef picks the body's material by
 * element type, and the nested TextureSource serves a ready bitmap as a texture source.
 */
package ru.elbevia.games.gravityclumps2.entity.line;

import android.content.Context;
import android.graphics.Bitmap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

import ru.elbevia.games.gravityclumps2.entity.DitherSprite;
import ru.elbevia.games.gravityclumps2.entity.ElementType;
import ru.elbevia.games.gravityclumps2.math.MathFunctions;
import ru.elbevia.games.gravityclumps2.source.LineTextureSource;
import ru.elbevia.games.gravityclumps2.utils.Resources;

public class LineFactory {
    private static LineFactory ourInstance = new LineFactory();
    /**
     * The arguments are density, elasticity and friction: SIMPLE has friction, ELASTIC has
     * restitution above 1 so bodies bounce off faster than they arrived, and SLIPPERY has none of
     * either. One instance of each is shared by every body built from it.
     */
    private static final FixtureDef SIMPLE_BLOCK_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2f, 0.3f, 0.5f);
    private static final FixtureDef ELASTIC_BLOCK_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2f, 1.3f, 0.0f);
    private static final FixtureDef SLIPPERY_BLOCK_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2f, 0.3f, 0.0f);

    public static LineFactory getInstance() {
        return ourInstance;
    }

    private LineFactory() {}

    public Sprite createLineSprite(Vector2 StartPoint, Vector2 FinalPoint, final TextureRegion textureRegion, Resources pResource, Context pContext){
        Sprite lLineSprite;

        lLineSprite = new DitherSprite(StartPoint.x, StartPoint.y, textureRegion);

        // The X scale stretches the texture width to the distance between the points; rotateBlock
        // runs before the Y scale is set, so its end-cap radius uses the sprite's current Y scale.
        float sc = StartPoint.dst(FinalPoint) / lLineSprite.getWidth();
        lLineSprite.setScaleX(sc);
        rotateBlock(lLineSprite, StartPoint, FinalPoint);
        lLineSprite.setScaleY(2);

        return lLineSprite;
    }

    private Body createLineBody(final PhysicsWorld pPhysicsWorld, Sprite pSprite, ElementType pType, float pFactor){
        final float rotation = pSprite.getRotation();
        // This is half the scaled width, less 15 pixels times the factor at each end, divided by
        // AndEngine's default 32 pixels per meter. A 200 px wide sprite with factor 1 gives (100 -
        // 15) / 32 = 2.65625 m; the half height 0.65625 / 3 = 0.21875 m is 7 px.
        float hwidth = (pSprite.getWidthScaled()*0.5f- 15*pFactor)/32;
        Vector2[] vertices = new Vector2[]{
                new Vector2(-hwidth,-0.65625f/3), new Vector2(+hwidth, -0.65625f/3),
                new Vector2(+hwidth, 0.65625f/3), new Vector2(-hwidth, 0.65625f/3)};

        final Body body = PhysicsFactory.createPolygonBody(pPhysicsWorld, pSprite, vertices, BodyDef.BodyType.StaticBody, createFixtureDef(pType));
        // The sprite's rotation is in degrees, while Box2D takes radians, so the body angle is
        // converted to match the drawn line.
        body.setTransform(body.getPosition(), (float) Math.toRadians(rotation));
        return body;

    }
    public LineEntity createLine(Vector2 StartPoint, Vector2 FinalPoint, final TextureRegion textureRegion,
                                 ElementType pType, float scaleY, final PhysicsWorld pPhysicsWorld, float pPhysFactor){

        LineEntity lLineEntity =new LineEntity();
        lLineEntity.setType(pType);
        final Sprite lLineSprite = new DitherSprite(StartPoint.x, StartPoint.y, textureRegion);
        lLineEntity.setSprite(lLineSprite);

        // The sprite scale is recomputed from the points this method receives; after the
        // caller-facing overload extends them, this is longer than that overload's scaleX.
        float spriteScale = MathFunctions.getInstance().distance(StartPoint, FinalPoint) / lLineSprite.getWidth();
        lLineSprite.setScaleX(spriteScale);
        rotateBlock(lLineSprite, StartPoint, FinalPoint);
        lLineSprite.setScaleY(scaleY);
        // Without a physics world the entity has only a sprite, and its body stays null.
        if (pPhysicsWorld != null) {
            final Body body = createLineBody(pPhysicsWorld, lLineSprite, pType, pPhysFactor);
            // The connector keeps the sprite's position and rotation in step with the body.
            pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(lLineSprite, body, true, true));
            lLineEntity.setBody(body);
        }
        return lLineEntity;

    }


    public LineEntity createLine(Vector2 StartPoint, Vector2 FinalPoint,
                                 ElementType pType, Resources pResource, Context pContext, final PhysicsWorld pPhysicsWorld, float scaleY, boolean pEdit){
        // The texture is generated for the type and for the point distance truncated to an int.
        ITextureSource src = new LineTextureSource(pType, (int) StartPoint.dst(FinalPoint), pContext, true);
        final TextureRegion textureRegion = TextureRegionFactory.createFromSource(pResource.mBuildableTexture, src);


        float dst = StartPoint.dst(FinalPoint);
        int width = textureRegion.getWidth();
        // 32 texture pixels are left out of the stretch: a 232 px texture over a distance of 200
        // gives scaleX = 200 / 200 = 1.
        width -= 32;
        float scaleX = dst / width;

            // Each endpoint moves outward along the line by 20 × scaleX, on copies so the caller's
            // vectors are left unchanged. Start (0,0) and end (200,0) with scaleX 1 become (-20,0)
            // and (220,0). scaleX then acts as the factor that trims 15 × scaleX px from each end
            // of the body.
            Vector2 dir = new Vector2(FinalPoint.x - StartPoint.x, FinalPoint.y - StartPoint.y).
                    nor().scl(10*2 * scaleX);

            FinalPoint = new Vector2(FinalPoint);
            FinalPoint.x += dir.x;
            FinalPoint.y += dir.y;

            StartPoint = new Vector2(StartPoint);
            StartPoint.x -= dir.x;
            StartPoint.y -= dir.y;


        return createLine( StartPoint,  FinalPoint,
                 textureRegion,
                 pType,  scaleY, pPhysicsWorld, scaleX);

    }

    protected void rotateBlock(Sprite lLineSprite, Vector2 StartPoint, Vector2 FinalPoint) {
        final float lBlockWidth = lLineSprite.getWidth();
        final float lBlockSquareHeight = lLineSprite.getHeight()*lLineSprite.getScaleY();
        final float lBlockCircleRadius = lBlockSquareHeight / 2f;
        // This is the distance from the sprite's center to the center of the rounded cap at either
        // end, in unscaled width.
        final float lRotateRadius = lBlockWidth / 2f - lBlockCircleRadius;

        final double degrees = MathFunctions.getInstance().angleBetweenVectors(
                new Vector2(1,0),
                new Vector2(FinalPoint.x - StartPoint.x, -(FinalPoint.y - StartPoint.y)));
        double angle = degrees;
        // A NaN angle, for example from identical points, is treated as 0 so the sprite stays
        // horizontal.
        if(Double.isNaN(degrees)) angle = 0;
        //передаём центр до первой окружности
        final Vector2 lCenterLeft = new Vector2(-lRotateRadius, 0);
        Vector2 lCenterRotated = MathFunctions.getInstance().rotateVector(lCenterLeft, angle);
        //передаём в центр системы координат
        lCenterRotated.x += lRotateRadius;
        //из-за различий в системах координат при повороте
        // x' = x * cos(a) - y * sin(a)
        // y' = x * sin(a) + y * cos(a)
        // получаем что y использется в перевёрнутым знаком
        lCenterRotated.y = -lCenterRotated.y;

        // поворот изображения производится относительно его центра
        // нам же необхоимо сместить спрайт таким образом, что бы его "верхняя левая точка указывала на вершину угла"
        // с учётом маштабирования найдём центр изображения и нам фактически необходимо переместить спрайт относительно его центра
        // на определённое растояние (lCenterLeft), так же необходимо учесть, что при уменьшении изображение масштабируется относительно центра по этому
        // следует учесть размер заполнения маштабирования
        // The sprite turns clockwise with Y down, against the angle measured with Y up.
        lLineSprite.setRotation((float) -angle);
        // Rotation and scaling act around the sprite's center, so these offsets shift it until the
        // rounded start end lands on StartPoint; angle is taken as degrees, with Y up, so the Y
        // offset is negated like lCenterRotated.y.
        final float wScaleCompX = (lBlockWidth - lBlockWidth* lLineSprite.getScaleX() )/2 - lBlockCircleRadius;
        final float scaleCX = (float)(Math.cos(Math.toRadians(angle))* wScaleCompX);
        final float scaleCY = (float)(-Math.sin(Math.toRadians(angle))* wScaleCompX);

        // At angle 0 the rotated offset is (0,0), so x = StartPoint.x - (W - W × scaleX) / 2. With
        // W = 100 and scaleX = 2 that is StartPoint.x + 50; centered scaling then spreads 200 px
        // from StartPoint.x onward. y = StartPoint.y - cap radius centers the line's height on the
        // start point.
        lLineSprite.setPosition(StartPoint.x - lCenterRotated.x - lBlockCircleRadius - scaleCX, StartPoint.y - lCenterRotated.y- lBlockCircleRadius- scaleCY);

    }



    /**
     * BASKET, BALL and any other type not listed get the slippery fixture; a null type throws
     * NullPointerException in the switch. The shared instance is returned, so a change to it
     * affects every body that uses it.
     */
    public FixtureDef createFixtureDef(ElementType pType){
        FixtureDef fDef;
        switch (pType){
            case SIMPLE:
                fDef = SIMPLE_BLOCK_FIXTURE_DEF;
                break;
            case ELASTIC:
                fDef = ELASTIC_BLOCK_FIXTURE_DEF;
                break;
            case SLIPPERY:
                fDef = SLIPPERY_BLOCK_FIXTURE_DEF;
                break;
            default:
                fDef = SLIPPERY_BLOCK_FIXTURE_DEF;
                break;
        };
        return fDef;
    }

    /**
     * An ITextureSource that serves a bitmap it already holds, instead of loading one.
     */
    public static class TextureSource implements ITextureSource {

        private Bitmap mBitmap;

        public TextureSource(Bitmap pBitmap) {
            mBitmap = pBitmap;
        }


        @Override
        public int getWidth() {
            return mBitmap.getWidth();
        }

        @Override
        public int getHeight() {
            return mBitmap.getHeight();
        }

        @Override
        public ITextureSource clone() {
            return new TextureSource(Bitmap.createBitmap(mBitmap));
        }


        @Override
        public Bitmap onLoadBitmap() {
            // The same held bitmap is returned on every load.
            return mBitmap;
        }
    }
}
