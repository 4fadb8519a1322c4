/*
 * Text-list decorator whose rows show the list's strings unchanged, in the base class's fonts.
 */
package com.galverio.gui;

import com.galverio.engine.Font;

public class ListDecoratorText extends ListDecoratorTextBase<String> {
	public ListDecoratorText(Font fontNormal, Font fontSelected) {
		super(fontNormal, fontSelected);
	}

	@Override
	protected String getRowText(ListContext<String> context, int i) {
		return context.items.get(i);
	}
}
