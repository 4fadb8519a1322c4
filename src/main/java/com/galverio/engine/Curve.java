package com.galverio.engine;

public abstract class Curve {
  
  // Points that define the curve.
  public Point[] pts;
  
  // Should be implemented in child classes: returns the basis weight of the control point at the given offset.
  protected abstract float b(int offset, float t);
  
  /**
   * Point on the segment at offset; needs points offset-2 to offset+1.
   */
  public Point p(int offset, float t) {
    float px = 0;
    float py = 0;
    for (int j = -2; j <= 1; j++) {
      px += b(j, t) * pts[offset + j].x;
      py += b(j, t) * pts[offset + j].y;
    }
    // Coordinates are rounded to whole numbers.
    return new Point(Math.round(px), Math.round(py));
  }

}
