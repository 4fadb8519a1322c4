package com.galverio.gui;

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

    /**
     * Layer 8200, below button text at 8202.
     */
    public BoxDecoratorFrame() {
        super(spriteNames, 8200);
    }
}
