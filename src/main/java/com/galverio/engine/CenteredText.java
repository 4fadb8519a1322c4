/*
 * Draws lines of text stacked downward, each centered horizontally within a given width, and
 * measures the height of the block.
 */
package com.galverio.engine;

public class CenteredText {
  
  public static void render(String[] text, float x, float y, float width, 
      Font font, float opacity, float scale, int viewport, int layer) {

    float lineHeight = scale * font.height(1);
    for (int i = 0; i < text.length; i++) {
      float px = x + (width - scale * font.width(text[i], 1, 0)) / 2;
      float py = y + i * lineHeight;
      font.draw(text[i], px, py, LayerUi.UI, scale, 1, 0);
    }

  }
  
  public static float height(String[] text, Font font, float scale) {
    return text.length * font.height(1) * scale;
  }
  
}
