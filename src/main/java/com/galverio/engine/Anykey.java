package com.galverio.engine;

/**
 * Helpers that look at the shared input queue for "any key" and click presses.
 */
public class Anykey {
  
  // Filter accepting printable keys.
  private static KeyFilterPrintable keyFilter = new KeyFilterPrintable();

  // Returns true if the first key press in the input queue is Escape, Enter or a printable key.
  public static boolean any() {
    return any(false);
  }

  // Returns true if the first key press in the input queue is Escape, Enter or a printable key.
  public static boolean any(boolean discard) {
    // Only the first key press in the queue decides the result; later presses are never looked at.
    for (InputEvent ie : Input.queue) {
      if (ie.type == InputEventType.KEY_PRESS) {
        switch (ie.key) {
          case org.lwjgl.input.Keyboard.KEY_ESCAPE:
          case org.lwjgl.input.Keyboard.KEY_RETURN:
          case org.lwjgl.input.Keyboard.KEY_NUMPADENTER:
            if (discard) ie.discard();
            return true;
        }
        // A first press that is neither Escape, Enter nor printable makes the result false, even
        // if a valid key follows.
        boolean valid = keyFilter.isValidKey(ie.key, ie.character);
        if (valid && discard) ie.discard();
        return valid;
      }
    }
    return false;
  }

  // Returns true if the input queue contains a mouse button press.
  public static boolean click(boolean discard) {
    for (InputEvent ie : Input.queue) {
      if (ie.type == InputEventType.MOUSE_PRESS) {
        if (discard) ie.discard();
        return true;
      }
    }
    return false;
  }
  
  // Returns true if any mouse button was pressed.
  public static boolean click() {
    return click(false);
  }

  // Returns true if the Escape key was pressed.
  public static boolean esc() {
    return esc(false);
  }

  public static boolean esc(boolean discard) {
    return Input.keyboard.pressed(org.lwjgl.input.Keyboard.KEY_ESCAPE, discard);
  }

  public static float constrain(float value, float min, float max) {
    // Clamps to [min, max]; if min > max, min wins.
    return value >= min ? (value < max ? value : max) : min;
  }

  public static int constrain(int value, int min, int max) {
    return value >= min ? (value < max ? value : max) : min;
  }

  public static int constrainDelta(int value, int delta, int min, int max) {
    // Returns the delta that can actually be applied: value 8, delta 5, max 10 gives 2.
    return constrain(value + delta, min, max) - value;
  }
  
}
