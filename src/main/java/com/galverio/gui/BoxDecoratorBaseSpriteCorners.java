/*
 * Lays out a nine-slice decoration. Slot 0 fills the interior, slots 1, 3, 5 and 7 stretch along
 * the four edges, and slots 2, 4, 6 and 8 sit at the corners. Stretched sides are sized by
 * dividing the box dimension by the sprite's own size from width(0) or height(0), while thickness
 * and corners use the caller's scale. After positioning, every present and enabled sprite gets the
 * shared color, has its alpha set to the opacity, and is drawn.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Color;

public abstract class BoxDecoratorBaseSpriteCorners extends BoxDecoratorBaseSprite {
    /**
     * Opaque white until setColor or a subclass replaces it.
     */
    protected Color color = new Color(1f, 1f, 1f, 1f);

    protected BoxDecoratorBaseSpriteCorners(String[] spriteNames, int layer) {
        super(spriteNames, layer);
    }

    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * spriteNames must have at least nine entries, because slots 0 to 8 are read directly.
     */
    @Override
    public void render(Box box, float opacity, float scale) {
        if (sprites[0] != null) {
            // Example: a box 200 wide over a sprite 20 wide gives scaleHorizontal 10, so the
            // interior exactly covers the box.
            sprites[0].scaleHorizontal = box.width / sprites[0].width(0);
            sprites[0].scaleVertical = box.height / sprites[0].height(0);
            sprites[0].position.x = box.x;
            sprites[0].position.y = box.y;
        }
        if (sprites[1] != null) {
            sprites[1].scaleHorizontal = box.width / sprites[1].width(0);
            sprites[1].scaleVertical = scale;
            sprites[1].position.x = box.x;
            sprites[1].position.y = box.y + box.height;
        }
        // Corner at the box's x and y + height, the same point the edge in slot 1 starts from.
        if (sprites[2] != null) {
            sprites[2].scaleHorizontal = scale;
            sprites[2].scaleVertical = scale;
            sprites[2].position.x = box.x;
            sprites[2].position.y = box.y + box.height;
        }
        if (sprites[3] != null) {
            sprites[3].scaleHorizontal = scale;
            sprites[3].scaleVertical = box.height / sprites[3].height(0);
            sprites[3].position.x = box.x;
            sprites[3].position.y = box.y;
        }
        if (sprites[4] != null) {
            sprites[4].scaleHorizontal = scale;
            sprites[4].scaleVertical = scale;
            sprites[4].position.x = box.x;
            sprites[4].position.y = box.y;
        }
        if (sprites[5] != null) {
            sprites[5].scaleHorizontal = box.width / sprites[5].width(0);
            sprites[5].scaleVertical = scale;
            sprites[5].position.x = box.x;
            sprites[5].position.y = box.y;
        }
        if (sprites[6] != null) {
            sprites[6].scaleHorizontal = scale;
            sprites[6].scaleVertical = scale;
            sprites[6].position.x = box.x + box.width;
            sprites[6].position.y = box.y;
        }
        if (sprites[7] != null) {
            sprites[7].scaleHorizontal = scale;
            sprites[7].scaleVertical = box.height / sprites[7].height(0);
            sprites[7].position.x = box.x + box.width;
            sprites[7].position.y = box.y;
        }
        if (sprites[8] != null) {
            sprites[8].scaleHorizontal = scale;
            sprites[8].scaleVertical = scale;
            sprites[8].position.x = box.x + box.width;
            sprites[8].position.y = box.y + box.height;
        }

        // Positioning happens for all slots first; only this loop honours spritesEnabled, which
        // subclasses use to hide slots.
        for (int i = 0; i < sprites.length; i++) {
            if (sprites[i] != null && spritesEnabled[i]) {
                // Every sprite receives this one Color instance, so writing alpha also changes the
                // object held in color and any Color passed to setColor.
                sprites[i].color = color;
                sprites[i].color.alpha = opacity;
                sprites[i].render();
            }
        }
    }
}
