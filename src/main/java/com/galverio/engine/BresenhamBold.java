/*
 * Walks the grid cells of a line from (x1,y1) to (x2,y2) using integer Bresenham error tracking,
 * and reports each cell to the callback as (y, x). Whenever the minor coordinate steps, it also
 * reports one or both corner cells beside the diagonal move. This gives a line whose cells always
 * share an edge.
 */
package com.galverio.engine;

public class BresenhamBold {
  
  public static void line(int x1, int y1, int x2, int y2, BresenhamCallback callback) {
    int y = y1;
    int x = x1;
    int dx = x2-x1;
    int dy = y2-y1;
    // The start cell is reported first; if both endpoints are equal, the loops run zero times and
    // only this cell is reported.
    callback.addPoint(y1, x1);
    int ystep;
    if (dy < 0) {
      ystep = -1;
      dy = -dy;
    } else {
      ystep = 1;
    }
    int xstep;
    if (dx < 0) {
      xstep = -1;
      dx = -dx;
    } else {
      xstep = 1;
    }
    int ddy = 2*dy;
    int ddx = 2*dx;
    // Steps along the longer axis; when |dx| equals |dy|, the x-major branch is taken.
    if (ddx >= ddy) {
      int error = dx;
      int errorprev = dx;
      for (int i = 0; i < dx; i++) {
        x += xstep;
        error += ddy;
        if (error > ddx) {
          y += ystep;
          error -= ddx;
          // Comparing the error before and after the step tells which side of the corner the line
          // passes; if they are equal, it passes through the corner, so both neighbouring cells
          // are added.
          if (error + errorprev < ddx)
            callback.addPoint(y-ystep, x);
          else if (error + errorprev > ddx)
            callback.addPoint(y, x-xstep);
          else {
            callback.addPoint(y-ystep, x);
            callback.addPoint(y, x-xstep);
          }
        }
        callback.addPoint(y, x);
        errorprev = error;
      }
    } else {
      int error = dy;
      int errorprev = dy;
      for (int i = 0; i < dy; i++) {
        y += ystep;
        error += ddx;
        if (error > ddy) {
          x += xstep;
          error -= ddy;
          if (error + errorprev < ddy)
            callback.addPoint(y, x-xstep);
          else if (error + errorprev > ddy)
            callback.addPoint(y-ystep, x);
          else {
            callback.addPoint(y, x-xstep);
            callback.addPoint(y-ystep, x);
          }
        }
        callback.addPoint(y, x);
        errorprev = error;
      }
    }
  }
  
}
