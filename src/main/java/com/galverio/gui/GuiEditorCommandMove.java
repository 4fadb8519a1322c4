/*
 * Undoable command that moves a widget's relative box by a fixed offset and moves it back on undo.
 */
package com.galverio.gui;

import com.galverio.edit.Command;

public class GuiEditorCommandMove implements Command {
  private GuiContext context;
  private float dx;
  private float dy;
  
  public GuiEditorCommandMove(GuiContext context, float dx, float dy) {
    this.context = context;
    this.dx = dx;
    this.dy = dy;
  }

  @Override
  public void execute() {
    context.box.x += dx;
    context.box.y += dy;
  }

  @Override
  public void undo() {
    // Undo subtracts the same stored offsets, so execute then undo returns the box to its starting
    // position.
    context.box.x -= dx;
    context.box.y -= dy;
  }
}
