/*
 * Layout, drawing and hit-testing of list items; a width() of -1 means one column.
 */
package com.galverio.gui;

public interface ListDecorator<T> {
	float width();
	float height();

	void process(ListContext<T> context, DragFinished dragFinished);
	int select(ListContext<T> listContext, float x, float y);

}
