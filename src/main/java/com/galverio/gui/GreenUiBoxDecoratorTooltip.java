/*
 * Decorates a tooltip box with the nine usual box sprites plus a pointer. The constructor passes
 * the pointer direction and a fixed tint colour on to the arrow base class.
 */
package com.galverio.gui;

import com.galverio.engine.Color;
import com.galverio.engine.Direction4;

public class GreenUiBoxDecoratorTooltip extends BoxDecoratorBaseSpriteCornersArrow {
  /**
   * After the nine box entries come four pointer sprites, one for each of left, right, up and
   * down.
   */
  private final static String[] spriteNames = new String[] {   
    "greenui-tooltip-canvas",
    "greenui-tooltip-border-down",
    "greenui-tooltip-corner-ll",
    "greenui-tooltip-border-left",
    "greenui-tooltip-corner-ul",
    "greenui-tooltip-border-up",
    "greenui-tooltip-corner-ur",
    "greenui-tooltip-border-right",
    "greenui-tooltip-corner-lr",
    "greenui-tooltip-pointer-left",
    "greenui-tooltip-pointer-right",
    "greenui-tooltip-pointer-up",
    "greenui-tooltip-pointer-down",
  };
  
  public GreenUiBoxDecoratorTooltip(Direction4 direction) {
    super(spriteNames, 8210, direction, new Color(1f, 0.9529412f, 0.6784314f, 1));
  }
}
