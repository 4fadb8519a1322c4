/*
 * Declares a single scale method taking one float factor.
 */
package com.galverio.engine;

public interface Scalable {
    public void scale(float factor);
}
