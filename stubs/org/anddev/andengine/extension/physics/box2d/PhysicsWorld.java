// Stand-in for AndEngine's Box2D extension: an update handler stepping a gdx World.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.IShape;

/**
 * Holds no pointer id or MotionEvent here, unlike AndEngine's TouchEvent, which keeps both.
 */
public class PhysicsWorld implements IUpdateHandler {
    private final World mWorld;
    private final PhysicsConnectorManager mConnectors = new PhysicsConnectorManager();

    public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) { mWorld = new World(pGravity, pAllowSleep); }

    public void onUpdate(float pSecondsElapsed) {
        // The iteration counts are fixed at 8 velocity and 3 position, while AndEngine's
        // PhysicsWorld also has a constructor that takes them.
        mWorld.step(pSecondsElapsed, 8, 3);
        for (PhysicsConnector connector : new ArrayList<>(mConnectors)) connector.update();
    }

    public void reset() {}

    public PhysicsConnectorManager getPhysicsConnectorManager() { return mConnectors; }
    public void registerPhysicsConnector(PhysicsConnector pConnector) { mConnectors.add(pConnector); }
    public boolean unregisterPhysicsConnector(PhysicsConnector pConnector) { return mConnectors.remove(pConnector); }
    public Body createBody(BodyDef pDef) { return mWorld.createBody(pDef); }
    public void destroyBody(Body pBody) { mWorld.destroyBody(pBody); }

    @SuppressWarnings("serial")
    public static class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
        public PhysicsConnector findPhysicsConnectorByShape(IShape pShape) {
            for (PhysicsConnector connector : this) if (connector.getShape() == pShape) return connector;
            return null;
        }
    }
}
