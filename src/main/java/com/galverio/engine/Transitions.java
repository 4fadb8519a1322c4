/*
 * Plays a screen effect when the app moves between states of different groups. leave starts the
 * out effect and records when the state changed, and enter starts the in effect. update must be
 * called each frame to render the current effect with its elapsed time until duration has passed.
 * All timing reads Realtime.now().
 */
package com.galverio.engine;

public class Transitions {

    private float duration = 0.35f;
    
    /**
     * -1 marks that no effect is currently rendering.
     */
    private float transisionEffectStartTime = -1;
    private ScreenTransitionEffect in;
    private ScreenTransitionEffect out;
    private ScreenTransitionEffect transition;
    private boolean active;

    /**
     * Set only by leave, so running measures from the leave call even after enter has run.
     */
    private float changeStateTime;
    
    public Transitions(ScreenTransitionEffect in, ScreenTransitionEffect out, float duration) {
        this.in = in;
        this.out = out;
        this.duration = duration;
        
        changeStateTime = 0;
    }
    
    public void leave(AppState previous, AppState next) {
        // Moving between states of the same group turns the effect off rather than leaving the
        // previous one active.
        active = enabled(previous, next);
        if (active) {
            transisionEffectStartTime = Realtime.now();
            transition = out;
        }
        changeStateTime = Realtime.now();
    }
    
    public void enter(AppState previous, AppState next) {
        active = enabled(previous, next);
        if (active) {
            transisionEffectStartTime = Realtime.now();
            transition = in;
        }
    }
    
    public boolean running() {
        // E.g. leave at 10.0 with duration 0.35 keeps this true until 10.35.
        return active && changeStateTime + duration > Realtime.now();
    }

    private boolean enabled(AppState previous, AppState next) {
        return previous.group() != next.group();
    }
    
    public void update() {
        if (active) {
            // Once the elapsed time passes duration, the marker is reset and rendering stops until
            // the next leave or enter.
            if (transisionEffectStartTime + duration < Realtime.now()) {
                transisionEffectStartTime = -1;
            }
            if (transisionEffectStartTime != -1) {
                transition.render(Realtime.now() - transisionEffectStartTime, duration);
            }
        }
    }
    
}
