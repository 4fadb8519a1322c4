/*
 * Draws input text and cursor through the base class, then draws the hot or normal input frame
 * over the same box.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Font;

public class GreenUiInputBoxDecorator extends InputBoxDecoratorText {
  private BoxDecorator decoratorNormal = new GreenUiBoxDecoratorInputNormal();
  private BoxDecorator decoratorHot = new GreenUiBoxDecoratorInputHot();
  
  public GreenUiInputBoxDecorator(Font fontNormal, Font fontActive) {
    super(fontNormal, fontActive);
  }

  @Override
  public void render(Box box, String visibleText, int visibleCursorPosition, boolean hot, boolean active, int viewport, float scale) {
    super.render(box, visibleText, visibleCursorPosition, hot, active, viewport, scale);
    // Only the hot flag picks the frame. The active state affects only what the base class draws.
    BoxDecorator decorator = hot ? decoratorHot : decoratorNormal;
    decorator.render(box, 1, scale);
  }
}
