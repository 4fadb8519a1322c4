/*
 * Supplies the box scale from Easing.easeOutLinear, passing duration as its second and third
 * argument.
 */
package com.galverio.engine;

public class ScreenTransitionEffectBoxesOut extends ScreenTransitionEffectBoxes {
    
    @Override
    protected float scale(float lifespan, float duration) {
        return Easing.easeOutLinear(lifespan, duration, duration);
    }
}
