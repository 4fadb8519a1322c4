/*
 * Draws a word inside a decorated box at a given scale. The typed part uses one font and the rest
 * uses another, placed directly after it. Optional prefix and suffix texts go outside the box.
 * Positions can be centred and kept on screen, and every offset is multiplied by scale.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Box;
import com.galverio.engine.Font;
import com.galverio.engine.Renderer;

public class TypingRenderer {
    private static final Font fontBlack = Fonts.typeBlack;
    private static final Font fontWhite = Fonts.typeWhite;
    public final TypingBoxDecorator background = new TypingBoxDecorator(null, Layer.TYPE);

    public void render(Word word, float x, float y, float scale, boolean center, float opacity, boolean bounded) {
        float spacing = 14 * scale;
        float textX = 3 * scale;
        float textY = -3 * scale;

        float w = fontBlack.width(word.text, scale, spacing);
        float h = fontBlack.height(scale);

        if (center) {
            // With centring, x is the middle of the text, so it moves left by half the measured
            // width.
            x -= w/2;
        }
        if (bounded) {
            if (x < 10)
                x = 10;
            if (y < 10)
                y = 10;
            // The right limit also keeps 16·scale clear; for example, at width 800, scale 0.6 and
            // w 300, an x of 600 becomes 480.4. The right check runs after the left check, so text
            // wider than the screen can end up left of 10.
            if (x + w > Renderer.width() - 10 - 16 * scale)
                x = Renderer.width() - 10 - w - 16 * scale;
            if (y + h > Renderer.height() - 10)
                y = Renderer.height() - 10 - h;
        }
        // word.typed must lie between 0 and the text length, or substring throws.
        String typedText = word.text.substring(0, word.typed);
        String remainingText = word.text.substring(word.typed);
        // Measuring the typed part puts the second font exactly where the first one stops.
        float typedWidth = fontBlack.width(typedText, scale, spacing);
        fontBlack.draw(typedText, x + textX, y + textY, 2851, scale, opacity, spacing);
        fontWhite.draw(remainingText, x + textX + typedWidth, y + textY, 2851, scale, opacity, spacing);

        float boxWidth = w;
        // The box is as wide as the word's text but not the prefix or suffix, and 43·scale tall.
        float boxHeight = 40 * scale + 3 * scale;
        background.render(new Box(x, y, boxWidth, boxHeight), opacity, scale);

        if (word.prefix != null) {
            // The prefix ends 16·scale to the left of the box; the suffix starts 20·scale past the
            // text width.
            float px = x - fontBlack.width(word.prefix, scale, spacing) - 16 * scale;
            float py = y + textY;
            fontWhite.draw(word.prefix, px, py, 2851, scale, opacity, spacing);
        }

        if (word.suffix != null) {
            float px = x + w + 20 * scale;
            float py = y + textY;
            fontWhite.draw(word.suffix, px, py, 2851, scale, opacity, spacing);
        }
    }
}
