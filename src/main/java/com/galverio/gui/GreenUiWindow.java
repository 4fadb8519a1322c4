/*
 * Decorates a window box with a canvas, borders and corners on the window layer.
 */
package com.galverio.gui;

import com.galverio.engine.LayerUi;

public class GreenUiWindow extends BoxDecoratorBaseSpriteCorners {
  private final static String[] spriteNames = new String[] {   
    "greenui-canvas",
    "greenui-window-border-down",
    "greenui-window-corner-ll",
    "greenui-window-border-left",
    "greenui-window-corner-ul",
    "greenui-window-border-up",
    "greenui-window-corner-ur",
    "greenui-window-border-right",
    "greenui-window-corner-lr",
  };
  
  public GreenUiWindow() {
    super(spriteNames, LayerUi.UI_WINDOW);
  }
}
