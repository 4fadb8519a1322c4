/*
 * A scene test base whose exit switches the application back to the main menu.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.SceneTest;

public abstract class SceneTestBase extends SceneTest {

	@Override
	public void exit() {
		Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
	}
	
}
