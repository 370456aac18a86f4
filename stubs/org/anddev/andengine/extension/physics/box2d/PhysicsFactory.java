// Stand-in for AndEngine's Box2D extension: makes fixtures and bodies for shapes.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.*;

import org.anddev.andengine.entity.shape.IShape;

public class PhysicsFactory {
    public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction) {
        final FixtureDef def = new FixtureDef();
        def.density = pDensity; def.restitution = pElasticity; def.friction = pFriction;
        return def;
    }

    public static Body createPolygonBody(PhysicsWorld pWorld, IShape pShape, Vector2[] pVertices,
            BodyDef.BodyType pType, FixtureDef pFixtureDef) {
        final PolygonShape polygon = new PolygonShape();
        polygon.set(pVertices);
        return createBody(pWorld, pShape, pType, pFixtureDef, polygon);
    }

    public static Body createCircleBody(PhysicsWorld pWorld, IShape pShape, BodyDef.BodyType pType,
            FixtureDef pFixtureDef) {
        final CircleShape circle = new CircleShape();
        circle.setRadius(pShape.getWidthScaled() / 2 / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
        return createBody(pWorld, pShape, pType, pFixtureDef, circle);
    }

    /** At the shape's middle, turned like it. */
    private static Body createBody(PhysicsWorld pWorld, IShape pShape, BodyDef.BodyType pType,
            FixtureDef pFixtureDef, Shape pFixtureShape) {
        final BodyDef def = new BodyDef();
        def.type = pType;
        def.position.set((pShape.getX() + pShape.getWidth() / 2) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT,
                (pShape.getY() + pShape.getHeight() / 2) / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);
        def.angle = (float) Math.toRadians(pShape.getRotation());
        final Body body = pWorld.createBody(def);
        pFixtureDef.shape = pFixtureShape;
        body.createFixture(pFixtureDef);
        pFixtureDef.shape = null;
        pFixtureShape.dispose();
        return body;
    }
}
