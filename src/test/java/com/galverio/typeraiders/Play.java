package com.galverio.typeraiders;

import static org.junit.Assert.assertTrue;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.Input;
import com.galverio.engine.InputEvent;
import com.galverio.engine.InputEventType;
import com.galverio.engine.Log;

import java.awt.AWTException;
import java.awt.Robot;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

/**
 * Plays the game through Main's frames, as the keyboard would: needs a display (Xvfb will do) and
 * the repo root, where res/ is, as working directory.
 */
class Play {

	interface Condition {
		boolean met();
	}

	/**
	 * Messages logged since the start.
	 */
	static final List<String> log = new ArrayList<String>();

	static boolean logged(String message) {
		for (String line : log) {
			if (line.startsWith(message)) {
				return true;
			}
		}
		return false;
	}

	static AppStateSwitch states() {
		return Dependency.get(AppStateSwitch.class);
	}

	/**
	 * Starts the game and types OK to reach the main menu.
	 */
	static void toMainMenu() {
		Log.addOutput((timestamp, message, priority) -> log.add(message));
		assertTrue(Main.start());
		until(() -> states().getState() instanceof TypeOk);
		type("OK");
		until(AppStates.MAIN_MENU);
	}

	/**
	 * Leaves a level through the pause menu, any other screen with Esc.
	 */
	static void backToTheMainMenu() {
		if (states().getState() == AppStates.PLAYING) {
			press(Keyboard.KEY_ESCAPE);
			until(AppStates.PAUSED);
			type("EXIT");
		} else if (states().getState() != AppStates.MAIN_MENU) {
			press(Keyboard.KEY_ESCAPE);
		}
		until(AppStates.MAIN_MENU);
	}

	static void until(Condition condition) {
		for (int frame = 0; !condition.met(); frame++) {
			assertTrue("gave up waiting", frame < 3000);
			assertTrue(Main.frame());
		}
	}

	static void until(AppState state) {
		until(() -> states().getState() == state);
	}

	static void frames(int count) {
		for (int i = 0; i < count; i++) {
			assertTrue(Main.frame());
		}
	}

	/**
	 * Queues the key as the keyboard would and runs a frame.
	 * 
	 * @return false once the game is to end
	 */
	static boolean press(int key, char character) {
		InputEvent event = new InputEvent();
		event.type = InputEventType.KEY_PRESS;
		event.key = key;
		event.character = character;
		Input.queue.add(event);
		return Main.frame();
	}

	static boolean press(int key) {
		return press(key, '\0');
	}

	static boolean type(String text) {
		boolean running = true;
		for (char c : text.toCharArray()) {
			running = press(Keyboard.getKeyIndex(String.valueOf(c).toUpperCase()), Character.toLowerCase(c));
		}
		return running;
	}

	/**
	 * Moves the pointer to the point of the 1024x768 window and runs a frame.
	 */
	static void point(float x, float y) {
		Mouse.setCursorPosition((int) x, 767 - (int) y);
		assertTrue(Main.frame());
	}

	static void button(InputEventType type) {
		InputEvent event = new InputEvent();
		event.type = type;
		event.x = Input.mouse.x();
		event.y = Input.mouse.y();
		Input.queue.add(event);
		assertTrue(Main.frame());
	}

	static void click(float x, float y) {
		point(x, y);
		button(InputEventType.MOUSE_PRESS);
		button(InputEventType.MOUSE_RELEASE);
	}

	static void drag(float x1, float y1, float x2, float y2) {
		point(x1, y1);
		button(InputEventType.MOUSE_PRESS);
		for (int step = 1; step <= 5; step++) {
			point(x1 + (x2 - x1) * step / 5, y1 + (y2 - y1) * step / 5);
		}
		button(InputEventType.MOUSE_RELEASE);
	}

	/**
	 * Clicks with the system's pointer, as some screens take only clicks from the device.
	 */
	static void realClick(float x, float y, int button) {
		try {
			Robot robot = new Robot();
			robot.mouseMove(Display.getX() + (int) x, Display.getY() + (int) y);
			frames(3);
			int mask = button == 0 ? java.awt.event.InputEvent.BUTTON1_DOWN_MASK : java.awt.event.InputEvent.BUTTON3_DOWN_MASK;
			robot.mousePress(mask);
			frames(2);
			robot.mouseRelease(mask);
			frames(2);
		} catch (AWTException e) {
			throw new RuntimeException(e);
		}
	}

}
