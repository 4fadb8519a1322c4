/*
 * Interactive state for watching the curtain effect over a tinted full-screen backdrop. Entering
 * builds the backdrop sprite. Each frame sets the curtain's static enabled flag from the space
 * key, advances the curtain, checks Esc to return to the main menu, then draws the backdrop.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Renderer;
import com.galverio.engine.Sprite;

import org.lwjgl.input.Keyboard;

/**
 * Testing curtain. Hold down space to roll down curtain. Esc - quit.
 */
public class TestCurtain implements AppState {
	private Sprite background;

	@Override
	public void enter(boolean paused) {
		background = new Sprite("white16");
		// Scales are screen size over 16, so for example a width of 800 gives a horizontal scale
		// of 50.
		background.scaleHorizontal = Renderer.width() / 16;
		background.scaleVertical = Renderer.height() / 16;
		background.color.red = 1.0f;
		background.color.green = 0.75f;
		background.color.blue = 0.00f;
		background.layer = 0;
		Log.info("Hold space to roll down curtain");
	}

	@Override
	public void leave(boolean paused) {
	}

	@Override
	public void process() {
		// The flag is set again every frame, so the curtain is enabled only while space is held
		// and is cleared on the first frame after release.
		Curtain.enabled = Input.keyboard.isKeyDown(Keyboard.KEY_SPACE);
		Curtain.process();

		if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
		}

		background.render();
	}

	@Override
	public void load() {

	}

	@Override
	public int group() {
		return 2;
	}
}
