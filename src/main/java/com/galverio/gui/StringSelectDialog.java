/*
 * Dialog showing a list of strings that a subclass fills in reload, which the constructor calls
 * once the list exists. Each process call runs the list and frame and reports whether the dialog
 * should close, leaving the clicked string in selected.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Font;
import com.galverio.engine.Input;

import org.lwjgl.input.Keyboard;

public abstract class StringSelectDialog {
	private GreenUiDialogContext frame;
	protected ListContext<String> listContext;
	private ListDecorator<String> listDecorator;

	public StringSelectDialog(String id, String title, Font fontNormal,
			Font fontSelected) {
		frame = new GreenUiDialogContext();
		frame.box = GuiLayouts.bind(id, "Frame", new Box(10, 10, 900, 700));
		frame.decorator = new GreenUiWindow();
		frame.font = fontNormal;
		frame.title = title;

		listContext = new ListContext<String>();
		listContext.box = GuiLayouts.bind(id, "List", new Box(20, 20, 880, 680));
		listContext.parent = frame;

		listDecorator = new ListDecoratorText(fontNormal, fontSelected);
		reload();
	}

	protected abstract void reload();

	public String selected;
	
	public boolean process() {
		// selected is cleared on every call, so it holds only an item left-clicked in this frame.
		// Right clicks and dragging are not handled.
		selected = null;
		List.process(listContext, listDecorator, new ListItemClicked<String>() {
			@Override
			public void process(String item) {
				selected = item;
			}
		}, null, null);
		GreenUiDialog.process(frame);
		// Escape closes with selected null, and a left click closes with selected set.
		if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) return true; // close
		if (selected != null) return true;
		return false;
	}

}
