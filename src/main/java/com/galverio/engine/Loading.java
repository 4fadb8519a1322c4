/*
 * Runs asset preloading as an app state. Each process call advances the Preloader by a fixed
 * number of items and then renders the current progress through the indicator. Vsync is turned off
 * on enter and back on at leave. Once the Preloader reports completion, the finished callback runs
 * on that call and on every later call.
 */
package com.galverio.engine;

public class Loading implements AppState {

    private LoadingIndicator indicator;

    private int numItemsPerUpdate;

    private boolean preloadFinished;

    private Runnable finished;

    /**
     * Preloader state constructor
     */
    public Loading(int numItemsPerUpdate,
                   LoadingIndicator indicator,
                   Runnable finished) {

        this.numItemsPerUpdate = numItemsPerUpdate;
        this.indicator = indicator;
        this.finished = finished;
    }

    @Override
    public void enter(boolean groupChanged) {
        Display display = Dependency.get(Display.class);
        display.vsync(false);
    }

    @Override
    public void leave(boolean groupChanged) {
        Display display = Dependency.get(Display.class);
        display.vsync(true);
    }

    @Override
    public void process() {
        if (!preloadFinished) {
            // The flag latches, so once update has returned true it is not called again.
            preloadFinished = Preloader.update(numItemsPerUpdate);
        }

        if (preloadFinished) {
            finished.run();
        }
        indicator.render(Preloader.getProgress());
    }

    @Override
    public void load() {
        // NOP
    }

    @Override
    public int group() {
        return 0;
    }

    public boolean syncFps() {
        return false;
    }

}
