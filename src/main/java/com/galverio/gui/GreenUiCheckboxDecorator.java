/*
 * Draws a checkbox label, then draws one of four checkbox sprites to the left of it. The sprite is
 * chosen by hot state and checked state, and all four are created once in the constructor.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Font;
import com.galverio.engine.Sprite;
import com.galverio.engine.SpriteBase;

public class GreenUiCheckboxDecorator extends GreenUiCheckboxDecoratorText {
  private SpriteBase[] sprites = new Sprite[4];
  
  public GreenUiCheckboxDecorator(String text, Font fontNormal, Font fontActive) {
    // The label is drawn on layer 8203, one above the 8202 used for the box sprite below.
    super(text, fontNormal, fontActive, 8203, 1);
    
    // The slot order must match the index sum in render: 0 normal unchecked, 1 normal checked, 2
    // hot unchecked, 3 hot checked.
    sprites[0] = GuiSetup.spriteFactory.create("greenui-checkbox-normal-unchecked");
    sprites[1] = GuiSetup.spriteFactory.create("greenui-checkbox-normal-checked");
    sprites[2] = GuiSetup.spriteFactory.create("greenui-checkbox-hot-unchecked");
    sprites[3] = GuiSetup.spriteFactory.create("greenui-checkbox-hot-checked");
  }

  @Override
  public void render(Box box, boolean hot, float scale, boolean checked) {
    super.render(box, hot, scale, checked);
    // index into sprites: +2 for hot, +1 for checked
    int i = 0;
    if (hot)
      i += 2;
    if (checked)
      ++i;
    // The sprite sits 20 units per scale step left of the label box, for example 40 units to the
    // left at scale 2, and is aligned with the top of the box.
    sprites[i].position.x = box.x - 20 * scale;
    sprites[i].position.y = box.y;
    sprites[i].layer = 8202;
    sprites[i].scaleHorizontal = scale;
    sprites[i].scaleVertical = scale;
    sprites[i].render();
  }
}
