/*
 * A round sprite whose collision test against another clump is a ring test. Two clumps collide
 * only when their centers are closer than the sum of their outer radii but farther apart than the
 * sum of their inner overlap radii. Any other shape falls back to the sprite's own test. Both
 * radii come from the scaled width. The clump type and the die flag are plain state that callers
 * read and set.
 */
package ru.elbevia.games.gravityclumps2.entity;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public  class ClumpEntity extends AnimatedSprite
{
  private static final float ADDED_RADIUS = 2.0f;

  /** размер перекрываемой зоны боида */
  private static final float MAX_OVERLAP_RADIUS = 5.0f;
  private ClumpType mClumpType;
  private boolean mDie;

  public ClumpEntity(float pX, float pY, TiledTextureRegion pTiledTextureRegion, ClumpType clumpType)
  {
    super(pX, pY, pTiledTextureRegion);
    this.mClumpType = clumpType;
  }

  @Override
  public boolean collidesWith(IShape pOtherShape)
  {
    boolean collides = false;

    if (pOtherShape instanceof ClumpEntity) {


      ClumpEntity otherClump = (ClumpEntity) pOtherShape;

      // Squared distances are compared, so no square root is needed. For example, two unscaled
      // clumps 20 wide have radius 12 and overlap radius 5, which gives 24² = 576 and 10² = 100,
      // so they collide when their centers are more than 10 and less than 24 apart.
      double centerDistance = (this.getCenterX() - otherClump.getCenterX()) * (this.getCenterX() - otherClump.getCenterX()) +
          (this.getCenterY() - otherClump.getCenterY()) * (this.getCenterY() - otherClump.getCenterY());
      double radiusDistance = (this.getRadius() + otherClump.getRadius()) * (this.getRadius() + otherClump.getRadius());
      double overlapRadiusDistance = (this.getOverlapRadius() + otherClump.getOverlapRadius()) * (this.getOverlapRadius() + otherClump.getOverlapRadius());

      collides = radiusDistance > centerDistance && overlapRadiusDistance < centerDistance;
    } else {
      collides = super.collidesWith(pOtherShape);
    }

    return collides;
  }

  /* Properties ***************************************************************/


  /** @return X-Coordinate der Mitte des Boids */
  public float getCenterX()
  {
    // The center is the position plus the scale center, so this treats the scale center as the
    // sprite's middle.
    return this.getX() + this.getScaleCenterX();
  }

  /** @return Y-Coordinate der Mitte des Boids */
  public float getCenterY()
  {
    return this.getY() + this.getScaleCenterY();
  }

  /** @return Radius des Boids */
  public float getRadius()
  {
    // For a width of 20 at scale 1, this gives 10 + 2 = 12, and getOverlapRadius gives 10 - 5 = 5.
    return this.getWidthScaled() / 2.0f + ADDED_RADIUS;
  }

  /** @return Radius der Zone, in der das Boid Kollisionen verhindert */
  public float getOverlapRadius()
  {
    return this.getWidthScaled() / 2.0f - MAX_OVERLAP_RADIUS;
  }

  public ClumpType getClumpType() {
    return mClumpType;
  }

  public void setClumpType(ClumpType mClumpType) {
    this.mClumpType = mClumpType;
  }

    public boolean isDie() {
        return mDie;
    }

    public void setDie(boolean mDie) {
        this.mDie = mDie;
    }


}
