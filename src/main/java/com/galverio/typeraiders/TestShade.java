/*
 * Interactive state for watching the shade overlay over a tinted full-screen backdrop. Entering
 * builds the backdrop sprite. Each frame sets the shade's static enabled flag from the space key,
 * renders the shade, checks Esc to return to the main menu, then renders the backdrop.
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
 * Testing shade. Hold down space to enable shade. Esc - quit.
 */
public class TestShade implements AppState {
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
		Log.info("Hold space to enable shade");
	}

	@Override
	public void leave(boolean paused) {
	}

	@Override
	public void process() {
		// The flag follows the key on every frame, so the shade is on only while space is held.
		Shade.enabled = Input.keyboard.isKeyDown(Keyboard.KEY_SPACE);
		Shade.render();

		if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
		}

		// The backdrop is drawn after the shade in call order, on layer 0.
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
