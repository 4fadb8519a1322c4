/*
 * State for GreenUiDialog: frame decorator, title font and text, focus switches, and the ids of
 * child widgets checked for hot or active state.
 */
package com.galverio.gui;

import com.galverio.engine.Font;

import java.util.ArrayList;

public class GreenUiDialogContext extends GuiContext {
  public BoxDecorator decorator;
  public Font font;
  public String title;
  public boolean allowFocus;
  public boolean strictFocus;
  /**
   * Only ids listed here stop the dialog from taking focus.
   */
  public ArrayList<GuiId> children = new ArrayList<GuiId>();
}
