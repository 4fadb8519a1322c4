/*
 * Decorates a widget group's box from the border and corner sprites on the group layer.
 */
package com.galverio.gui;

import com.galverio.engine.LayerUi;

public class GreenUiBoxDecoratorGroup extends BoxDecoratorBaseSpriteCorners {
  /**
   * The first slot, which holds the canvas sprite in the other decorators, is null here.
   */
  private final static String[] spriteNames = new String[] {   
    null,
    "greenui-group-border-down",
    "greenui-group-corner-ll",
    "greenui-group-border-left",
    "greenui-group-corner-ul",
    "greenui-group-border-up",
    "greenui-group-corner-ur",
    "greenui-group-border-right",
    "greenui-group-corner-lr",
  };
  
  public GreenUiBoxDecoratorGroup() {
    super(spriteNames, LayerUi.UI_GROUP);
  }
}
