/*
 * Sets overlay opacity from Easing.easeOutLinear, passing duration as its second and third
 * argument.
 */
package com.galverio.engine;

public class ScreenTransitionEffectFadeIn extends ScreenTransitionEffectFade {
    
    @Override
    protected float opacity(float lifespan, float duration) {
        return Easing.easeOutLinear(lifespan, duration, duration);
    }
}
