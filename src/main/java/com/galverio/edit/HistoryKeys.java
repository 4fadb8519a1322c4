/*
 * Maps keys to History each frame. Ctrl+Z undoes one step, Ctrl+Shift+Z reverts every applied
 * command, and Ctrl+Y redoes one step.
 */
package com.galverio.edit;

import com.galverio.engine.Input;
import org.lwjgl.input.Keyboard;

public class HistoryKeys {

    public static void process(History history) {
        // Either the left or the right key counts for Control and for Shift.
        boolean ctrl = Input.keyboard.isKeyDown(Keyboard.KEY_LCONTROL, Keyboard.KEY_RCONTROL);
        boolean shift = Input.keyboard.isKeyDown(Keyboard.KEY_LSHIFT, Keyboard.KEY_RSHIFT);
        if (ctrl && Input.keyboard.pressed(Keyboard.KEY_Z, true)) {
            if (shift) {
                history.revert();
            }
            else {
                history.undo();
            }
        }
        if (ctrl && Input.keyboard.pressed(Keyboard.KEY_Y, true)) {
            history.redo();
        }
    }

}
