package com.galverio.engine;

/**
 * Keeps a persistent record of a WrappedActor. The wrapped actor is rebuilt from that record each
 * time this actor enters a stage.
 */
public abstract class WrappingActor extends Actor {
    
    public WrappedActor wrapped;

    @Override
    public void enter(Stage s) {

        super.enter(s);
        
        // Must run after super.enter so the stage is set before bind uses it.
        unwrap();
    }

    @Override
    public void save() {
        wrap();
    }

    /**
     * Persist the state of the wrapped actor
     */
    protected abstract void wrap();

    /**
     * Recreate the wrapped actor from the last 
     * persistent state
     */
    protected abstract void unwrap();
    
    /**
     * Links both directions before adding the actor, so the wrapped actor can always reach its
     * wrapper.
     */
    protected void bind(WrappedActor actor) {
        
        wrapped = actor;
        wrapped.wrapper = this;

        stage.ensemble.add(wrapped);
    }
}
