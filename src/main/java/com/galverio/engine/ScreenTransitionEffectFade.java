/*
 * Stretches one "black16" sprite over the whole virtual screen on the transition layer and, on
 * each render, sets its alpha from the opacity a subclass computes for the given lifespan and
 * duration before rendering it.
 */
package com.galverio.engine;

/**
 * Applies a fade-in or fade-out effect during a screen transition.
 */
public abstract class ScreenTransitionEffectFade implements ScreenTransitionEffect {

    private Sprite sprite;

    public ScreenTransitionEffectFade() {
        sprite = new Sprite("black16");
        sprite.scaleHorizontal = Renderer.width() / sprite.definition.width(0);
        sprite.scaleVertical   = Renderer.height() / sprite.definition.height(0);
        sprite.layer = LayerUi.UI_TRANSITION;
    }

    abstract protected float opacity(float lifespan, float duration);
    
    @Override
    public void render(float lifespan, float duration) {
        sprite.color.alpha = opacity(lifespan, duration);
        sprite.render();
    }
}
