package com.galverio.engine;

/**
 * A call to poll() comes before update() each frame.
 */
public interface InputDevice {
	/**
	 * Retrieve input and populate the input queue.
	 */
	public void poll();

	/**
	 * Updates any persistent state based on the input queue.
	 */
	public void update();
}
