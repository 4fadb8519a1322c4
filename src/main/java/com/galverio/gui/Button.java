/*
 * Runs click handling for a button, then draws its decorator with the current hot state, returning
 * whether the button activated this frame.
 */
package com.galverio.gui;

public class Button {
    public static boolean process(ButtonContext context) {
        final boolean buttonPressed = Clickable.process(context);
        if (context.decorator != null) {
            context.decorator.render(context.box(), Gui.isHot(context.id), context.scale);
        }
        return buttonPressed;
    }
}
