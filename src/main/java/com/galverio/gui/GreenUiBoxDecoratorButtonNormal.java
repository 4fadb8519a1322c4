/*
 * Decorates a button box in its normal state from nine sprites on the button layer, matching the
 * hot variant entry for entry.
 */
package com.galverio.gui;

import com.galverio.engine.LayerUi;

public class GreenUiBoxDecoratorButtonNormal extends BoxDecoratorBaseSpriteCorners {
  /**
   * Same order as the hot button list, so the two decorators can be swapped slot for slot.
   */
  private final static String[] spriteNames = new String[] {   
    "greenui-button-normal-canvas",
    "greenui-button-normal-border-down",
    "greenui-button-normal-corner-ll",
    "greenui-button-normal-border-left",
    "greenui-button-normal-corner-ul",
    "greenui-button-normal-border-up",
    "greenui-button-normal-corner-ur",
    "greenui-button-normal-border-right",
    "greenui-button-normal-corner-lr",
  };
  
  public GreenUiBoxDecoratorButtonNormal() {
    super(spriteNames, LayerUi.UI_BUTTON);
  }
}
