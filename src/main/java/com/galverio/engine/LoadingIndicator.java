package com.galverio.engine;

/**
 * The loading indicator is a reporter which reports on
 * the progress of asset preloading. It is used in the <code>Loading</code>
 * implementation of <code>AppState</code>
 */
public interface LoadingIndicator {

    /**
     * Percent is expected in 0..100.
     */
    void render(int percent);

}
