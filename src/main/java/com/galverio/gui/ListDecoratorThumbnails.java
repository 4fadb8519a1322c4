/*
 * Lays thumbnails out as a grid of frame-sized cells, filling rows left to right from the list
 * offset. Each cell gets a tinted frame and the inset thumbnail, and the hovered cell also gets
 * its title. When a dragFinished callback is given, each cell is also a Draggable keyed by its
 * thumbnail. select maps the pointer back to an index with the same cell geometry.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Color;
import com.galverio.engine.Font;
import com.galverio.engine.Input;
import com.galverio.engine.LayerUi;
import com.galverio.engine.SpriteBase;

public class ListDecoratorThumbnails implements ListDecorator<Thumbnail> {
	private static String thumbnailFrameName = "thumbnail-frame";
	/**
	 * Used only to measure cell width and height; drawFrame creates its own sprite on each call.
	 */
	private static SpriteBase thumbnailFrame = GuiSetup.spriteFactory.create(thumbnailFrameName);
	private Font font;
	private static Color normal = new Color(0.605f, 0.703f, 0.14f, 1f);
	private static Color selected = new Color(1f, 0.848f, 0f, 1f);
	
	public ListDecoratorThumbnails(Font font) {
		this.font = font;
	}
	
	@Override
	public float width() {
		return thumbnailFrame.width(0);
	}

	@Override
	public float height() {
		return thumbnailFrame.height(0);
	}

	@Override
	public void process(ListContext<Thumbnail> context, DragFinished dragFinished) {
		Box box = context.box();
		float x = box.x;
		float y = box.y;
		
		int numColumns = (int) (box.width / width());
		int numRows = (int) (box.height / height());

		// Cells are filled until the grid is full or the items run out.
		for (int i = 0; i < numColumns * numRows; i++) {
			int index = context.offset + i;
			if (index >= context.items.size()) break;
			
			// Cell i sits at column i % numColumns and row i / numColumns, so with 3 columns i = 4
			// is column 1, row 1.
			int dx = (int) ((i % numColumns) * width());
			int dy = (int) ((i / numColumns) * height());
			
			boolean hot = index == context.selected;
			// draw frame
			drawFrame(context, x, y, index, dx, dy, hot);

			// draw thumbnail
			Thumbnail thumbnail = context.items.get(index);
			
			// process draggable
			if (dragFinished != null) {
				Box thumbnailBox = new Box(x + dx, y + dy, width(), height());
				GuiId id = new GuiId(thumbnail, 0);
				Draggable.process(id, thumbnailBox, dragFinished);
				// While its drag is active, the thumbnail is also drawn at the pointer with -1 for
				// width and height.
				if (Gui.isActive(id)) thumbnail.thumbnail(Input.mouse.x(), Input.mouse.y(), -1, -1, LayerUi.UI_DRAG);
			}
			
			
			
			// The thumbnail sits 6 units inside the frame and is 14 units smaller in each
			// direction.
			thumbnail.thumbnail(x + dx + 6, y + dy + 6, width() - 14, height() - 14, LayerUi.UI_LIST_ITEM);

			// title
			if (hot)
				font.draw(thumbnail.title(), x + dx + 8,
						y + dy + 8 + height() - 12 - font.height(1f),
						LayerUi.UI_LIST_TITLE, 1, 1, 0);
		}
	}

	private void drawFrame(ListContext<Thumbnail> context, float x, float y,
			int index, int dx, int dy, boolean hot) {
		SpriteBase sprite = GuiSetup.spriteFactory.create(thumbnailFrameName);
		sprite.layer = 8202;
		sprite.position.x = x + dx;
		sprite.position.y = y + dy;
		sprite.color = hot ? selected : normal;
		sprite.render();
	}

	@Override
	public int select(ListContext<Thumbnail> context, float x, float y) {
		Box box = context.box();
		int row = (int) ((y - box.y) / height());
		int column = (int) ((x - box.x) / width());
		int numColumns = (int) (box.width / width());
		// A pointer right of the last full column counts as the last column. Cells 100 wide in a
		// 350-wide box give 3 columns, so x = 330 maps to column 2. Rows are not clamped, so the
		// index can exceed the item count.
		if (column >= numColumns) column = numColumns - 1;
		return context.offset + column + row * numColumns;
	}

}
