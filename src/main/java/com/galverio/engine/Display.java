/*
 * Abstracts the game window and its input devices; DisplayLwjgl needs initialize to succeed before
 * open can pick a fixed-size fullscreen mode.
 */
package com.galverio.engine;

/**
 * Abstraction of the game display / window
 */
public interface Display {
	boolean initialize();
	/**
	 * When fullscreen and fullscreenDesktopResolution are both set, width and height are ignored
	 * for the desktop mode.
	 */
	boolean open(boolean fullscreen, boolean fullscreenDesktopResolution, int width, int height, int targetFrames);
	boolean closeRequested();
	void sync(int targetFrames);
	boolean isVisible();
	void update();
	void vsync(boolean vsync);
	boolean fullscreen();
	boolean fullscreenCapable();
	void destroy();

	int width();
	int height();

	InputDeviceKeyboard createKeyboard();
	InputDeviceMouse createMouse(boolean grab);
}
