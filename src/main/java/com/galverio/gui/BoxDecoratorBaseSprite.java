/*
 * Loads one sprite per name into parallel arrays that subclasses position and draw in render; a
 * null name leaves its slot empty and disabled.
 */
package com.galverio.gui;

import com.galverio.engine.SpriteBase;

public abstract class BoxDecoratorBaseSprite implements BoxDecorator {
    protected int layer;
    protected SpriteBase[] sprites;
    protected boolean[] spritesEnabled;

    protected BoxDecoratorBaseSprite(String[] spriteNames, int layer) {
        this.layer = layer;
        loadSprites(spriteNames);
    }

    private void loadSprites(String[] spriteNames) {
        sprites = new SpriteBase[spriteNames.length];
        spritesEnabled = new boolean[spriteNames.length];
        for (int i = 0; i < spriteNames.length; i++) {
            final String name = spriteNames[i];
            // A null name leaves both a null sprite and a false flag, so every render path must
            // check the slot for null before using it.
            if (name != null) {
                sprites[i] = GuiSetup.spriteFactory.create(name);
                // Each loaded sprite starts on the decorator's base layer; subclasses may reassign
                // it per frame.
                sprites[i].layer = layer;
                spritesEnabled[i] = true;
            }
        }
    }
}
