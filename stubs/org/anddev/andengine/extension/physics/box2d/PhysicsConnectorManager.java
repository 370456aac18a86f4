// Stand-in for the AndEngine GLES1 engine's Box2D extension: the connectors of a physics world.
package org.anddev.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.IShape;

@SuppressWarnings("serial")
public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
    public PhysicsConnector findPhysicsConnectorByShape(IShape pShape) {
        for (PhysicsConnector connector : this) if (connector.getShape() == pShape) return connector;
        return null;
    }
}
