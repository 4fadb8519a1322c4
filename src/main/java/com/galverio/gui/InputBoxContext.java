/*
 * Per-box state that InputBox.process reads and updates each frame; cursor is an index into value,
 * from 0 to value.length().
 */
package com.galverio.gui;

import com.galverio.engine.KeyFilter;
import com.galverio.engine.KeyFilterPrintable;

public class InputBoxContext extends GuiContext {
	public String value;
	public int cursor;
	public KeyFilter keyFilter = new KeyFilterPrintable();
	public int viewport;
	public InputBoxDecorator decorator;
}
