/*
 * Lists common display aspect ratios as width/height pairs and converts a width from one ratio to
 * another.
 */
package com.galverio.engine;

public enum AspectRatio {

  RATIO_4_3(4, 3),

  RATIO_5_4(5, 4),

  RATIO_16_9(16, 9),

  RATIO_16_10(16, 10);

  public float w;

  public float h;

  private AspectRatio(float w, float h) {
    this.w = w;
    this.h = h;
  }

  /**
   * Equals width*target.w*native.h/(native.w*target.h), and height is unused; for example, 1600
   * from 16:9 to 4:3 gives 1600*4*9/(16*3) = 1200.
   */
  public static float getWidth(AspectRatio targetRatio, AspectRatio nativeRatio, float width, float height) {
    return width * (targetRatio.w / (nativeRatio.w / (nativeRatio.h / targetRatio.h)));
  }
  
}
