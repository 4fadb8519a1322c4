package com.galverio.engine;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Preload sprite definitions from the directory
 */
public class PreloadSprites implements Preloadable {

	String directory;
	String list;

	public PreloadSprites(String dir, String list) {
		this.directory = dir;
		this.list = list;
	}

	@Override
	public Collection<Loadable> getLoadableItems() {
		ArrayList<Loadable> items = new ArrayList<Loadable>();

		String[] list = Dir.list(directory, new FilenameFilterExtension(".xml"), this.list);

		// Each listed file becomes one deferred item. Running it loads the sprite by its name
		// without the suffix, e.g. "hero.xml" gives "hero".
		for (final String filename : list) {
			items.add(new Loadable() {
				public void load() {
					// strip the ".xml" extension to get the sprite name
					String s = filename.substring(0, filename.length() - 4);
					Sprites.get(s);
				}
			});
		}

		return items;
	}

}
