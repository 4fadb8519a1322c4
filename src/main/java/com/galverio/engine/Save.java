/*
 * Declares a single save method taking no arguments and returning nothing.
 */
package com.galverio.engine;

public interface Save {
    public void save();
}
