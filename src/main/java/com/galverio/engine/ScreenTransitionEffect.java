package com.galverio.engine;

/**
 * Overlay effect that is displayed during a screen transition.
 */
public interface ScreenTransitionEffect {
    /**
     * lifetime is elapsed time out of duration.
     */
    public void render(float lifetime, float duration);
}
