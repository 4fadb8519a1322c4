/*
 * Declares a float clock with now and an age query for a given time.
 */
package com.galverio.engine;

public interface Timer {
    public float now();
    public float age(float time);
}
