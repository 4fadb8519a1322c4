package com.galverio.engine;

public class CameraOrtho implements Camera {

  // The position of the camera.
  protected Point position = new Point(0, 0);

  protected Shake shake;
  
  @Override
  public void move(float x, float y) {
    // Sets the position to an absolute value, not a relative one.
    position.x = x;
    position.y = y;
  }

  // Projects point onto camera
  @Override
  public Point project(float x, float y) {
    Point projected = new Point(x - position.x, y - position.y);
    if (shake != null) {
      // An expired shake is cleared on the next projection.
      if (shake.valid())
        return shake.apply(projected);
      else
        shake = null;
    }
    return projected;
  }

  // Returns actual location of a point projected onto camera.
  public Point locate(float x, float y) {
    // Ignores shake, so it is not the exact inverse of project while shaking.
    float gx = x + position.x;
    float gy = y + position.y;
    return new Point(gx, gy);
  }

  @Override
  public float x() {
    return position.x;
  }

  @Override
  public float y() {
    return position.y;
  }

  public void shake(Shake s) {
    shake = s;
  }
  
}
