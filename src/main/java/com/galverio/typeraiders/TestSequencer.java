/*
 * The Sequencer base is driven by real time. Setup clears the completion flag and queues the test
 * steps. Each frame, process handles Esc and R and runs the sequence, logging completion once when
 * run returns true.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Realtime;
import com.galverio.engine.Sequencer;

import org.lwjgl.input.Keyboard;

/**
 * Runs a test sequence. R - reset, Esc - return to main menu.
 */
public class TestSequencer extends Sequencer implements AppState {
	private boolean notified;

	public TestSequencer() {
		super(Realtime.instance);
	}

	@Override
	public void enter(boolean paused) {
		reset();
		Log.info("R - reset sequencer");
	}

	@Override
	public void setup() {
		notified = false;
		// First a repeating one-second tick loop is queued, then a forked branch that waits three
		// seconds and raises done. After those the main line logs, waits for done and logs again.
		this.queue(
				loop(delay(1.0f), 
					log("tick")),
				fork(
						log("delay(3)"),
						delay(3.0f),
						log("delay(3) finished"),
						raise("done")),
			log("waiting(done)"),
			wait("done"),
			log("done!"));
	}

	@Override
	public void leave(boolean paused) {
	}

	@Override
	public void process() {
		if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
		}
		
		if (Input.keyboard.pressed(Keyboard.KEY_R)) {
			reset();
		}
		
		// The notified flag keeps the completion message to once per run. It is cleared only in
		// setup.
		if (run() && !notified) {
			Log.debug("Sequence completed");
			notified = true;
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
