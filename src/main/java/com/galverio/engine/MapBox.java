/*
 * Exposes the width and height of an area, as Map implements it.
 */
package com.galverio.engine;

public interface MapBox {

    public float getWidth();
    public float getHeight();

}
