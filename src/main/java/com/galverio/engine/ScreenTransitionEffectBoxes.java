/*
 * Covers the virtual screen with a grid of "black16" sprites, each scaled 8 times, built once in
 * the constructor; render rescales every tile by the factor a subclass returns for the given
 * lifespan and duration, then renders it.
 */
package com.galverio.engine;

import java.util.ArrayList;

/**
 * Scales boxes in or out, filling the whole screen.
 */
public abstract class ScreenTransitionEffectBoxes implements ScreenTransitionEffect {

    private ArrayList<Sprite> sprites;
    
    private float scaleHorizontal = 8;
    private float scaleVertical   = 8;
    
    public ScreenTransitionEffectBoxes() {
        sprites = new ArrayList<Sprite>();
        SpriteDefinition def = Sprites.get("black16");
        Sprite sprite;
        // The float comparison rounds the tile count up so the grid reaches the edge: width 800
        // with 16-pixel tiles gives 800 / 128 = 6.25, hence 7 columns covering 896 pixels.
        for (int y = 0; y < Renderer.height() / (scaleVertical * def.height(0)); y++)
            for (int x = 0; x < Renderer.width() / (scaleHorizontal * def.width(0)); x++) {
                sprite = new Sprite(def);
                sprite.position.x = x * def.width(0) * scaleHorizontal;
                sprite.position.y = y * def.height(0) * scaleVertical;
                sprite.layer = LayerUi.UI_TRANSITION;
                sprites.add(sprite);
            }
    }

    abstract protected float scale(float lifespan, float duration);
    
    @Override
    public void render(float lifespan, float duration) {
        for (Sprite sprite : sprites) {
            float scale = scale(lifespan, duration);
            sprite.scaleHorizontal = scale * scaleHorizontal;
            sprite.scaleVertical   = scale * scaleVertical;
            sprite.render();
        }
    }
}
