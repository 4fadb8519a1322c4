/*
 * Caption box on the caption UI layer. Names follow the slot order the corners base class
 * positions: interior, bottom edge, then round through left, top and right.
 */
package com.galverio.gui;

import com.galverio.engine.LayerUi;

public class BoxDecoratorComicsCaption extends BoxDecoratorBaseSpriteCorners {
    private static String[] spriteNames = {
            "comics-caption-inside",
            "comics-caption-bottom",
            "comics-caption-left-bottom",
            "comics-caption-left",
            "comics-caption-left-top",
            "comics-caption-top",
            "comics-caption-right-top",
            "comics-caption-right",
            "comics-caption-right-bottom"
    };

    public BoxDecoratorComicsCaption() {
        super(spriteNames, LayerUi.UI_CAPTION);
    }
}
