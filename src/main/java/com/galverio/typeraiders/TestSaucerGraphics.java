/*
 * Scene-based test on scene 4 for viewing a saucer. A saucer starts at 500,300 and follows the
 * cursor while the left button is held. Holding right sets its z from its height, and up and down
 * change its body's rotation speed. Space destroys the saucer and A adds a new one. All input is
 * read before the base process step.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.MouseButton;
import com.google.common.collect.Iterators;

import java.util.Iterator;

import org.lwjgl.input.Keyboard;

public class TestSaucerGraphics extends SceneTestBase {

	private Saucer saucer;
	
	@Override
	protected String getSceneName() {
		return "4";
	}
	
	@Override
	public void load() {
		super.load();
		addSaucer();
	}

	@Override
	public void enter(boolean pause) {
		super.enter(pause);
		Log.info("Space - destroy saucer A - add new saucer Mouse - move");
	}

	private void addSaucer() {
		Iterator<String> words = Iterators.emptyIterator();
		saucer = new Saucer(new Vocabulary(words));
		// Unlike the destroy test, this saucer is placed by assigning x and y directly, with no
		// move, state or commit call.
		saucer.x = 500f;
		saucer.y = 300f;
		stage.ensemble.add(saucer);
	}

	@Override
	public void process() {
		// Every branch checks saucer for null because space clears it, and only the A branch runs
		// when it is null.
		if (Input.mouse.isButtonDown(MouseButton.LEFT) && saucer != null) {
			saucer.x = Input.mouse.x();
			saucer.y = Input.mouse.y();
		}
		if (Input.mouse.isButtonDown(MouseButton.RIGHT) && saucer != null) {
			// z is y/200 capped at 1. For example y=100 gives 0.5, and any y of 200 or more gives
			// 1. Releasing right resets z to 1.
			saucer.z = Math.min(1.0f, saucer.y / 200);
		} else if (saucer != null) {
			saucer.z = 1.0f;
		}
		if (Input.keyboard.pressed(Keyboard.KEY_SPACE) && saucer != null) {
			saucer.destroy();
			saucer = null;
		}
		if (Input.keyboard.pressed(Keyboard.KEY_UP) && saucer != null) {
			// Each press changes rotation speed by one with no bound, so the speed can go
			// negative.
			saucer.body.rotationSpeed += 1.0f;
			Log.debug("Rotation speed: " + saucer.body.rotationSpeed);
		}
		if (Input.keyboard.pressed(Keyboard.KEY_DOWN) && saucer != null) {
			saucer.body.rotationSpeed -= 1.0f;
			Log.debug("Rotation speed: " + saucer.body.rotationSpeed);
		}
		if (Input.keyboard.pressed(Keyboard.KEY_A) && saucer == null) {
			addSaucer();
		}
		super.process();
	}
	
	@Override
	public int group() {
		return 2;
	}

}
