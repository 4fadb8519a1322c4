/*
 * Supplies the box scale from Easing.easeInLinear of lifespan and duration.
 */
package com.galverio.engine;

public class ScreenTransitionEffectBoxesIn extends ScreenTransitionEffectBoxes {
    
    @Override
    protected float scale(float lifespan, float duration) {
        return Easing.easeInLinear(lifespan, duration);
    }
}
