/*
 * Non-persistent actor that, on leaving, also removes the actor that wraps it from the stage
 * ensemble.
 */
package com.galverio.engine;

public class WrappedActor extends Actor {

    public Actor wrapper;

    @Override
    public boolean persistent() {
        return false;
    }
    
    @Override
    public void leave() {
        super.leave();

        stage.ensemble.remove(wrapper);
    }
}
