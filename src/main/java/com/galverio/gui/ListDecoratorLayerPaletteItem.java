/*
 * Draws layer rows with "E" and "S" markers for the edit and show flags before the name. Pressing
 * E or S toggles that flag on the hovered row.
 */
package com.galverio.gui;

import com.galverio.engine.Font;
import com.galverio.engine.Input;
import com.galverio.engine.LayerUi;

import org.lwjgl.input.Keyboard;

public class ListDecoratorLayerPaletteItem extends ListDecoratorTextBase<LayerPaletteItem> {
	public ListDecoratorLayerPaletteItem(Font fontNormal, Font fontSelected) {
		super(fontNormal, fontSelected);
	}
	
	@Override
	protected void processRow(ListContext<LayerPaletteItem> context, float x, float y, int i, Font font, boolean selected) {
		// The name is moved 30 units right to leave room for the markers drawn at x and x + 15.
		super.processRow(context, x + 30, y, i, font, selected);
		LayerPaletteItem item = context.items.get(i);
		
		// selected is true only for the hovered row while the list is hot, so one key press
		// toggles at most one row.
		if (selected && Input.keyboard.pressed(Keyboard.KEY_E)) item.edit = !item.edit;
		if (selected && Input.keyboard.pressed(Keyboard.KEY_S)) item.show = !item.show;
		
		if (item.edit) font.draw("E", x, y, LayerUi.UI_LIST_ITEM, 1, 1, 0);
		if (item.show) font.draw("S", x + 15, y, LayerUi.UI_LIST_ITEM, 1, 1, 0);
	}

	@Override
	protected String getRowText(ListContext<LayerPaletteItem> context, int i) {
		return context.items.get(i).name;
	}
}
