package com.galverio.gui;

import com.galverio.engine.Point;

/**
 * Draws a clickable widget and tells its natural size, which fills a box width or height of -1.
 */
public interface WidgetDecorator {

    /**
     * @return offset of the content from the widget's box
     */
    public Point getContentPosition();

    /**
     * Natural width, used where the widget's box width is -1.
     */
    public float getWidth();

    public float getHeight();
}
