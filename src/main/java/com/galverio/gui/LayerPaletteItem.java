/*
 * Name, layer number and show/edit flags of one layer entry; toString gives the name.
 */
package com.galverio.gui;

public class LayerPaletteItem {
	public LayerPaletteItem(int layer, String name, boolean show, boolean edit) {
		super();
		this.layer = layer;
		this.name = name;
		this.show = show;
		this.edit = edit;
	}

	public String name;
	public int layer;
	public boolean show;
	public boolean edit;

	@Override
	public String toString() {
		return name;
	}
}
