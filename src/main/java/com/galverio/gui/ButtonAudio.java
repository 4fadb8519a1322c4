/*
 * Sound callbacks Clickable invokes when a control becomes hot and when a mouse click activates
 * it.
 */
package com.galverio.gui;

public interface ButtonAudio {
    public void press();
    public void hot();
}
