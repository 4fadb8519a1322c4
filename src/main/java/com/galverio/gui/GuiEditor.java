/*
 * Lets a layout be edited live while the game runs. When enabled, a widget's processing calls this
 * first, as GreenUiDialog does. Hovering makes the widget hot, a left drag moves its box, a shift
 * drag resizes it, and arrow keys nudge it. Ctrl+Z and Ctrl+Y undo and redo through one shared
 * history. A drag is recorded on release as a move command and a resize command, measured against
 * the box copied on press. Key nudges go into history one at a time. The hot widget shows its
 * coordinates and a selection outline.
 */
package com.galverio.gui;

import com.galverio.edit.History;
import com.galverio.engine.Box;
import com.galverio.engine.Font;
import com.galverio.engine.Geometry;
import com.galverio.engine.Input;
import com.galverio.engine.InputEvent;
import com.galverio.engine.LayerUi;
import com.galverio.engine.MouseButton;

import org.lwjgl.input.Keyboard;

public class GuiEditor {
  public static Font font;
  public static boolean enabled = false;
  public static History history = new History();
  /**
   * Copy of the relative box taken when a widget becomes active, and the baseline compared at
   * release.
   */
  private static Box original;
  private static BoxDecorator selection = new BoxDecoratorSelection();

  /**
   * Returns false when disabled, so callers run their own input handling. When enabled it returns
   * true, which tells callers to skip it.
   */
  public static boolean process(GuiContext context) {
    if (!enabled)
      return false;

    boolean shiftDown = Input.keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Input.keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    // Nudge step in layout units: 1 normally, 10 with shift held.
    float keyMoveSize = shiftDown ? 10f : 1f;

    // Hovering alone makes a widget hot. makeHot refuses this while another widget is active, so a
    // drag keeps its target.
    if (Geometry.pointInBox(Input.mouse.x(), Input.mouse.y(), context.box())) {
      if (!Gui.isHot(context.id)) {
        Gui.makeHot(context.id);
      }
    }
    
    for (InputEvent event : Input.queue)
      switch (event.type) {
        case MOUSE_PRESS:
          if (event.button == MouseButton.LEFT) {
            if (Gui.isHot(context.id)) {
              boolean wasActive = Gui.isActive(context.id);
              Gui.makeActive(context.id);
              // The box is copied only on the move into active, so pressing again while already
              // active keeps the first baseline.
              if (Gui.isActive(context.id) && !wasActive) {
                original = new Box(context.box);
              }
            }
          }
          break;

        case MOUSE_RELEASE:
          if (event.button == MouseButton.LEFT) {
            if (Gui.isActive(context.id)) {
              // The drag has already changed the box, so only the net change is recorded. For
              // example, x going from 100 to 130 gives dx = 30. A press and release without
              // movement records nothing.
              float dx = context.box.x - original.x;
              float dy = context.box.y - original.y;
              float dw = context.box.width - original.width;
              float dh = context.box.height - original.height;
              
              if ((dx != 0) || (dy != 0)) {
                history.add(new GuiEditorCommandMove(context, dx, dy), false);
              }
              if ((dw != 0) || (dh != 0)) {
                history.add(new GuiEditorCommandResize(context, dw, dh), false);
              }
              // Clearing activity here lets hover change hot again.
              Gui.makeActive(null);
            }
          }
          break;

        case MOUSE_MOVE:
          if (Gui.isActive(context.id)) {
            // shift-drag resizes, plain drag moves
            if (shiftDown) {
              context.box.width += event.dx;
              context.box.height += event.dy;
              // Size is clamped to at least 1. For example, width 3 dragged by -5 becomes 1, and
              // release then records dw = -2.
              context.box.width = Math.max(context.box.width, 1);
              context.box.height = Math.max(context.box.height, 1);
            } else {
              context.box.x += event.dx;
              context.box.y += event.dy;
            }
          }
          break;

        case KEY_PRESS:
        case KEY_PRESS_REPEAT:
          // Checked when the key event is handled, not stored with the event.
          boolean ctrlDown = Input.keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Input.keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
          switch (event.key) {
            case Keyboard.KEY_LEFT:
              // Every widget sees the key, but move() acts and consumes it only for the hot
              // widget.
              move(context, event, -keyMoveSize, 0);
              break;
            case Keyboard.KEY_RIGHT:
              move(context, event, +keyMoveSize, 0);
              break;
            case Keyboard.KEY_UP:
              move(context, event, 0, -keyMoveSize);
              break;
            case Keyboard.KEY_DOWN:
              move(context, event, 0, keyMoveSize);
              break;
            case Keyboard.KEY_Y:
              // Skipped while any widget is active, where the box already differs from the history
              // by a drag that is not yet recorded.
              if (ctrlDown && !Gui.anyActive()) {
                history.redo();
                event.discard();
              }
              break;
            case Keyboard.KEY_Z:
              if (ctrlDown && !Gui.anyActive()) {
                history.undo();
                event.discard();
              }
              break;
          }
          break;
      }
    
    // The overlay uses the absolute box and is drawn 10 units right of the widget at 0.85 text
    // scale.
    if (Gui.isHot(context.id)) {
      float x = context.box().x;
      float y = context.box().y;
      float w = context.box().width;
      float h = context.box().height;
      String text = "x=" + x + " y=" + y + " w=" + w + " h=" + h;
      font.draw(text, x + w + 10, y, LayerUi.UI_EDITOR, 0.85f, 1, 0);
      selection.render(context.box(), 1, 1);
    }
    
    return enabled;
  }
  
  /**
   * The command goes into history as the change is made, so each key press or repeat becomes its
   * own undo step.
   */
  private static void move(GuiContext context, InputEvent inputEvent, float dx, float dy) {
    if (Gui.isHot(context.id)) {
      history.add(new GuiEditorCommandMove(context, dx, dy), true);
      inputEvent.discard();
    }
  }
}
