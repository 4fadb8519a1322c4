/*
 * offset is the first shown item, and selected is the hovered index or -1.
 */
package com.galverio.gui;

import java.util.ArrayList;

public class ListContext<T> extends GuiContext {
	public int offset = 0;
	public int selected = -1;
	public ArrayList<T> items = new ArrayList<T>();
}
