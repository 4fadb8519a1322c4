/*
 * Undoable command that changes a widget's box size by a fixed amount and reverses it on undo.
 */
package com.galverio.gui;

import com.galverio.edit.Command;

public class GuiEditorCommandResize implements Command {
  private GuiContext context;
  private float dw;
  private float dh;
  
  public GuiEditorCommandResize(GuiContext context, float dw, float dh) {
    this.context = context;
    this.dw = dw;
    this.dh = dh;
  }
  
  @Override
  public void execute() {
    context.box.width += dw;
    context.box.height += dh;
  }

  @Override
  public void undo() {
    // The 1-unit minimum from dragging is not applied here, so undo restores the exact earlier
    // size.
    context.box.width -= dw;
    context.box.height -= dh;
  }
}
