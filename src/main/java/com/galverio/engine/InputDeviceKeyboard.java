package com.galverio.engine;

public interface InputDeviceKeyboard extends InputDevice {
	/**
	 * discard = false
	 * 
	 * @see #pressed(int, boolean)
	 */
	public boolean pressed(int key);

	/**
	 * Checks whether the given key is in the input queue.
	 * 
	 * @param discard
	 *            true to remove it from the queue
	 */
	public boolean pressed(int key, boolean discard);

	/**
	 * Returns true if any of the given keys are currently down.
	 */
	public boolean isKeyDown(int... keys);

}
