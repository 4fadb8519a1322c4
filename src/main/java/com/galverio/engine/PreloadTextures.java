package com.galverio.engine;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Preload slices and create textures as resources that might be used by sprites
 * and other renderable objects.
 */
public class PreloadTextures implements Preloadable {

	public PreloadTextures() {}

	@Override
	public Collection<Loadable> getLoadableItems() {
		// The atlas is looked up when the items are built, not when they run.
		final TextureAtlas atlas = Dependency.get(TextureAtlas.class);
		ArrayList<Loadable> items = new ArrayList<Loadable>();

		String[] list = Dir.list("res/slices/", new TextureFilenameFilter(), "res/preloads/slices.txt");

		for(final String filename : list) {
			items.add(new Loadable() {
				public void load() {
					// remove extension to extract slice name
					String slice = filename.replaceAll("\\.png", "");
					atlas.add(slice);
				}
			});
		}
		
		// Commit is queued last, so it runs only after every slice item has added its slice to the
		// atlas.
		items.add(new Loadable() {
			@Override
			public void load() {
				atlas.commit();
				Log.debug("Commit!");
			}
		});

		return items;
	}

}
