/*
 * Holds an RGBA color with float channels nominally in 0..1, which the XML library stores as R, G,
 * B and A attributes. Static helpers blend, average and scale colors channel by channel, and toInt
 * packs the color into an int.
 */
package com.galverio.engine;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name="Color")
public final class Color {

  @Attribute(name="R")
  public float red = 1f;
  @Attribute(name="G")
  public float green = 1f;
  @Attribute(name="B")
  public float blue = 1f;
  @Attribute(name="A")
  public float alpha = 1f;
  
  public Color() {
  }

  public Color(float r, float g, float b, float a) {
    red = r;
    green = g;
    blue = b;
    alpha = a;
  }

  public Color(Color color) {
    red = color.red;
    green = color.green;
    blue = color.blue;
    alpha = color.alpha;
  }

  /**
   * Reads the bytes as R, G, B, A from most to least significant and divides by 256, so 0xFF0000FF
   * gives red and alpha of 255/256, not exactly 1.
   */
  public Color(int c) {
    alpha = ((c >> 0) & 0xFF) / 256f;
    red = ((c >> 24) & 0xFF) / 256f;
    green = ((c >> 16) & 0xFF) / 256f;
    blue = ((c >> 8) & 0xFF) / 256f;
  }
  
  // Returns a color which is linear interpolation between two colors. Fraction = 0 always returns sourceColor, and 1 - always returns targetColor.
  public static Color mix(Color sourceColor, Color targetColor, float fraction) {
    // Fractions outside the range return the argument object itself, not a copy, so changing the
    // result changes that argument.
    if (fraction <= 0f) return sourceColor;
    if (fraction >= 1f) return targetColor;
    float red = targetColor.red * fraction + sourceColor.red * (1f - fraction);
    float green = targetColor.green * fraction + sourceColor.green * (1f - fraction);
    float blue = targetColor.blue * fraction + sourceColor.blue * (1f - fraction);
    float alpha = targetColor.alpha * fraction + sourceColor.alpha * (1f - fraction);
    return new Color(red, green, blue, alpha);
  }
  
  // Returns average color of all given colors.
  public static Color average(Color... colors) {
    Color sum = new Color(0, 0, 0, 0);
    
    Color color;
    for (int i = 0; i < colors.length; i++) {
      color = colors[i];
      sum.red += color.red;
      sum.green += color.green;
      sum.blue += color.blue;
      sum.alpha += color.alpha;
    }
    
    // With no arguments, zero is divided by zero, which gives NaN in every channel.
    sum.red /= colors.length;
    sum.green /= colors.length;
    sum.blue /= colors.length;
    sum.alpha /= colors.length;
    
    return sum;
  }
  
  // Scales first color by second. Result is new object.
  public static Color scale(Color color, Color scaleColor) {
    float red = color.red * scaleColor.red;
    float green = color.green * scaleColor.green;
    float blue = color.blue * scaleColor.blue;
    float alpha = color.alpha * scaleColor.alpha;
    return new Color(red, green, blue, alpha);
  }
  
  public int toInt() {
    // Multiplies by 255 and packs alpha, blue, green, red from the high byte down, which is a
    // different layout and factor from the int constructor.
    return (int)(blue * 255) << 16 | (int)(green * 255) << 8 | (int)(red * 255) | (int)(alpha * 255) << 24;
  }
  
  @Override
  public String toString() {
    // Prints each channel multiplied by 256 and truncated, so 1.0 prints as 256.
    return (int)(red * 256) + " " + (int)(green * 256) + " " + (int)(blue * 256) + " " + (int)(alpha * 256);
  }
  
}
