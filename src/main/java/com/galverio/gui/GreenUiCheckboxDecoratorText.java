/*
 * Draws checkbox label text centred in its box, using the active font when the box is hot and the
 * normal font otherwise.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Font;

public class GreenUiCheckboxDecoratorText extends WidgetDecoratorText implements CheckboxDecorator {
  public GreenUiCheckboxDecoratorText(String text, Font fontNormal, Font fontActive, int layer, float opacity) {
    super(text, fontNormal, fontActive, layer, opacity);
  }
  
  @Override
  public void render(Box box, boolean hot, float scale, boolean checked) {
    Font font = hot ? fontActive : fontNormal;
    // Centring always measures with the normal font, even when the active font does the drawing.
    // For example, box width 100 and text width 40 at scale 1 give x = box.x + 30.
    float x = box.x + (box.width - scale * fontNormal.width(text, 1, 0)) / 2;
    float y = box.y + (box.height - scale * fontNormal.height(1)) / 2 - 2;
    font.draw(text, x, y, layer, scale, opacity, 0);
  }
}
