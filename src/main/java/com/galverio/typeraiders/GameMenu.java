/*
 * Base for menus that always pause: entering records the start time on the Realtime timer rather
 * than a stage timer, and drawTitle centres a large yellow title 65 pixels from the top, animated
 * through easeOutQuad from 0 to 1 across the first unit of the given time.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Easing;
import com.galverio.engine.LayerUi;
import com.galverio.engine.Realtime;
import com.galverio.engine.Renderer;
import com.galverio.engine.Timer;

public abstract class GameMenu extends Menu {

	protected float started;

	protected Timer timer;
	
	public GameMenu() {
		alwaysPause = true;
		timer = Realtime.instance;
	}

	@Override
	public void enter(boolean groupChanged) {
		super.enter(groupChanged);
		started = timer.now();
	}
	
	protected void drawTitle(String text, float time) {
		float cx = (Renderer.width() - Fonts.largeYellow.width(text, 1, 0)) / 2;
		float cy = 65;

		Fonts.largeYellow.draw(text, cx, cy, LayerUi.UI, 1, 
			Easing.easeOutQuad(time, 0, 1, 1), 0);
	}
}
