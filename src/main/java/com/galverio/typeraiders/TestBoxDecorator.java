/*
 * An interactive state for trying a GreenUiBoxDecoratorGroup on a box over a tinted full-screen
 * background. The left mouse button moves the box corner to the cursor. The right button sets the
 * width from the box's x to the cursor, and the height too while shift is held. R builds a new
 * decorator and Escape returns to the main menu.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Box;
import com.galverio.engine.Dependency;
import com.galverio.engine.Input;
import com.galverio.engine.MouseButton;
import com.galverio.engine.Renderer;
import com.galverio.engine.Sprite;
import com.galverio.gui.BoxDecorator;
import com.galverio.gui.GreenUiBoxDecoratorGroup;

import org.lwjgl.input.Keyboard;

/**
 * Test {@link BoxDecorator} by drawing a box over the screen.
 * 
 */
public class TestBoxDecorator implements AppState {

	private Box box;
	private BoxDecorator decorator;
	private Sprite background;

	@Override
	public void enter(final boolean groupChanged) {
		// The box is recreated on every enter, so earlier edits are lost.
		box = new Box();
		box.width = 100;
		box.height = 71;

		reset();

		background = new Sprite("white16");
		background.scaleHorizontal = Renderer.width() / 16;
		background.scaleVertical = Renderer.height() / 16;
		background.color.red = 1f;
		background.color.green = 0.75f;
		background.color.blue = 0f;
		background.layer = 0;
	}

	/**
	 * Replacing the decorator drops any state the old one held, which is what R relies on.
	 */
	protected void reset() {
		decorator = new GreenUiBoxDecoratorGroup();
	}

	@Override
	public void leave(final boolean groupChanged) {
	}

	@Override
	public void process() {
		if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
		}
		if (Input.keyboard.pressed(Keyboard.KEY_R)) {
			reset();
		}

		if (Input.mouse.isButtonDown(MouseButton.LEFT)) {
			box.x = Input.mouse.x();
			box.y = Input.mouse.y();
		}
		if (Input.mouse.isButtonDown(MouseButton.RIGHT)) {
			// The size is measured from the box's corner and clamped at 0. With box.x at 200 and
			// the cursor at 150, the width becomes 0.
			box.width = Math.max(0, Input.mouse.x() - box.x);
			if (Input.keyboard.isKeyDown(Keyboard.KEY_LSHIFT, Keyboard.KEY_RSHIFT)) {
				box.height = Math.max(0, Input.mouse.y() - box.y);
			}
		}

		decorator.render(box, 1f, 1f);

		background.render();
	}

	@Override
	public void load() {
	}

	@Override
	public int group() {
		// Same group number as SceneExport.
		return 2;
	}
}
