package com.galverio.gui;

/**
 * A widget that holds others, such as a frame or an editable menu word; it does nothing but let
 * the layout editor move and resize it.
 */
public class WidgetGroup {

  public static void process(GuiContext context) {
    // Only the layout editor acts on a group; it draws nothing itself.
    GuiEditor.process(context);
  }
}
