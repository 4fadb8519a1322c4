/*
 * Sets overlay opacity from Easing.easeInLinear of lifespan and duration, the reverse easing of
 * the fade-in.
 */
package com.galverio.engine;

public class ScreenTransitionEffectFadeOut extends ScreenTransitionEffectFade {
    
    @Override
    protected float opacity(float lifespan, float duration) {
        return Easing.easeInLinear(lifespan, duration);
    }
}
