/*
 * Pause menu state: shows the frozen game behind a RESUME and EXIT menu. RESUME or Escape returns
 * to PLAYING, and EXIT goes to the main menu. It shares group 3 with Playing, and music stops only
 * when leave is told the group changed.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Anykey;
import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.MusicPlayer;
import com.galverio.engine.Point;

public class Paused extends GameMenu implements AppState {

	public Paused() {}

	@Override
	public void load() {
		stage = Stages.blank;
	}
	
	@Override
	public void enter(boolean groupChanged) {
		super.enter(groupChanged);
		
		// Items are rebuilt on every entry, and clearing first keeps them from piling up.
		words.clear();
		
		words.add(item("RESUME", new Point(200, 220), new SetAppState(AppStates.PLAYING), false));
		words.add(item("EXIT", new Point(200, 250), new SetAppState(AppStates.MAIN_MENU), null, "TO MAIN MENU", null, true, false));
	}

	@Override
	public void leave(boolean groupChanged) {
		super.leave(groupChanged);

		if(groupChanged)
			MusicPlayer.stop();
	}

	@Override
	public void process() {
		Stages.process(stage);
		// The game ensemble is rendered but not updated, so play stays frozen behind the menu.
		Stages.game.ensemble.render();
		
		super.process();
		
		if(Anykey.esc()) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.PLAYING);
		}
		
		float age = timer.age(started);
		
		drawTitle("PAUSED", age);
	}

	@Override
	public int group() {
		return 3;
	}

}
