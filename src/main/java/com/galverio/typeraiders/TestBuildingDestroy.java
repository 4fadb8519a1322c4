/*
 * Test scene where mouse clicks damage buildings. Each frame it runs the base scene step, then on
 * a left or right click it damages the first building whose horizontal span holds the cursor x.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.Input;
import com.galverio.engine.MouseButton;
import com.galverio.engine.SceneTest;

public class TestBuildingDestroy extends SceneTest {

	@Override
	public void process() {
		super.process();
		boolean leftClick = Input.mouse.clicked(MouseButton.LEFT);
		boolean rightClick = Input.mouse.clicked(MouseButton.RIGHT);
		// Frames without a click return before any building search.
		if (!leftClick && !rightClick)
			return;
		float x = Input.mouse.x();
		for (Building b : stage.ensemble.filter(Building.class)) {
			// Only x is compared, so a click above or below a building still hits it. The break
			// limits the damage to the first match in filter order.
			if (x >= b.x && x <= b.x + b.width) {
				// Left click deals 0.05 and right click deals 1.0.
				b.damage(leftClick ? 0.05f : 1.0f);
				break;
			}
		}
	}
	
	@Override
	protected String getSceneName() {
		return "4";
	}

	@Override
	public void exit() {
		Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
	}

	@Override
	public int group() {
		return 2;
	}
	
	
	
}
