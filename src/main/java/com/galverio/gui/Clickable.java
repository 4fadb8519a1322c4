/*
 * Turns pointer and keyboard input into one activation result for a clickable control, using the
 * hot and active state held in Gui. Each call first fills in a -1 box size from the decorator;
 * then, unless GuiEditor.process returns true, it updates hot from the pointer, walks the input
 * queue and discards events it handles. A mouse press makes a hot control active, and a release of
 * the same button activates it only if the pointer is still inside. Return, Tab and the arrow keys
 * act through the hot control, or the default-focus one when nothing is hot, while shortcuts work
 * regardless of focus.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Geometry;
import com.galverio.engine.Input;
import com.galverio.engine.InputEvent;
import com.galverio.engine.KeyboardShortcut;

import java.util.Iterator;

import org.lwjgl.input.Keyboard;

public class Clickable {
    public static boolean process(ClickableContext context) {
        boolean itemActivated = false;

        // -1 means auto size; the first call stores the decorator's size in context.box, so later
        // calls keep that value.
        if (context.box.width == -1)
            context.box.width = context.decorator().getWidth();
        if (context.box.height == -1)
            context.box.height = context.decorator().getHeight();

        // Get the actual box, which can differ from context.box.
        Box box = context.box();

        // When GuiEditor.process returns true, this control changes no focus, reads no input and
        // returns false.
        if (!GuiEditor.process(context)) {
            // Hover is re-checked only when the mouse moves or clicks, so a still pointer does not
            // undo focus moved by the keyboard.
            if (Input.mouse.moved() || Input.mouse.clicked()) {
                if (Geometry.pointInBox(Input.mouse.x(), Input.mouse.y(), box)) {
                    // Audio plays only when this control newly becomes hot and Gui.makeHot
                    // succeeds.
                    if (!Gui.isHot(context.id) && Gui.makeHot(context.id)) {
                        if (context.audio != null)
                            context.audio.hot();
                    }
                } else if (context.strictFocus && Gui.isHot(context.id)) {
                    // Leaving the box clears hot only for strictFocus controls; others stay hot
                    // until another control takes focus.
                    Gui.makeHot(null);
                }
            }

            // Modifiers are sampled once and must match each shortcut exactly, so a shortcut for
            // Ctrl+S does not fire on Ctrl+Shift+S.
            boolean ctrl = Input.keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Input.keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
            boolean alt = Input.keyboard.isKeyDown(Keyboard.KEY_LMENU) || Input.keyboard.isKeyDown(Keyboard.KEY_RMENU);
            boolean shift = Input.keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Input.keyboard.isKeyDown(Keyboard.KEY_RSHIFT);

            Iterator<InputEvent> iter = Input.queue.iterator();
            while (iter.hasNext()) {
                InputEvent e = iter.next();
                switch (e.type) {
                    case MOUSE_PRESS:
                        // A press of the configured button captures only when this control is
                        // already hot; it becomes active and the event is consumed.
                        if (e.button == context.mouseButton) {
                            if (Gui.isHot(context.id)) {
                                Gui.makeActive(context.id);
                                e.discard();
                            }
                        }
                        break;
                    case MOUSE_RELEASE:
                        if (e.button == context.mouseButton) {
                            if (Gui.isActive(context.id)) {
                                // Uses the release event's position, so releasing outside the box
                                // cancels activation but still clears active and consumes the
                                // event.
                                if (Geometry.pointInBox(e.x, e.y, box)) {
                                    itemActivated = true;
                                    if (context.audio != null)
                                        context.audio.press();
                                }
                                Gui.makeActive(null);
                                e.discard();
                            }
                        }
                        break;
                    case KEY_PRESS:
                    case KEY_PRESS_REPEAT:
                        // Relevant when this control is hot, or when nothing is hot and the
                        // control is marked defaultFocus.
                        boolean relevant = Gui.isHot(context.id) || (Gui.isHot(null) && context.defaultFocus);
                        switch (e.key) {
                            case Keyboard.KEY_TAB:
                            case Keyboard.KEY_DOWN:
                                // With no next control the event is left in the queue for others.
                                if (relevant) {
                                    if (context.next != null) {
                                        Gui.makeHot(context.next);
                                        e.discard();
                                    }
                                }
                                break;
                            case Keyboard.KEY_UP:
                                if (relevant) {
                                    if (context.previous != null) {
                                        Gui.makeHot(context.previous);
                                        e.discard();
                                    }
                                }
                                break;
                            case Keyboard.KEY_RETURN:
                                // Return activates without calling audio.press.
                                if (relevant) {
                                    itemActivated = true;
                                    e.discard();
                                }
                                break;
                            default:
                                // Every matching shortcut sets the flag and discards the event,
                                // independent of hot state.
                                if (context.keyboardShortcuts != null) {
                                    for (KeyboardShortcut ks : context.keyboardShortcuts) {
                                        if (ks.key == e.key && ks.alt == alt && ks.ctrl == ctrl && ks.shift == shift) {
                                            itemActivated = true;
                                            e.discard();
                                        }
                                    }
                                }
                                break;
                        }
                        break;
                }
            }
        }

        // True when a mouse release inside the box, Return, or a shortcut activated the control
        // during this call.
        return itemActivated;
    }
}
