/*
 * Scene-based test on scene 4 that runs a real-time score board every frame. R replaces it with a
 * fresh board and Esc returns to the main menu.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Realtime;

import org.lwjgl.input.Keyboard;

public class TestScoreBoard extends SceneTestBase {
	private ScoreBoard board;

	@Override
	protected String getSceneName() {
		return "4";
	}

	@Override
	public void enter(boolean pause) {
		super.enter(pause);
		// The board is created here, so process depends on enter having run first.
		reset();
		Log.info("R - reset");
	}

	@Override
	public void reset() {
		// Every reset builds a new board, dropping the old one's accumulated state.
		board = new ScoreBoard(Realtime.instance);
	}

	public void leave() {
	}

	@Override
	public void process() {
		if (Input.keyboard.pressed(Keyboard.KEY_R)) {
			reset();
		}

		if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
		}

		// The board is run every frame, including a frame in which R has just replaced it.
		board.run();
	}

	@Override
	public int group() {
		return 2;
	}
}
