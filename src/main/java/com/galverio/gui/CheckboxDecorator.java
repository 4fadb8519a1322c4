/*
 * Draws a checkbox in its box from its hot and checked states.
 */
package com.galverio.gui;

import com.galverio.engine.Box;

public interface CheckboxDecorator extends WidgetDecorator {
    public void render(Box box, boolean hot, float scale, boolean checked);
}
