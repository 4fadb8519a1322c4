/*
 * Reports the width and height of a rectangular extent.
 */
package com.galverio.engine;

public interface Area {

  public float width();

  public float height();

}
