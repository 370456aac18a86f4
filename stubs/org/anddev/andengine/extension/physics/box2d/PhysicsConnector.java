// Stand-in for AndEngine's Box2D extension: keeps a shape on its body.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.IShape;

public class PhysicsConnector {
    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

    private final IShape mShape;
    private final Body mBody;
    private final boolean mUpdatePosition, mUpdateRotation;

    public PhysicsConnector(IShape pShape, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
        mShape = pShape; mBody = pBody; mUpdatePosition = pUpdatePosition; mUpdateRotation = pUpdateRotation;
    }

    public IShape getShape() { return mShape; }
    public Body getBody() { return mBody; }

    /** Shape's middle on the body, turned by its angle. */
    void update() {
        if (mUpdatePosition) {
            mShape.setPosition(mBody.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getWidth() / 2,
                    mBody.getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getHeight() / 2);
        }
        if (mUpdateRotation) mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
    }
}
