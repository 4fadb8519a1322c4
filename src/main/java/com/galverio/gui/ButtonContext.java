/*
 * Clickable state for a button, exposing its ButtonDecorator for auto sizing.
 */
package com.galverio.gui;

public class ButtonContext extends ClickableContext {
    public ButtonDecorator decorator;

    @Override
    public WidgetDecorator decorator() {
        return decorator;
    }
}
