/*
 * Callback that List calls with the item under the pointer when that item is clicked.
 */
package com.galverio.gui;

public interface ListItemClicked<T> {
	void process(T item);
}
