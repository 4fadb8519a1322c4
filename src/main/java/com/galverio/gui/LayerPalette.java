/*
 * Builds a titled dialog frame holding a list of layers, with both boxes bound through GuiLayouts
 * under the given id with default positions. process runs the list and then the frame each frame,
 * forwarding the click and drag callbacks. The decorator lets the user toggle each layer's show
 * and edit flags, and the visible and editable filters read those flags from the current items.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Font;

import java.util.Collection;

public class LayerPalette {
	private GreenUiDialogContext frame;
	public ListContext<LayerPaletteItem> list;
	private ListDecorator<LayerPaletteItem> decorator;

	public LayerPalette(String id, String title, Font fontNormal, Font fontSelected, Collection<? extends LayerPaletteItem> layers) {
		frame = new GreenUiDialogContext();
		frame.box = GuiLayouts.bind(id, "Frame", new Box(50, 50, 400, 400));
		frame.decorator = new GreenUiWindow();
		frame.font = fontNormal;
		frame.title = title;
		
		list = new ListContext<LayerPaletteItem>();
		list.box = GuiLayouts.bind(id, "Layers", new Box(100, 100, 200, 400));
		list.parent = frame;
		
		list.items.addAll(layers);
		
		decorator = new ListDecoratorLayerPaletteItem(fontNormal, fontSelected);
	}

	public void process(
			ListItemClicked<LayerPaletteItem> leftClick,
			ListItemClicked<LayerPaletteItem> rightClick,
			DragFinished dragFinished) {
		List.process(list, decorator, leftClick, rightClick, dragFinished);
		GreenUiDialog.process(frame);
	}

	public LayerFilter visible = new LayerFilter() {
		@Override
		public boolean accept(int layer) {
			// The first item with a matching layer decides; a layer with no item is rejected.
			for (LayerPaletteItem item : list.items) if (item.layer == layer) return item.show;
			return false;
		}
	};
	
	public LayerFilter editable = new LayerFilter() {
		@Override
		public boolean accept(int layer) {
			// Same lookup as visible, reading the edit flag instead.
			for (LayerPaletteItem item : list.items) if (item.layer == layer) return item.edit;
			return false;
		}
	};
}
