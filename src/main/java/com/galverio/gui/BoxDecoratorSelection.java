/*
 * Selection outline with no interior: slot 0 is null, so only the eight edge and corner sprites
 * load and draw, on the selection layer.
 */
package com.galverio.gui;

import com.galverio.engine.LayerUi;

public class BoxDecoratorSelection extends BoxDecoratorBaseSpriteCorners {
    private static String[] spriteNames = {
            null,
            "selection-bottom",
            "selection-ll",
            "selection-left",
            "selection-ul",
            "selection-top",
            "selection-ur",
            "selection-right",
            "selection-lr",
    };

    public BoxDecoratorSelection() {
        super(spriteNames, LayerUi.UI_SELECTION);
    }
}
