/*
 * Callback receiving the dragged control's id and the release position.
 */
package com.galverio.gui;

public interface DragFinished {
    public void run(GuiId id, float x, float y);

}
