/*
 * Selection dialog listing the names from Sprites.list() in sorted order. StringSelectDialog's
 * constructor also calls reload, so the list is filled when the dialog is created.
 */
package com.galverio.gui;

import com.galverio.engine.Font;
import com.galverio.engine.Sprites;

import java.util.Collections;

public class SpriteSelectDialog extends StringSelectDialog {
	public SpriteSelectDialog(String id, String title, Font fontNormal,
			Font fontSelected) {
		super(id, title, fontNormal, fontSelected);
	}

	@Override
	public void reload() {
		listContext.items.clear();
		listContext.items.addAll(Sprites.list());
		Collections.sort(listContext.items);
	}
}
