package com.galverio.engine;

/**
 * A keyboard shortcut, which is a combination of one key plus optional modifiers (ALT, SHIFT, CTRL)
 */
public class KeyboardShortcut {
    /**
     * Key code of the shortcut; the three flags below say which modifiers must accompany it.
     */
    public int key;
    public boolean ctrl;
    public boolean shift;
    public boolean alt;
}
