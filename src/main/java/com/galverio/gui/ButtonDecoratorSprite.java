/*
 * Draws a button as one sprite at the box origin, showing frame 1 when hot and frame 0 otherwise,
 * and reports the sprite's size and scaled hotspot for layout.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Point;
import com.galverio.engine.Sprite;

public class ButtonDecoratorSprite implements ButtonDecorator {
    private Sprite sprite;

    public ButtonDecoratorSprite(Sprite sprite) {
        this.sprite = sprite;
    }

    /**
     * Leaves sprite null; setSprite must be called before any other method.
     */
    public ButtonDecoratorSprite() {
    }

    public void setSprite(Sprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public Point getContentPosition() {
        // Hotspot of the current frame, scaled below; example: hotspot (4, 6) at scales 2 and 1.5
        // gives (8, 9).
        float x = sprite.definition.frames.get(sprite.frame()).hotspotx;
        float y = sprite.definition.frames.get(sprite.frame()).hotspoty;

        x = x * sprite.scaleHorizontal;
        y = y * sprite.scaleVertical;

        return new Point(x, y);
    }

    @Override
    public float getWidth() {
        return sprite.width();
    }

    @Override
    public float getHeight() {
        return sprite.height();
    }

    @Override
    public void render(Box box, boolean hot, float scale) {
        sprite.position.x = box.x;
        sprite.position.y = box.y;
        sprite.setFrame(hot ? 1 : 0);
        sprite.render();
    }
}
