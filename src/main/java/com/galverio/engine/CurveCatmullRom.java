/*
 * Supplies the cubic Catmull-Rom weights for the four control points at offsets -2..1, with t
 * running from 0 to 1.
 */
package com.galverio.engine;

public class CurveCatmullRom extends Curve {

  @Override
  protected float b(int offset, float t) {
    switch(offset) {
      // At t=0 the weights are 0, 1, 0, 0, so the segment starts exactly at the point at offset
      // -1.
      case -2: return (((-t + 2) * t - 1) * t) / 2;
      case -1: return ((3 * t - 5) * t * t + 2) / 2;
      case 0: return (((-3 * t + 4) * t + 1) * t) / 2;
      case 1: return ((t - 1) * t * t) / 2;
      default: return 0;
    }
  }
  
}
