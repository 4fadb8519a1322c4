/*
 * Declares an on/off switch that can be queried, set, cleared or flipped.
 */
package com.galverio.engine;

public interface Toggle {
    public boolean enabled();
    public void enable();
    public void disable();
    public void toggle();
}
