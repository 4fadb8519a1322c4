/*
 * A movable view that converts points between world and view coordinates and accepts a shake.
 */
package com.galverio.engine;

public interface Camera extends Position, Moveable {

  public Point project(float x, float y);

  public void shake(Shake shake);  

  public Point locate(float x, float y);
  
}
