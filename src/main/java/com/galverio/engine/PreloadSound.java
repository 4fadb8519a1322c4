package com.galverio.engine;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Preload sound effect file once, so it could be shared between different sprite
 * and animation instances.
 */
public class PreloadSound implements Preloadable {

	private String directory;
	private String list;

	public PreloadSound(String dir, String list) {
		this.directory = dir;
		this.list = list;
	}

	@Override
	public Collection<Loadable> getLoadableItems() {
		ArrayList<Loadable> items = new ArrayList<Loadable>();

		// Each listed sound file becomes one deferred item. Running the item loads the sound
		// through SoundLoader.
		String[] list = Dir.list(directory, new SoundFilenameFilter(), this.list);

		for (final String filename : list) {
			items.add(new Loadable() {
				public void load() {
					Log.debug("Preloading " + filename);
					SoundLoader.get(filename);
				}
			});
		}

		return items;
	}

}
