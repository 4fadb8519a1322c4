/*
 * Flips checked each time the box activates, draws it, and returns whether it flipped this frame;
 * decorator must be set.
 */
package com.galverio.gui;

public class Checkbox {
    public static boolean process(CheckboxContext context) {
        boolean flipped = Clickable.process(context);
        if (flipped) {
            context.checked = !context.checked;
        }
        context.decorator.render(context.box(), Gui.isHot(context.id), context.scale, context.checked);
        return flipped;
    }
}
