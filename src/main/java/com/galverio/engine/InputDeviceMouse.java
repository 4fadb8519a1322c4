package com.galverio.engine;

public interface InputDeviceMouse extends InputDevice, Position {

	/**
	 * Returns the current mouse x coordinate.
	 */
	@Override
	public float x();

	/**
	 * Returns the current mouse y coordinate.
	 */
	@Override
	public float y();

	/**
	 * Returns true if the given mouse button is currently held down.
	 */
	public boolean isButtonDown(int button);

	/**
	 * Returns true if the mouse has moved since the last call to poll().
	 */
	public boolean moved();

	/**
	 * Returns whether any button was clicked during the last poll().
	 */
	public boolean clicked();

	/**
	 * Hides the mouse cursor and replaces it with an invisible one.
	 */
	public void hideNativeCursor();

	/**
	 * Returns whether the given button was clicked during the last poll().
	 */
	public boolean clicked(int button);

	/**
	 * The margin is a strip of physical pixels on the right that is excluded from the mapping to
	 * virtual coordinates.
	 */
	public void setScreenSize(int virtualWidth, int virtualHeight, int physicalWidth, int physicalHeight, int margin);

}
