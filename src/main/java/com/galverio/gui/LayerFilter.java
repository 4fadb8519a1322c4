/*
 * Yes/no test on a layer number; LayerPalette supplies visible and editable versions.
 */
package com.galverio.gui;

public interface LayerFilter {
	boolean accept(int layer);
}
