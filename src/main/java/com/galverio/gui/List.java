/*
 * Runs one frame of a scrollable list or grid. It tracks hover through Gui hot ids and asks the
 * decorator which item is under the pointer. It scrolls with Page Up/Down and the wheel, passes
 * clicks on an item to the callbacks, and finally lets the decorator draw. The decorator's width
 * sets the column count, with -1 meaning a single column.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Geometry;
import com.galverio.engine.Input;
import com.galverio.engine.InputEvent;
import com.galverio.engine.MathUtil;
import com.galverio.engine.MouseButton;

import org.lwjgl.input.Keyboard;

public class List<T> {

	public static <T> void process(
			ListContext<T> context,
			ListDecorator<T> decorator,
			ListItemClicked<T> leftClick,
			ListItemClicked<T> rightClick,
			DragFinished dragFinished
			) {
		
		Box box = context.box();

		if (!GuiEditor.process(context)) {
			if (Geometry.pointInBox(Input.mouse.x(), Input.mouse.y(), box.x, box.y, box.width, box.height)) Gui.makeHot(context.id);
			else if (Gui.isHot(context.id)) Gui.makeHot(null);
					
			// selected is the decorator's index for the pointer and may lie past the last item, so
			// clicks check its range before use. It is -1 whenever the list is not hot.
			if (Gui.isHot(context.id)) context.selected = decorator.select(context, Input.mouse.x(), Input.mouse.y()); else context.selected = -1;
			
			int numColumns;
			if (decorator.width() != -1) numColumns = (int) (box.width / decorator.width()); else numColumns = 1;
			
			if (Gui.isHot(context.id)) {
				for (InputEvent event : Input.queue) {
					int delta;
					switch (event.type) {
						case KEY_PRESS: {
							delta = 0;
							// One page is the number of whole rows that fit in the box, times the
							// columns.
							int plusMinus = (int) (box.height / decorator.height()) * numColumns;
							if (event.key == Keyboard.KEY_PRIOR) delta = -plusMinus;
							if (event.key == Keyboard.KEY_NEXT) delta = plusMinus;
							if (delta != 0) context.offset = limit(context, decorator, box, numColumns, context.offset + delta);
							break;
						}
						case MOUSE_WHEEL: {
							// The wheel moves by numColumns items per event, so scrolling goes in
							// whole rows.
							delta = MathUtil.signum(-event.wheelDelta) * numColumns;
							context.offset = limit(context, decorator, box, numColumns, context.offset + delta);
							break;
						}
						case MOUSE_PRESS: {
							if (context.selected < context.items.size() && context.selected >= 0) {
								if (event.button == MouseButton.LEFT && leftClick != null) leftClick.process(context.items.get(context.selected));
								else if (event.button == MouseButton.RIGHT && rightClick != null) rightClick.process(context.items.get(context.selected));
							}
							break;
						}
					}
				}
			}
			
		}
		
		decorator.process(context, dragFinished);
	}

	/**
	 * Clamps a proposed offset to 0..maxRow*numColumns and rounds it down to a row start, where
	 * maxRow is the number of rows beyond one screenful. With 10 items, 3 columns and 2 visible
	 * rows, maxRow = ceil(10/3) - 2 = 2. Offsets then run up to 6, and a proposed 4 becomes 3.
	 */
	private static <T> int limit(ListContext<T> context, ListDecorator<T> decorator, Box box, int numColumns, int value) {
		int maxRow = (int) Math.max(0,
				(Math.ceil(context.items.size() / (float) numColumns)
				- (int) (box.height / decorator.height())));
		int newValue = value;
		if (newValue < 0) newValue = 0;
		if (newValue > maxRow * numColumns) newValue = maxRow * numColumns;
		newValue -= newValue % numColumns;
		return newValue;
	}
}
