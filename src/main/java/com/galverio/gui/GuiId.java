/*
 * Identifies a widget by an owner object, compared by reference, plus an item number, so one owner
 * can hold several ids.
 */
package com.galverio.gui;

public class GuiId {
  public final Object owner;
  public final int item;
  
  /**
   * The id is its own owner, so each id made this way matches only itself.
   */
  public GuiId() {
    owner = this;
    item = 0;
  }
  
  public GuiId(Object owner, int item) {
    this.owner = owner;
    this.item = item;
  }
  
  @Override
  public boolean equals(Object id) {
    if (id == null)
      return false;
    if (!(id instanceof GuiId)) {
      return false;
    }    
    // Owners are compared by reference. Two distinct owners that are equal in value still give
    // different ids.
    return owner == ((GuiId)id).owner && item == ((GuiId)id).item;
  }
  
  /**
   * Null-tolerant form used by Gui: two nulls match, and one null never does.
   */
  public static boolean equals(GuiId id1, GuiId id2) {
    if (id1 == null && id2 == null)
      return true;
    if (id1 == null || id2 == null)
      return false;
    return id1.owner == id2.owner && id1.item == id2.item;
  }
}
