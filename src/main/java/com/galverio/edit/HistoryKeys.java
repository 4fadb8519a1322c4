package com.galverio.edit;

import com.galverio.engine.Input;

public class HistoryKeys {

    /**
     * Ctrl with the undo key undoes one step, or everything when shift is also held; ctrl with the
     * redo key redoes.
     */
    public static void process(History history) {
        boolean ctrl = Input.keyboard.isKeyDown(29, 157);
        boolean shift = Input.keyboard.isKeyDown(42, 54);
        if (ctrl && Input.keyboard.pressed(44, true)) {
            if (shift) {
                history.revert();
            }
            else {
                history.undo();
            }
        }
        if (ctrl && Input.keyboard.pressed(21, true)) {
            history.redo();
        }
    }

}
