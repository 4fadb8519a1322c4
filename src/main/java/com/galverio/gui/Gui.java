/*
 * Keeps the single hot widget (under focus) and the single active widget (being used) as static
 * state that every widget reads and changes. An active widget locks hot in place until activity is
 * cleared.
 */
package com.galverio.gui;

public class Gui {
  private static GuiId hot;
  private static GuiId active;
  
  public static boolean isHot(GuiId id) {
    return GuiId.equals(id, hot);
  }

  public static boolean isActive(GuiId id) {
    // A null id matches when nothing is active. Otherwise ids are compared by owner and item.
    return (id == null) && (active == null) || GuiId.equals(id, active); 
  }

  public static boolean anyActive() {
    return active != null;
  }

  public static boolean anyHot() {
    return hot != null;
  }
  
  public static GuiId hot() {
    return hot;
  }
  
  public static GuiId active() {
    return active;
  }
  
  /**
   * Refused while any widget is active. The return value says whether hot changed.
   */
  public static boolean makeHot(GuiId id) {
    if (active == null) {
      hot = id;
      return true;
    }
    return false;
  }
  
  /**
   * A non-null id can claim activity only when none is active. Passing null always clears it.
   */
  public static boolean makeActive(GuiId id) {
    if ((active != null) && (id != null)) {
      return false;
    }
    active = id;
    return true;
  }
  
  /**
   * Links the widgets into a ring in argument order. With three widgets, the first's previous is
   * the third and the third's next is the first. With none, nothing happens.
   */
  public static void cycle(GuiContext... widgets) {
    for (int i = 0; i < widgets.length; ++i) {
      widgets[i].previous = widgets[(i + widgets.length - 1) % widgets.length].id;
      widgets[i].next = widgets[(i + 1) % widgets.length].id;
    }
  }
  
  /**
   * Gives up this widget's activity first, since makeHot is refused while anything is active.
   */
  public static void next(GuiContext context) {
    if (context.next != null) {
      if (isActive(context.id))
        makeActive(null);
      makeHot(context.next);
    }
  }

  public static void previous(GuiContext context) {
    if (context.previous != null) {
      if (isActive(context.id))
        makeActive(null);
      makeHot(context.previous);
    }
  }
}
