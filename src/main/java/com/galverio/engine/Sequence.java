package com.galverio.engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Runs tracks of tasks in parallel. Each track runs its tasks one after
 * another. Tracks may be added while running and start on the next run.
 */
public class Sequence implements Task {
	
	/**
	 * Tracks are iterators, so a track is consumed as it runs and cannot be replayed without
	 * queuing a new iterator.
	 */
	private ArrayList<Iterator<Task>> tracks = new ArrayList<Iterator<Task>>();
	/**
	 * Current task per track; a track with no entry here pulls its next task on the next run.
	 */
	private HashMap<Iterator<Task>, Task> tasks = new HashMap<Iterator<Task>, Task>();
	private ArrayList<Iterator<Task>> add = new ArrayList<Iterator<Task>>();
	private HashSet<String> flags = new HashSet<String>();
	
	/**
	 * Adds the given track to the sequence next time sequence is updated.
	 */
	public Sequence add(Iterator<Task> track) {
		add.add(track);
		return this;
	}
	
	@Override
	public void reset() {
		tracks.clear();
		tasks.clear();
		add.clear();
		flags.clear();
	}
	
	/**
	 * @return True if flag is raised, false otherwise.
	 */
	public boolean raised(String flag) {
		return flags.contains(flag);
	}
	
	/**
	 * Raises the flag. Accessible by all tasks.
	 */
	public void raise(String flag) {
		flags.add(flag);
	}
	
	@Override
	public boolean run() {
		// Tracks added during the previous run, including by tasks themselves, join only now so
		// the loops below never modify the list they iterate.
		tracks.addAll(add);
		add.clear();
		
		// Load up parallel tasks.
		ArrayList<Iterator<Task>> remove = new ArrayList<Iterator<Task>>();
		for (Iterator<Task> track: tracks) {
			
			// Move to next task if current not pending.
			if (!tasks.containsKey(track)) {
				if (track.hasNext()) {
					Task next = track.next();
					// Each task is reset right before its first run, so timers like delay start
					// counting when the task begins, not when queued.
					next.reset();
					tasks.put(track, next);
				} else {
					remove.add(track);
				}
			}
		
		}
		// A track is dropped only after its iterator is exhausted and its last task has finished,
		// which can take one extra run.
		tracks.removeAll(remove);
		remove.clear();
		
		// Loop through each track and act on event.
		for (Iterator<Task> track: tracks) {
			Task task = tasks.get(track);
			
			// Remove done tasks that return true.
			if (task.run()) {
				tasks.remove(track);
			}
		}
	
		// Queue is empty only when all tracks are empty.
		return tracks.isEmpty();
	}

}
