/*
 * Holds the parts of one game element: its sprite, Box2D body, the layer entity, the physics world
 * and the element type. It has no behavior, and the protected constructor leaves every field null
 * until setters fill it. LineFactory, for example, sets the sprite and type, and sets the body
 * only when it is given a physics world, so the body can stay null.
 */
package ru.elbevia.games.gravityclumps2.entity;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public abstract class WorldEntity {
    protected Sprite mSprite;
    protected Body mBody;
    protected IEntity mLayer;
    protected PhysicsWorld mPhysicsWorld;
    protected ElementType mType;

    protected WorldEntity() {
    }

    public Sprite getSprite() {
        return mSprite;
    }

    public void setSprite(Sprite pSprite) {
        mSprite = pSprite;
    }

    public Body getBody() {
        return mBody;
    }

    public void setBody(Body pBody) {
        mBody = pBody;
    }

    public IEntity getLayer() {
        return mLayer;
    }

    public void setLayer(IEntity pLayer) {
        mLayer = pLayer;
    }

    public PhysicsWorld getPhysicsWorld() {
        return mPhysicsWorld;
    }

    public void setPhysicsWorld(PhysicsWorld pPhysicsWorld) {
        mPhysicsWorld = pPhysicsWorld;
    }

    public ElementType getType() {
        return mType;
    }

    public void setType(ElementType pType) {
        this.mType = pType;
    }
}
