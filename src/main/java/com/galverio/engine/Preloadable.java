package com.galverio.engine;

import java.util.Collection;

/**
 * Collection of Loadable objects.
 */
public interface Preloadable {

	/**
	 * Returns the items to load. Preloader also expands items that are themselves Preloadable.
	 */
	Collection<Loadable> getLoadableItems();
	
}
