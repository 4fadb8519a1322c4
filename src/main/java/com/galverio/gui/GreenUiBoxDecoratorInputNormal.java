/*
 * Decorates an input box in its normal state from nine sprites on the input layer, matching the
 * hot input variant slot for slot.
 */
package com.galverio.gui;

import com.galverio.engine.LayerUi;

public class GreenUiBoxDecoratorInputNormal extends BoxDecoratorBaseSpriteCorners {
  private final static String[] spriteNames = new String[] {   
    "greenui-input-normal-canvas",
    "greenui-input-normal-border-down",
    "greenui-input-normal-corner-ll",
    "greenui-input-normal-border-left",
    "greenui-input-normal-corner-ul",
    "greenui-input-normal-border-up",
    "greenui-input-normal-corner-ur",
    "greenui-input-normal-border-right",
    "greenui-input-normal-corner-lr",
  };
  
  public GreenUiBoxDecoratorInputNormal() {
    super(spriteNames, LayerUi.UI_INPUT);
  }
}
