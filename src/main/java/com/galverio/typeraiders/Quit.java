/*
 * An application state whose callbacks all do nothing; its group is 0, unlike the play states' 3.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;

public class Quit implements AppState {

	@Override
	public void load() {
	}

	@Override
	public void enter(boolean groupChanged) {
	}

	@Override
	public void leave(boolean groupChanged) {
	}

	@Override
	public void process() {
	}

	@Override
	public int group() {
		return 0;
	}

}
