/*
 * Interactive state that previews the spinning newspaper animation. Entering starts the attack
 * issue and enables the curtain. Each frame advances the curtain and renders the newspaper at its
 * age since the last restart. Space picks a random issue, Esc returns to the main menu, and
 * leaving disables the curtain again.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Random;
import com.galverio.engine.Realtime;
import com.galverio.engine.Timer;

import org.lwjgl.input.Keyboard;

public class TestNewspaper implements AppState {

	private SpinningNewspaper newspaper;
	/**
	 * Real time drives the animation, so the age passed to render is wall-clock time since
	 * restart.
	 */
	private Timer timer = Realtime.instance;
	private float started;

	@Override
	public void enter(boolean paused) {
		Log.info("Press space to generate another issue");
		restart("attack");
		
		Curtain.enabled = true;
	}

	private void restart(String key) {
		// The start time is recorded together with the new newspaper, so every issue's animation
		// begins at age zero.
		newspaper = new SpinningNewspaper(Newspapers.issues.get(key));
		started = timer.now();
	}

	@Override
	public void leave(boolean paused) {
		Curtain.enabled = false;
	}

	@Override
	public void process() {
		Curtain.process();
		
		if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
		}

		if (Input.keyboard.pressed(Keyboard.KEY_SPACE)) {
			// The random pick can repeat the current issue, and the repeat still restarts it from
			// the start.
			restart(Random.from(new String[] { "attack", "victory", "part1", "part2" }));
		}

		newspaper.render(timer.age(started));
	}

	@Override
	public void load() {

	}

	@Override
	public int group() {
		return 2;
	}

}
