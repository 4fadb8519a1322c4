package com.galverio.engine;

/**
 * Mutable 2D vector. Most operations change this instance and return it so calls can be chained.
 */
public class Vector2d {

    public float x, y;
    
    public Vector2d() { }
    
    public Vector2d(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2d(Vector2d v) {
        this.x = v.x;
        this.y = v.y;
    }
    
    /**
     * Multiply by scalar
     */
    public Vector2d multiply(float s) {
        x *= s;
        y *= s;
        return this;
    }

    /**
     * Divide by scalar
     */
    public Vector2d divide(float s) {
        // Dividing by 0 gives infinite or NaN components under float rules.
        x /= s;
        y /= s;
        return this;
    }

    /**
     * Add another vector
     */
    public Vector2d add(Vector2d v) {
        x += v.x;
        y += v.y;
        return this;
    }

    /**
     * Subtract another vector
     */
    public Vector2d sub(Vector2d v) {
        x -= v.x;
        y -= v.y;
        return this;
    }

    /**
     * Invert
     */
    public Vector2d invert() {
        x = -x;
        y = -y;
        return this;
    }

    /**
     * Get length
     */
    public float getLength() {
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Get length squared
     */
    public float getLengthSquared() {
        return (x * x) + (y * y);
    }

    /**
     * Check if it is a zero vector
     */
    public boolean isZero() {
        return x == 0 && y == 0;
    }

    /**
     * Normalise to unit vector
     */
    public float normalize() {
     
        // Returns the length before normalizing, or 0 for a zero vector, which is left unchanged.
        float length = getLength();
        
        if (length == 0) {
            return 0;
        }
        
        x *= 1.0f / length;
        y *= 1.0f / length;

        return length;
    }

    /**
     * Get the angle relative to another vector, in radians
     */
    public float getAngle(Vector2d v) {
        return Geometry.angle(x, y, v.x, v.y);
    }
    
    /**
     * Rotate around origin by angle in radians
     */
    public Vector2d rotate(float angle) {
        
        // The old x is kept because y must be computed from the value before rotation.
        float tx = x;

        x = (x * (float) Math.cos(angle)) - (y * (float) Math.sin(angle));
        y = (tx * (float) Math.sin(angle)) + (y * (float) Math.cos(angle));

        return this;
    }
    
    /**
     * Rotate around center by angle in radians
     */
    public Vector2d rotate(Vector2d center, float angle) {
        // The offset from center is rotated, then center is added back.
        Vector2d v = new Vector2d(this);
        v.sub(center);
        v.rotate(angle);
        v.add(center);
        x = v.x;
        y = v.y;
        return this;
    }

    
    /**
     * Clamp
     */
    public Vector2d clamp(Vector2d min, Vector2d max) {

        // Assumes min <= max per axis; if not, min wins.
        x = (x < min.x ? min.x : x > max.x ? max.x : x);
        y = (y < min.y ? min.y : y > max.y ? max.y : y);

        return this;
    }

    /**
     * Multiply a vector by a scalar, then add it to another vector
     */
    public Vector2d scaleAdd(float s, Vector2d t1, Vector2d t2) {
        x = s * t1.x + t2.x;
        y = s * t1.y + t2.y;
        return this;
    }
    
    /**
     * Scales this vector, then adds t1: this = s*this + t1.
     */
    public Vector2d scaleAdd(float s, Vector2d t1) {
        x = s * x + t1.x;
        y = s * y + t1.y;
        return this;
    }
    
    /**
     * Sets this to s*t1 and ignores the current value.
     */
    public Vector2d scale(float s, Vector2d t1) {
        x = s * t1.x;
        y = s * t1.y;
        return this;
    }
}
