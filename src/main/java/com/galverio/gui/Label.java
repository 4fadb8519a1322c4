/*
 * Draws a context's strings with CenteredText across the box width from its top edge, on the label
 * layer, whether or not GuiEditor handled the frame.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.CenteredText;
import com.galverio.engine.LayerUi;

public class Label {

	public static void process(LabelContext context) {
		GuiEditor.process(context);
		Box box = context.box();
		float x = box.x;
		float y = box.y;
		float w = box.width;
		CenteredText.render(context.text, x, y, w, context.font, 1, context.scale, 0, LayerUi.UI_LABEL);
	}
}
