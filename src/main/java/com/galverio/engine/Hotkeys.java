package com.galverio.engine;

import java.util.ArrayList;

import org.lwjgl.input.Keyboard;

public class Hotkeys {

	private static final int[] altKeys = { Keyboard.KEY_LMENU, Keyboard.KEY_RMENU };
	private static final int[] ctrlKeys = { Keyboard.KEY_LCONTROL, Keyboard.KEY_RCONTROL };

	private ArrayList<Hotkey> keys = new ArrayList<Hotkey>();
	private boolean help = false;

	/**
	 * Adds a key with the given modifiers.
	 * 
	 * @param key
	 *            the {@link Keyboard} key
	 * @param alt
	 *            whether or not alt is required to be pressed
	 * @param ctrl
	 *            whether or not ctrl is required to be pressed
	 * @param description
	 *            what the action does
	 * @param debug
	 *            true only activates in debug mode
	 * @param action
	 *            method to run when key is pressed
	 */
	public void add(int key, boolean alt, boolean ctrl, String description, boolean debug, Runnable action) {
		keys.add(new Hotkey(key, alt, ctrl, description, debug, action));
	}

	public void toggleHelp() {
		help = !help;
	}

	/**
	 * Runs the matching actions and draws the help overlay when it is enabled.
	 */
	public void process(Font font) {
		boolean altDown = Input.keyboard.isKeyDown(altKeys);
		boolean ctrlDown = Input.keyboard.isKeyDown(ctrlKeys);
		boolean debug = Devconfig.debug();
		for (Hotkey key : keys) {
			// The XORs require the modifier state to match exactly, so an unmodified hotkey does
			// not fire while ALT or CTRL is held.
			if (Input.keyboard.pressed(key.key) && (debug || !key.debug) && !(altDown ^ key.alt) && !(ctrlDown ^ key.ctrl))
				key.action.run();
		}
		if (help) {
			float x = 20;
			float y = 20;
			for (Hotkey key : keys) {
				String keyName = Keyboard.getKeyName(key.key);
				// CTRL is prepended after ALT, so a key with both modifiers reads "CTRL + ALT +
				// key".
				if (key.alt)
					keyName = "ALT + " + keyName;
				if (key.ctrl)
					keyName = "CTRL + " + keyName;
				font.draw(keyName, x, y, LayerUi.UI_HOTKEYS, 1, 1, 0);
				font.draw(key.description != null ? key.description : "?", x + 80, y, LayerUi.UI_HOTKEYS, 1, 1, 0);
				y += font.height(1);
			}
		}
	}

}
