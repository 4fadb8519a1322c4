/*
 * A Runnable that switches the application to the app state given at construction.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;

public class SetAppState implements Runnable {

	private AppState appState;
	
	public SetAppState(AppState appState) {
		this.appState = appState;
	}

	@Override
	public void run() {
		Dependency.get(AppStateSwitch.class).setState(appState);
	}
	
}
