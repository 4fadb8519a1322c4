/*
 * Builds a thumbnail list inside a green dialog frame and processes both. Clicks and finished
 * drags from the list are passed to the caller's callbacks.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Font;

/**
 * Dialog with a grid of thumbnails that can be dragged out of it.
 */
public class ThumbnailPalette {
	private GreenUiDialogContext frame;
	public ListContext<Thumbnail> list;
	private ListDecorator<Thumbnail> decorator;

	public ThumbnailPalette(String id, String title, Font font) {
		frame = new GreenUiDialogContext();
		// The layout is bound under this palette's id and the part name, so palettes with
		// different ids keep separate entries.
		frame.box = GuiLayouts.bind(id, "Frame", new Box(574, 50, 400, 400));
		frame.decorator = new GreenUiWindow();
		frame.font = font;
		frame.title = title;

		list = new ListContext<Thumbnail>();
		// A 380 by 360 list at 10, 30 leaves a 10 margin on the left, right and bottom of the 400
		// by 400 frame.
		list.box = GuiLayouts.bind(id, "List", new Box(10, 30, 380, 360));
		list.parent = frame;

		decorator = new ListDecoratorThumbnails(font);
	}

	public void process(
			ListItemClicked<Thumbnail> leftClick,
			ListItemClicked<Thumbnail> rightClick,
			DragFinished dragFinished) {
		// The list is handled before its parent frame.
		List.process(list, decorator, leftClick, rightClick, dragFinished);
		GreenUiDialog.process(frame);
	}
}
