/*
 * Draws a button's text through the base class, then draws the hot or normal button frame over the
 * same box at the same scale.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Font;

public class GreenUiButtonDecorator extends ButtonDecoratorText {
  private BoxDecorator decoratorHot = new GreenUiBoxDecoratorButtonHot();
  private BoxDecorator decoratorNormal= new GreenUiBoxDecoratorButtonNormal();
  
  public GreenUiButtonDecorator(String text, Font fontNormal, Font fontActive) {
    super(text, fontNormal, fontActive, 1);
  }

  @Override
  public void render(Box box, boolean hot, float scale) {
    super.render(box, hot, scale);
    // The hot flag alone picks the frame, so an active but not hot button is drawn with the normal
    // frame.
    BoxDecorator decorator = hot ? decoratorHot : decoratorNormal;
    decorator.render(box, 1, scale);
  }
}
