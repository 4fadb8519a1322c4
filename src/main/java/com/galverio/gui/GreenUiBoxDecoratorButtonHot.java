/*
 * Decorates a button box in its hot state from nine sprites drawn on the button layer.
 */
package com.galverio.gui;

import com.galverio.engine.LayerUi;

public class GreenUiBoxDecoratorButtonHot extends BoxDecoratorBaseSpriteCorners {
  /**
   * Canvas comes first, then the borders and corners in turn, starting at the bottom border and
   * going round through the left, top and right.
   */
  private final static String[] spriteNames = new String[] {   
    "greenui-button-hot-canvas",
    "greenui-button-hot-border-down",
    "greenui-button-hot-corner-ll",
    "greenui-button-hot-border-left",
    "greenui-button-hot-corner-ul",
    "greenui-button-hot-border-up",
    "greenui-button-hot-corner-ur",
    "greenui-button-hot-border-right",
    "greenui-button-hot-corner-lr",
  };
  
  public GreenUiBoxDecoratorButtonHot() {
    super(spriteNames, LayerUi.UI_BUTTON);
  }
}
