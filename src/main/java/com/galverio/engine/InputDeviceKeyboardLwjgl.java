/*
 * Turns LWJGL keyboard events into InputEvents on the shared Input.queue and tracks which keys are
 * held. poll appends events and then drops held keys that LWJGL no longer reports as down. update
 * reads the queue, adding pressed keys and removing released ones. pressed scans the queue, while
 * isKeyDown reads the held set.
 */
package com.galverio.engine;

import java.util.ArrayList;
import java.util.HashSet;

import org.lwjgl.input.Keyboard;

public class InputDeviceKeyboardLwjgl implements InputDeviceKeyboard {

	private HashSet<Integer> pressedKeys = new HashSet<Integer>();

	public InputDeviceKeyboardLwjgl() {
		// Holding a key then yields repeated KEY_PRESS events with isRepeat set.
		Keyboard.enableRepeatEvents(true);
	}

	@Override
	public boolean pressed(int key) {
		return pressed(key, false);
	}

	@Override
	public boolean pressed(int key, boolean discard) {
		for (InputEvent event : Input.queue) {
			// Only the first matching press is used; discarding sets its type to NONE, so later
			// checks skip that event.
			if (event.type.equals(InputEventType.KEY_PRESS) && event.key == key) {
				if (discard)
					event.discard();
				return true;
			}
		}
		return false;
	}

	@Override
	public void poll() {
		// Update input queue from current key events
		// The count is taken once: it is what remains, and each next() takes one.
		for (int i = 0, n = Keyboard.getNumKeyboardEvents(); i < n; i++) {
			Keyboard.next();
			InputEvent event = new InputEvent();
			if (Keyboard.getEventKeyState()) {
				event.type = InputEventType.KEY_PRESS;
				event.key = Keyboard.getEventKey();
				event.character = Keyboard.getEventCharacter();
				// The char is also kept as an int because only characterCode is written to XML.
				event.characterCode = Keyboard.getEventCharacter();
				event.isRepeat = Keyboard.isRepeatEvent();
			} else {
				event.type = InputEventType.KEY_RELEASE;
				event.key = Keyboard.getEventKey();
			}
			Input.queue.add(event);
		}
		// Catches keys whose release never reached the queue.
		verifyPressedKeys();
	}

	/**
	 * Drops keys from pressedKeys that LWJGL no longer reports as down.
	 */
	protected void verifyPressedKeys() {
		ArrayList<Integer> remove = new ArrayList<Integer>();
		for (int key : pressedKeys) {
			if (!Keyboard.isKeyDown(key))
				remove.add(key);
		}
		pressedKeys.removeAll(remove);
	}

	@Override
	public void update() {
		// Events are handled in queue order, so a key pressed and then released in the same queue
		// ends up not held.
		for (InputEvent event : Input.queue) {
			if (event.type == InputEventType.KEY_PRESS)
				pressedKeys.add(event.key);
			else if (event.type == InputEventType.KEY_RELEASE)
				pressedKeys.remove(event.key);
		}
	}

	@Override
	public boolean isKeyDown(int... keys) {
		for (int key : keys) {
			if (pressedKeys.contains(key))
				return true;
		}
		return false;
	}

}
