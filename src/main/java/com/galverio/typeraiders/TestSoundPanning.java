/*
 * Interactive state that returns to the main menu on Esc and logs a debug line on each mouse
 * click. Enter, leave and load do nothing.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.Input;
import com.galverio.engine.Log;

import org.lwjgl.input.Keyboard;

public class TestSoundPanning implements AppState {

	@Override
	public void enter(boolean paused) {
	}

	@Override
	public void leave(boolean paused) {
	}

	@Override
	public void process() {
		if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
		}
		
		// This clicked check takes no button argument, unlike the left and right checks in the
		// scene tests.
		if (Input.mouse.clicked()) {
			Log.debug("Click");
		}
	}

	@Override
	public void load() {
		
	}

	@Override
	public int group() {
		return 2;
	}

}
