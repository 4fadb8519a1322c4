/*
 * Adds four optional arrow sprites in slots 9 to 12 to the nine-slice decoration and shows at most
 * one, picked by direction, at the middle of the matching box edge. render first disables all
 * four, positions and enables only the arrow for the current direction, then hands off to the
 * parent render, which lays out slots 0 to 8 and draws only enabled sprites.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Color;
import com.galverio.engine.Direction4;

public class BoxDecoratorBaseSpriteCornersArrow extends BoxDecoratorBaseSpriteCorners {
    protected Direction4 direction;

    public BoxDecoratorBaseSpriteCornersArrow(String[] spriteNames, int layer, Direction4 direction, Color color) {
        super(spriteNames, layer);
        this.direction = direction;
        // Replaces the default white with the given color object, which the parent render then
        // shares across all sprites.
        this.color = color;
    }

    public void setTooltipDirection(Direction4 direction) {
        this.direction = direction;
    }

    @Override
    public void render(Box box, float opacity, float scale) {
        // spriteNames must have at least thirteen entries. Resetting all four flags each frame
        // keeps an arrow from an earlier direction hidden after setTooltipDirection changes it; a
        // null direction leaves every arrow hidden.
        spritesEnabled[9] = false;
        spritesEnabled[10] = false;
        spritesEnabled[11] = false;
        spritesEnabled[12] = false;

        if (direction != null) {
            switch (direction) {
                case LEFT:
                    if (sprites[9] != null) {
                        sprites[9].scaleHorizontal = scale;
                        sprites[9].scaleVertical = scale;
                        sprites[9].position.x = box.x;
                        // Vertically centered on the left edge; example: box y 100 and height 60
                        // put the arrow at y 130.
                        sprites[9].position.y = box.y + box.height / 2f;
                        // Enabled only when its sprite exists, so a null name means no arrow even
                        // for a matching direction.
                        spritesEnabled[9] = true;
                    }
                    break;
                case RIGHT:
                    if (sprites[10] != null) {
                        sprites[10].scaleHorizontal = scale;
                        sprites[10].scaleVertical = scale;
                        sprites[10].position.x = box.x + box.width;
                        sprites[10].position.y = box.y + box.height / 2f;
                        spritesEnabled[10] = true;
                    }
                    break;
                case UP:
                    if (sprites[11] != null) {
                        sprites[11].scaleHorizontal = scale;
                        sprites[11].scaleVertical = scale;
                        // Horizontally centered: box x 40 and width 200 give x 140.
                        sprites[11].position.x = box.x + box.width / 2f;
                        sprites[11].position.y = box.y;
                        spritesEnabled[11] = true;
                    }
                    break;
                case DOWN:
                    if (sprites[12] != null) {
                        sprites[12].scaleHorizontal = scale;
                        sprites[12].scaleVertical = scale;
                        sprites[12].position.x = box.x + box.width / 2f;
                        sprites[12].position.y = box.y + box.height;
                        spritesEnabled[12] = true;
                    }
                    break;
            }
        }

        super.render(box, opacity, scale);
    }
}
