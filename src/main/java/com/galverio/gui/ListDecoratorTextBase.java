/*
 * Draws a single-column text list row by row from the context's offset. The normal font's height
 * is the row pitch, and the hovered row gets a tinted bar and the selected font. Subclasses supply
 * the row text and may override processRow to draw extras.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Color;
import com.galverio.engine.Font;
import com.galverio.engine.LayerUi;
import com.galverio.engine.SpriteBase;

public abstract class ListDecoratorTextBase<T> implements ListDecorator<T> {

	private static Color cursorColor = new Color(0.473f, 0.625f, 0.223f, 1f);
	private Font fontNormal;
	private Font fontSelected;
	
	public ListDecoratorTextBase(Font fontNormal, Font fontSelected) {
		this.fontNormal = fontNormal;
		this.fontSelected = fontSelected;
	}

	@Override
	public float width() {
		// -1 makes List lay items out in one column.
		return -1;
	}

	@Override
	public float height() {
		return fontNormal.height(1f);
	}

	@Override
	public void process(ListContext<T> context, DragFinished dragFinished) {
		Box box = context.box();
		float x = box.x;
		float y = box.y;
		
		// Only rows that fit and items that remain are drawn: 12 items, offset 10, box height 100
		// and row height 20 give min(2, 5) = 2 rows.
		int numRowsToDraw = Math.min(context.items.size() - context.offset, (int) (box.height / fontNormal.height(1f)));
		for (int i = context.offset; i < context.offset + numRowsToDraw; i++) {
			// A row counts as selected only while the list is also hot.
			boolean selected = i == context.selected && Gui.isHot(context.id);
			if (selected) renderCursor(context, x, y);

			Font font = selected ? fontSelected : fontNormal;
				
		
			processRow(context, x, y, i, font, selected);
			
			y += fontNormal.height(1f);
		}
	}
	

	protected void processRow(ListContext<T> context, float x, float y, int i, Font font, boolean selected) {
		font.draw(getRowText(context, i), x, y, LayerUi.UI_LIST_ITEM, 1, 1, 0);
	}

	protected abstract String getRowText(ListContext<T> context, int i);

	private void renderCursor(ListContext<T> context, float x, float y) {
		// The bar is a fresh "white16" sprite on each call, scaled from box width and row height
		// divided by 16.
		SpriteBase cursor = GuiSetup.spriteFactory.create("white16");
		cursor.layer = LayerUi.UI_LIST_CURSOR;
		cursor.position.x = x;
		cursor.position.y = y;
		cursor.scaleHorizontal = context.box().width / 16;
		cursor.scaleVertical = fontNormal.height(1f) / 16;
		cursor.color = cursorColor;
		cursor.render();
	}

	@Override
	public int select(ListContext<T> context, float x, float y) {
		// Maps the pointer's distance below the box top to a row and adds offset. With row height
		// 20 and offset 5, a point 45 below the top gives row 2, item 7. The result is not limited
		// to the item count.
		return (int) ((y - context.box().y) / height()) + context.offset;
	}
	
}
