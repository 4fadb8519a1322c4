/*
 * Clickable state for a checkbox: its decorator and checked value, flipped by Checkbox.process.
 */
package com.galverio.gui;

public class CheckboxContext extends ClickableContext {
    public CheckboxDecorator decorator;
    public boolean checked;

    @Override
    public WidgetDecorator decorator() {
        return decorator;
    }
}
