/*
 * Wraps a Sequence so that subclasses declare their tasks in setup. Each reset swaps in a new
 * Sequence and runs setup again, so tracks and flags start over, and the constructor runs setup
 * once through reset. The helper methods build small tasks: fork and loop add tracks when they
 * run, raise and wait share flags on the current Sequence, and delay and log act on time or
 * output.
 */
package com.galverio.engine;

import java.util.ArrayList;

/**
 * The purpose of this class is to allow for simple sequencer creation. Just
 * extend and call setup with tasks.
 */
public abstract class Sequencer implements Task {
	
	public final Timer timer;
	
	protected Sequence sequence;
	
	public Sequencer(Timer timer) {
		this.timer = timer;
		reset();
	}
	
	@Override
	public void reset() {
		sequence = new Sequence();
		setup();
	}
	
	/**
	 * Called when reset() is called. Call queue() calls here for startup.
	 */
	public abstract void setup();
	
	@Override
	public boolean run() {
		return sequence.run();
	}
	
	protected void queue(ArrayList<Task> events) {
		sequence.add(events.iterator());
	}
	
	protected void queue(Task... events) {
		queue(list(events));
	}
	
	protected ArrayList<Task> list(Task... events) {
		ArrayList<Task> list = new ArrayList<Task>();
		for (Task event: events) {
			list.add(event);
		}
		return list;
	}
	
	protected Task fork(final Task... events) {
		return new Task() {
			@Override public boolean run() {
				queue(events);
				return true;
			}
			@Override public void reset() { }
		};
	}
	
	/**
	 * On each run it queues the events plus a fresh loop task as one new track, so the events
	 * repeat pass after pass; each new track starts on the next Sequence run.
	 */
	protected Task loop(final Task... events) {
		return new Task() {
			@Override public boolean run() {
				ArrayList<Task> list = list(events);
				list.add(loop(events));
				queue(list);
				return true;
			}
			@Override public void reset() { }
		};
	}
	
	/**
	 * It reads the sequence field on every run, so after a reset it checks the new Sequence's
	 * flags.
	 */
	protected Task wait(final String flag) {
		return new Task() {
			@Override public boolean run() {
				return sequence.raised(flag);
			}
			@Override public void reset() { }
		};
	}
	
	protected Task raise(final String flag) {
		return new Task() {
			@Override public boolean run() {
				sequence.raise(flag);
				return true;
			}
			@Override public void reset() { }
		};
	}

	/**
	 * Sequence resets a task as it takes it from a track, so start is the moment the delay becomes
	 * current; with t = 2 and start 10, it finishes on the first run at 12 or later.
	 */
	protected Task delay(final float t) {
		return new Task() {
			private float start;
			@Override public boolean run() {
				return (timer.now() - start) >= t;
			}
			@Override public void reset() {
				start = timer.now();
			}
		};
	}
	
	protected Task log(final String s) {
		return new Task() {
			@Override public boolean run() {
				Log.debug(s);
				return true;
			}
			@Override public void reset() { }
		};
	}
	
}
