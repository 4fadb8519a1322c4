package com.galverio.engine;

/**
 * A hotkey that lets the user perform an action via the keyboard.
 */
public class Hotkey {

	/** Description of what the action does. */
	public final String description;
	/**
	 * Method to run when the hot key is pressed.
	 */
	public final Runnable action;
	/**
	 * Whether or not the ALT key is necessary to trigger the event.
	 */
	public final boolean alt;
	/**
	 * Whether or not the CTRL key is necessary to trigger the event.
	 */
	public final boolean ctrl;
	/**
	 * Whether or not the key activates only in debug mode.
	 */
	public final boolean debug;
	/**
	 * Key code compared against keyboard press events.
	 */
	public final int key;

	public Hotkey(int key, boolean alt, boolean ctrl, String description, boolean debug, Runnable action) {
		this.key = key;
		this.alt = alt;
		this.ctrl = ctrl;
		this.debug = debug;
		this.action = action;
		this.description = description;
	}

}
