/*
 * Contract for drawing a decoration around a box at a given opacity and scale.
 */
package com.galverio.gui;

import com.galverio.engine.Box;

public interface BoxDecorator {
    public void render(Box box, float opacity, float scale);
}
