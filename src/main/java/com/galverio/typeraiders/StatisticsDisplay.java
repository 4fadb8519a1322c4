/*
 * Draws rows of title and value renderers with a shadow behind them. items must be assigned before
 * render, because nothing here sets it. Each render refreshes every value's text from its factory,
 * lays the rows down dy apart and then sizes the shadow to the block.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Sprite;
import com.google.common.collect.ImmutableList;

/**
 * Shows statistics as rows of title and value with a shadow behind them.
 * 
 */
public class StatisticsDisplay {

	protected ImmutableList<StatisticsDisplayItem> items;
	private Sprite shadow;

	public StatisticsDisplay() {
		shadow = new Sprite("scoreboard_shadow");
	}

	protected void render(final float scale, final float opacity, final float x, final float y, final float dy) {
		// The value column starts 10 past the widest title, measured before the values are
		// refreshed.
		float width = 0f;
		for (StatisticsDisplayItem item : items) {
			width = Math.max(width, item.title.getWidth(scale));
		}

		float height = 0f;

		for (StatisticsDisplayItem item : items) {
			item.title.render(x, y + height, opacity, scale);

			item.value.setText(item.factory.get());
			item.value.render(x + width + 10f, y + height, opacity, scale);
			height += dy;
		}

		// Width is measured again after the values get their new text, so the shadow covers the
		// longest title plus value.
		width = 0f;
		for (StatisticsDisplayItem item : items) {
			width = Math.max(width, item.title.getWidth(scale) + 10f + item.value.getWidth(scale));
		}

		// The shadow is offset by a fifth of the block's size and scaled to 1.4 times it. A block
		// 200 by 100 places it at x - 40, y - 20 and sizes it 280 by 140.
		shadow.position.x = x - width / 5f;
		shadow.position.y = y - height / 5f;
		shadow.scaleHorizontal = width * 1.4f / shadow.definition.width(0);
		shadow.scaleVertical = height * 1.4f / shadow.definition.height(0);
		shadow.layer = 8210;
		shadow.color.alpha = opacity * 0.2f;

		shadow.render();
	}

}
