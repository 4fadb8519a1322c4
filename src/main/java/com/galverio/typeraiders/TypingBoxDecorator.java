/*
 * Decorator for the box drawn behind typed words. It supplies a fixed list of sprite names and a
 * fixed colour to the base class, together with the pointer direction and layer given by the
 * caller.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Color;
import com.galverio.engine.Direction4;
import com.galverio.gui.BoxDecoratorBaseSpriteCornersArrow;

public class TypingBoxDecorator extends BoxDecoratorBaseSpriteCornersArrow {
    /**
     * Thirteen names: the canvas, then each border followed by a corner, then four pointer
     * sprites; the array is handed over as it stands.
     */
    private static String[] spriteNames = {
            "typetask-canvas",
                "typetask-border-down", "typetask-corner-ll",
                "typetask-border-left", "typetask-corner-ul",
                "typetask-border-up", "typetask-corner-ur",
                "typetask-border-right", "typetask-corner-lr",
                "typetask-pointer-left", "typetask-pointer-right",
                "typetask-pointer-up", "typetask-pointer-down"
    };

    public TypingBoxDecorator(Direction4 direction, int layer) {
        super(spriteNames, layer, direction, new Color(0.91764705882f, 0.4431372549f, 0.14509803921f, 1));
    }
}
