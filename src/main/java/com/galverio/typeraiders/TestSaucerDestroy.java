/*
 * Scene-based test on scene 3 for destroying a saucer. One saucer is placed when the scene loads,
 * space destroys it and A adds a replacement. The field tracks at most one saucer at a time.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Random;
import com.google.common.collect.Iterators;

import java.util.Iterator;

import org.lwjgl.input.Keyboard;

public class TestSaucerDestroy extends SceneTestBase {
	
	private Saucer saucer;
	
	@Override
	protected String getSceneName() {
		return "3";
	}
	
	@Override
	public void load() {
		super.load();
		addSaucer();
	}

	@Override
	public void enter(boolean pause) {
		super.enter(pause);
		Log.info("Space - destroy saucer A - add new saucer");
	}

	private void addSaucer() {
		// The empty word iterator gives the saucer a vocabulary with no words.
		Iterator<String> words = Iterators.emptyIterator();
		saucer = new Saucer(new Vocabulary(words));
		// If nextFloat returns values in [0,1), x lands between 100 and 900; for example 0.5 gives
		// 500. The y value is fixed at 300.
		saucer.move(100.0f + Random.nextFloat() * 800.0f, 300.0f);
		saucer.state = SaucerState.TEST;
		saucer.commit();
		stage.ensemble.add(saucer);
	}

	@Override
	public void process() {
		super.process();
		if (Input.keyboard.pressed(Keyboard.KEY_SPACE) && saucer != null) {
			saucer.destroy();
			// Clearing the field is what allows A to add a new saucer, and it also prevents a
			// second destroy on the same object.
			saucer = null;
		}
		if (Input.keyboard.pressed(Keyboard.KEY_A) && saucer == null) {
			addSaucer();
		}
	}
	
	@Override
	public int group() {
		return 2;
	}


}
