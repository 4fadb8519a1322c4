/*
 * Scene-based test on scene 4 that spawns a spark particle at the cursor on each left click.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Input;
import com.galverio.engine.MouseButton;

public class TestParticles extends SceneTestBase {
	@Override
	protected String getSceneName() {
		return "4";
	}

	@Override
	public void process() {
		if (Input.mouse.clicked(MouseButton.LEFT)) {
			// The spark is added to the ensemble before super.process runs, so that frame's base
			// step already includes it.
			Spark particle = new Spark(Input.mouse.x(), Input.mouse.y(), 10.0f, 10.0f, 1.0f, 20, Layer.SAUCER_EXPLOSION);
			stage.ensemble.add(particle);
		}
		super.process();
	}

	@Override
	public int group() {
		return 2;
	}
}
