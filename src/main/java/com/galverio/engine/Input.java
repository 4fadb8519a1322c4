/*
 * Shared static input state: one event queue and two devices.
 */
package com.galverio.engine;

import java.util.ArrayList;

public class Input {

	public static ArrayList<InputEvent> queue = new ArrayList<InputEvent>();

	public static InputDeviceKeyboard keyboard;
	public static InputDeviceMouse mouse;

}
