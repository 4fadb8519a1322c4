/*
 * Decorates an input box in its hot state from nine sprites on the input layer.
 */
package com.galverio.gui;

import com.galverio.engine.LayerUi;

public class GreenUiBoxDecoratorInputHot extends BoxDecoratorBaseSpriteCorners {
  /**
   * The order is canvas, then borders and corners starting at the bottom edge, the same as the
   * other box decorators.
   */
  private final static String[] spriteNames = new String[] {   
    "greenui-input-hot-canvas",
    "greenui-input-hot-border-down",
    "greenui-input-hot-corner-ll",
    "greenui-input-hot-border-left",
    "greenui-input-hot-corner-ul",
    "greenui-input-hot-border-up",
    "greenui-input-hot-corner-ur",
    "greenui-input-hot-border-right",
    "greenui-input-hot-corner-lr",
  };
  
  public GreenUiBoxDecoratorInputHot() {
    super(spriteNames, LayerUi.UI_INPUT);
  }
}
