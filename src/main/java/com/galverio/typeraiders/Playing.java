/*
 * Active gameplay state. Each frame it checks Escape, ticks the game stage's timer, updates and
 * renders that stage's ensemble, then lets the current Game process the stage. load binds the game
 * and stage that enter and process use, so it has to come first.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Anykey;
import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.MusicPlayer;
import com.galverio.engine.Stage;

public class Playing implements AppState {

	protected Stage stage;
	
	private Game game;

	@Override
	public void load() {
		game = Game.current;
		this.stage = Stages.game;
	}
	
	@Override
	public void enter(boolean groupChanged) {
		// Music starts only on a group change and only if the level has a track.
		if(groupChanged && game.level.music != null)
			MusicPlayer.play(game.level.music, true);
		stage.resume();
	}

	@Override
	public void leave(boolean groupChanged) {
		if(groupChanged)
			MusicPlayer.stop();
	}
	
	@Override
	public void process() {
		if(Anykey.esc()) {
				// The stage is paused before the switch, and the rest of this frame still runs.
				stage.pause();
				Dependency.get(AppStateSwitch.class).setState(AppStates.PAUSED);
		}
		
		stage.timer.tick();
		stage.ensemble.update();
		stage.ensemble.render();
		
		game.process(stage);
	}

	@Override
	public int group() {
		return 3;
	}
}
