package com.galverio.gui;

import com.galverio.engine.Box;

/**
 * Shared state for every widget: identity, keyboard neighbours, parent, box and scale. box()
 * resolves the relative layout into screen coordinates.
 */
public class GuiContext {
  public GuiId id = new GuiId();
  public GuiId next;
  public GuiId previous;
  public GuiContext parent;
  public boolean defaultFocus;
  public Box box;
  public Box boxAbsolute;
  public float scale = 1;

  /**
   * A child's box is relative to its parent, and the chain of parents is resolved on each call.
   * For example, a parent at (10, 20) and a child box at (5, 5) give (15, 25). The same
   * boxAbsolute object is rewritten on every call.
   */
  public Box box() {
    if (parent == null) {
      return box;
    }
    if (boxAbsolute == null) {
      boxAbsolute = new Box();
    }
    boxAbsolute.x = parent.box().x + box.x;
    boxAbsolute.y = parent.box().y + box.y;
    boxAbsolute.width = box.width;
    boxAbsolute.height = box.height;
    return boxAbsolute;
  }
}
