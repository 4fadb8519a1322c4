/*
 * Draws a button's text centered in its box, using the active font when hot.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Font;
import com.galverio.engine.LayerUi;

public class ButtonDecoratorText extends WidgetDecoratorText implements ButtonDecorator {
    public ButtonDecoratorText(String text, Font fontNormal, Font fontActive, float opacity) {
        super(text, fontNormal, fontActive, LayerUi.UI_BUTTON, opacity);
    }

    @Override
    public void render(Box box, boolean hot, float scale) {
        Font font = hot ? fontActive : fontNormal;
        // Centering always uses the normal font's metrics, so the text origin does not move when
        // hot; example: box x 100, width 200 and text width 80 at scale 1 give x 160.
        float x = box.x + (box.width - scale * fontNormal.width(text, 1, 0)) / 2;
        // Vertically centered, then moved 2 units lower in y.
        float y = box.y + (box.height - scale * fontNormal.height(1)) / 2 - 2;
        font.draw(text, x, y, layer, scale, opacity, 0);
    }
}
