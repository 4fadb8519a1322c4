/*
 * Reads the LWJGL mouse and scales its physical pixel position to a virtual screen whose y grows
 * downward. It adds press, release, wheel and move events to Input.queue. setScreenSize supplies
 * the sizes that poll divides by. clicked is cleared on every poll, while pressedButtons keeps a
 * button until update sees its release.
 */
package com.galverio.engine;

import java.util.HashSet;

import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;
import org.lwjgl.input.Cursor;
import org.lwjgl.input.Mouse;

public class InputDeviceMouseLwjgl implements InputDeviceMouse {

	private float x;
	private float y;
	/**
	 * Position from the previous poll, used for the move delta and for moved().
	 */
	private float px;
	private float py;
	private HashSet<Integer> clicked = new HashSet<Integer>();
	private HashSet<Integer> pressedButtons = new HashSet<Integer>();
	private int screenVirtualWidth;
	private int screenVirtualHeight;
	private int screenPhysicalWidth;
	private int screenPhysicalHeight;
	private boolean grab;
	private int margin;

	public InputDeviceMouseLwjgl(boolean grab) {
		this.grab = grab;
		Mouse.setGrabbed(grab);
	}

	@Override
	public float x() {
		return x;
	}

	@Override
	public float y() {
		return y;
	}

	@Override
	public void hideNativeCursor() {
		try {
			Cursor emptyCursor = new Cursor(1, 1, 0, 0, 1, BufferUtils.createIntBuffer(1), null);
			Mouse.setNativeCursor(emptyCursor);
		} catch (LWJGLException e) {
			Log.error("Error hiding native cursor", e);
		}
	}

	@Override
	public boolean isButtonDown(int button) {
		return pressedButtons.contains(button);
	}

	@Override
	public void setScreenSize(int virtualWidth, int virtualHeight, int physicalWidth, int physicalHeight, int margin) {
		this.screenVirtualWidth = virtualWidth;
		this.screenVirtualHeight = virtualHeight;
		this.screenPhysicalWidth = physicalWidth;
		this.screenPhysicalHeight = physicalHeight;
		this.margin = margin;
		if (grab)
			Mouse.setCursorPosition(0, screenPhysicalHeight - 1);
	}

	@Override
	public void poll() {
		clicked.clear();
		px = x;
		py = y;
		// The margin is left out of the width, e.g. virtual 320, physical 1300, margin 20 gives
		// 320/1280 = 0.25.
		float rx = screenVirtualWidth / (float) (screenPhysicalWidth - margin);
		float ry = screenVirtualHeight / (float) (screenPhysicalHeight);
		// Keep a grabbed cursor out of the right-hand margin.
		if (grab && margin > 0) {
			int newX = Mouse.getX();
			// Clamps x to the last column left of the margin.
			if (newX > screenPhysicalWidth - margin - 1)
				newX = screenPhysicalWidth - margin - 1;
			if (newX != Mouse.getX())
				Mouse.setCursorPosition(newX, Mouse.getY());
		}
		x = (int) (Mouse.getX() * rx);
		// Flips y. With virtual height 240 and ry 0.25, Mouse y 0 maps to 239 and 959 maps to 0.
		y = screenVirtualHeight - 1 - (int) (Mouse.getY() * ry);
		while (Mouse.next()) {
			int buttonNum = Mouse.getEventButton();
			int wheelDelta = Mouse.getEventDWheel();
			InputEvent event = new InputEvent();
			// Button events; events with neither a button nor a wheel change are skipped.
			if (buttonNum >= 0 && buttonNum < Mouse.getButtonCount()) {
				boolean buttonState = Mouse.getEventButtonState();
				if (buttonState) {
					event.type = InputEventType.MOUSE_PRESS;
					clicked.add(buttonNum);
					pressedButtons.add(buttonNum);
				} else {
					event.type = InputEventType.MOUSE_RELEASE;
				}
				event.button = buttonNum;
			} else if (wheelDelta != 0) {
				event.type = InputEventType.MOUSE_WHEEL;
				event.wheelDelta = wheelDelta;
			} else {
				continue;
			}
			// Every event carries the position sampled before the loop, not its own.
			event.x = x;
			event.y = y;
			Input.queue.add(event);
		}
		float dx = x - px;
		float dy = y - py;
		// One MOUSE_MOVE per poll covers the whole change since the last poll.
		if (dx != 0 || dy != 0) {
			InputEvent event = new InputEvent();
			event.dx = dx;
			event.dy = dy;
			event.x = x;
			event.y = y;
			event.type = InputEventType.MOUSE_MOVE;
			Input.queue.add(event);
		}
	}

	@Override
	public void update() {
		for (InputEvent event : Input.queue) {
			if (event.type == InputEventType.MOUSE_PRESS) {
				pressedButtons.add(event.button);
			} else if (event.type == InputEventType.MOUSE_RELEASE) {
				pressedButtons.remove(event.button);
			} else if (event.type == InputEventType.MOUSE_MOVE) {
				// These are the same values poll has just computed.
				x = event.x;
				y = event.y;
			}
		}
	}

	@Override
	public boolean moved() {
		return px != x || py != y;
	}

	@Override
	public boolean clicked() {
		return !clicked.isEmpty();
	}

	@Override
	public boolean clicked(int button) {
		return clicked.contains(button);
	}

}
