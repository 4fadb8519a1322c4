/*
 * Window frame decoration: nine margin sprites fill slots 0 to 8 of the corners base class and are
 * drawn on the window UI layer.
 */
package com.galverio.gui;

import com.galverio.engine.LayerUi;

public class BoxDecoratorFrame extends BoxDecoratorBaseSpriteCorners {
    private static String[] spriteNames = {
            "margin-inside",
            "margin-bottom",
            "margin-left-bottom",
            "margin-left",
            "margin-left-top",
            "margin-top",
            "margin-right-top",
            "margin-right",
            "margin-right-bottom"
    };

    public BoxDecoratorFrame() {
        super(spriteNames, LayerUi.UI_WINDOW);
    }
}
