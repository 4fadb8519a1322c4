package com.galverio.gui;

import com.galverio.engine.Font;
import com.galverio.engine.Point;

/**
 * Base of the text decorators: a text drawn in the normal or the active font, sized by the normal
 * one.
 */
public abstract class WidgetDecoratorText implements WidgetDecorator {
    protected String text;
    protected Font fontNormal, fontActive;
    protected int layer;
    protected float opacity;

    public WidgetDecoratorText(String text, Font fontNormal, Font fontActive, int layer, float opacity) {
        this.text = text;
        this.fontNormal = fontNormal;
        this.fontActive = fontActive;
        this.layer = layer;
        this.opacity = opacity;
    }

    @Override
    public Point getContentPosition() {
        // A new point each call, so callers may change it.
        return new Point();
    }

    @Override
    public float getWidth() {
        // Measured with the normal font even when drawn active, so the size stays the same when
        // the widget activates.
        return fontNormal.width(text, 1, 0);
    }

    @Override
    public float getHeight() {
        return fontNormal.height(1);
    }
}
