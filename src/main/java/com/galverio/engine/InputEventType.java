/*
 * Kinds of InputEvent; NONE marks a discarded event.
 */
package com.galverio.engine;

public enum InputEventType {
	KEY_PRESS, KEY_RELEASE, KEY_PRESS_REPEAT, MOUSE_PRESS, MOUSE_RELEASE, MOUSE_WHEEL, MOUSE_MOVE, NONE,
}
