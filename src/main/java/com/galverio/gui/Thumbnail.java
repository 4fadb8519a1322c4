/*
 * Item that can draw itself into a box on a given layer and supply a title.
 */
package com.galverio.gui;

public interface Thumbnail {

	void thumbnail(float x, float y, float width, float height, int layer);
	
	String title();
}
