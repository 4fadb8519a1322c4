/*
 * Lays out up to seven sprites that all span the box's full height. Slots 0, 1, 4 and 5 are strips
 * at the left or right edge with horizontal scale 1, and slots 2, 3 and 6 stretch over the whole
 * box. Each render also reassigns layers: slots 4 to 6 get the base layer, slots 0 to 2 the base
 * plus one, and slot 3 the base plus two. Unlike the corners variant, sprites keep their own color
 * objects and only their alpha is set to the opacity.
 */
package com.galverio.gui;

import com.galverio.engine.Box;

public abstract class BoxDecoratorBaseSpriteSides extends BoxDecoratorBaseSprite {
    protected BoxDecoratorBaseSpriteSides(String[] spriteNames, int layer) {
        super(spriteNames, layer);
    }

    @Override
    public void render(Box box, float opacity, float scale) {
        // spriteNames must have at least seven entries, since slots 0 to 6 are read directly.
        if (sprites[0] != null) {
            sprites[0].scaleHorizontal = 1;
            // Example: a box 120 high over a sprite 40 high gives scaleVertical 3.
            sprites[0].scaleVertical = box.height / sprites[0].height(0);
            sprites[0].position.x = box.x;
            sprites[0].position.y = box.y;
            // Layer is set on every call, overriding the base layer assigned at load time.
            sprites[0].layer = layer + 1;
        }
        if (sprites[1] != null) {
            sprites[1].scaleHorizontal = 1;
            sprites[1].scaleVertical = box.height / sprites[1].height(0);
            sprites[1].position.x = box.x + box.width;
            sprites[1].position.y = box.y;
            sprites[1].layer = layer + 1;
        }
        if (sprites[2] != null) {
            sprites[2].scaleHorizontal = box.width / sprites[2].width(0);
            sprites[2].scaleVertical = box.height / sprites[2].height(0);
            sprites[2].position.x = box.x;
            sprites[2].position.y = box.y;
            sprites[2].layer = layer + 1;
        }
        if (sprites[3] != null) {
            sprites[3].scaleHorizontal = box.width / sprites[3].width(0);
            sprites[3].scaleVertical = box.height / sprites[3].height(0);
            sprites[3].position.x = box.x;
            sprites[3].position.y = box.y;
            sprites[3].layer = layer + 2;
        }
        if (sprites[4] != null) {
            sprites[4].scaleHorizontal = 1;
            sprites[4].scaleVertical = box.height / sprites[4].height(0);
            sprites[4].position.x = box.x;
            sprites[4].position.y = box.y;
            sprites[4].layer = layer;
        }
        if (sprites[5] != null) {
            sprites[5].scaleHorizontal = 1;
            sprites[5].scaleVertical = box.height / sprites[5].height(0);
            sprites[5].position.x = box.x + box.width;
            sprites[5].position.y = box.y;
            sprites[5].layer = layer;
        }
        if (sprites[6] != null) {
            sprites[6].scaleHorizontal = box.width / sprites[6].width(0);
            sprites[6].scaleVertical = box.height / sprites[6].height(0);
            sprites[6].position.x = box.x;
            sprites[6].position.y = box.y;
            sprites[6].layer = layer;
        }

        // Skips null slots and any slot whose flag is false.
        for (int i = 0; i < sprites.length; i++) {
            if (sprites[i] != null && spritesEnabled[i]) {
                // Alpha is written into each sprite's own color, so the opacity persists on that
                // sprite after this call.
                sprites[i].color.alpha = opacity;
                sprites[i].render();
            }
        }
    }
}
