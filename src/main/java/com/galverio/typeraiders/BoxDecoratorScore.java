/*
 * Passes the score panel's nine sprite names to the corner-sprite box decorator, drawn on the UI
 * caption layer. The fill comes first, then the border pieces going round from the bottom.
 */
package com.galverio.typeraiders;

import com.galverio.engine.LayerUi;
import com.galverio.gui.BoxDecoratorBaseSpriteCorners;

public class BoxDecoratorScore extends BoxDecoratorBaseSpriteCorners
{
    private static String[] spriteNames = {"score-background-inside",
            "score-background-bottom",
            "score-background-left-bottom",
            "score-background-left",
            "score-background-left-top",
            "score-background-top",
            "score-background-right-top",
            "score-background-right",
            "score-background-right-bottom",
    };
    
    public BoxDecoratorScore()
    {
        super(spriteNames, LayerUi.UI_CAPTION);
    }
}
