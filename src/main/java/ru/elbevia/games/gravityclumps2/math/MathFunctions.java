package ru.elbevia.games.gravityclumps2.math;

import com.badlogic.gdx.math.Vector2;

public class MathFunctions {
    private static final MathFunctions sInstance = new MathFunctions();

    public static MathFunctions getInstance() {
        return sInstance;
    }

    private MathFunctions() {}

    public float distance(Vector2 a, Vector2 b) {
        return a.dst(b);
    }

    /** Signed angle from a to b in degrees; NaN when either has no length. */
    public double angleBetweenVectors(Vector2 a, Vector2 b) {
        if (a.isZero() || b.isZero())
            return Double.NaN;
        return Math.toDegrees(Math.atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y));
    }

    /** A new vector: v turned by pDegrees. */
    public Vector2 rotateVector(Vector2 v, double pDegrees) {
        double r = Math.toRadians(pDegrees), c = Math.cos(r), s = Math.sin(r);
        return new Vector2((float) (v.x * c - v.y * s), (float) (v.x * s + v.y * c));
    }
}
