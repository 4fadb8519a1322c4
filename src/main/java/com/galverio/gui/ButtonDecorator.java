/*
 * Draws a button in its box, given whether it is hot.
 */
package com.galverio.gui;

import com.galverio.engine.Box;

public interface ButtonDecorator extends WidgetDecorator {
    public void render(Box box, boolean hot, float scale);
}
