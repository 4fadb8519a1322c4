/*
 * Font and strings that Label.process draws inside the context's box.
 */
package com.galverio.gui;

import com.galverio.engine.Font;

public class LabelContext extends GuiContext {
	public Font font;
	public String[] text;
}
