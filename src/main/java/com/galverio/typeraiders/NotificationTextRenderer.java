/*
 * A box text renderer framed by a green tooltip decorator that points in the given direction, with
 * fixed padding.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Direction4;
import com.galverio.engine.Font;
import com.galverio.gui.GreenUiBoxDecoratorTooltip;

public class NotificationTextRenderer extends BoxTextRenderer {
	public NotificationTextRenderer(Font font, Direction4 direction) {
		super(font, new GreenUiBoxDecoratorTooltip(direction));
		padding = new int[] {4, 16, 8, 8};
	}
}
