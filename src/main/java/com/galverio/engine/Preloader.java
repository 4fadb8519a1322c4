package com.galverio.engine;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Simple preloader. Keep total number of last loaded item and the size of
 * collection to load. Every time you call update, load up to the given number
 * of items. Update is called from main update, so we need to avoid stalling
 * the game.
 */
public class Preloader {

	private static ArrayList<Loadable> items = new ArrayList<Loadable>();
	private static int numLoaded = 0;
	private static int progress;

	public static void add(Preloadable p) {
		Collection<Loadable> loadables = p.getLoadableItems();

		items.addAll(loadables);

		for (Loadable l : loadables) {
			// Nested Preloadable items are added after all of the parent's items, and they also
			// stay in the list themselves.
			if (l instanceof Preloadable) add((Preloadable) l);
		}
	}

	public static int getProgress() {
		return progress;
	}

	public static boolean update(int step) {
		// Returns true once every item is loaded; an empty list counts as done.
		if (numLoaded == items.size()) return true;
		
		for (int i=0; i<step && numLoaded < items.size(); i++) {
			items.get(numLoaded++).load();
		}

		// Percentage rounded down: for example, 7 of 20 loaded gives 35.
		progress = (int) (100f * numLoaded / items.size());
		
		return false;
	}

	public static void reset() {
		items.clear();
		numLoaded = 0;
		progress = 0;
	}

}
