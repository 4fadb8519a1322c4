/*
 * Moves a box with the mouse. A left press while the pointer is over it makes it active, each move
 * event shifts the box by its delta while active, and the release ends the drag and reports the
 * release point to an optional callback. Unlike Clickable, hot is updated from the pointer
 * position on every call, not only on motion.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Geometry;
import com.galverio.engine.Input;
import com.galverio.engine.InputEvent;
import com.galverio.engine.MouseButton;

import java.util.Iterator;

public class Draggable {
    public static boolean process(GuiId id, Box box) {
        return process(id, box, null);
    }

    /**
     * Returns true only when a left press starts a drag in this call and Gui.makeActive succeeds.
     */
    public static boolean process(GuiId id, Box box, DragFinished callback) {
        boolean result = false;

        final float mx = Input.mouse.x();
        final float my = Input.mouse.y();

        if (Geometry.pointInBox(mx, my, box)) {
            if (!Gui.isHot(id)) {
                Gui.makeHot(id);
            }
        } else {
            // Leaving the box drops hot even mid-drag; the drag continues because moves and
            // release depend on active, not hot.
            if (Gui.isHot(id)) {
                Gui.makeHot(null);
            }
        }

        Iterator<InputEvent> iter = Input.queue.iterator();
        while (iter.hasNext()) {
            InputEvent e = iter.next();
            switch (e.type) {
                case MOUSE_PRESS:
                    if (e.button == MouseButton.LEFT) {
                        if (Gui.isHot(id)) {
                            result = Gui.makeActive(id);
                            e.discard();
                        }
                    }
                    break;
                case MOUSE_RELEASE:
                    if (e.button == MouseButton.LEFT) {
                        if (Gui.isActive(id)) {
                            Gui.makeActive(null);
                            if (callback != null) {
                                // Runs after active is cleared, with the release event's
                                // coordinates.
                                callback.run(id, e.x, e.y);
                            }
                            e.discard();
                        }
                    }
                    break;
                case MOUSE_MOVE:
                    if (Gui.isActive(id)) {
                        // The caller's box is changed in place; example: x 40 with dx 5 becomes
                        // 45.
                        box.x += e.dx;
                        box.y += e.dy;
                    }
                    break;
            }
        }

        return result;
    }
}
