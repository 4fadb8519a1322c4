/*
 * Interactive state for inspecting each campaign level's word list. Load reads the default
 * campaign, the arrow keys move between levels within range, space builds and logs the level's
 * words, and Esc returns to the main menu. While the state is active, the console line limit is
 * raised to 25. Leave restores the saved value, so enter and leave must be called in pairs.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Anykey;
import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Console;
import com.galverio.engine.Dependency;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Resources;

import java.io.InputStream;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.simpleframework.xml.core.Persister;

public class TestWords implements AppState {
	/**
	 * This is an index into campaign.levels. The arrow handlers keep it between 0 and size-1, and
	 * it keeps its value across visits.
	 */
	private int levelNumber = 0;
	private Campaign campaign;
	
	private int oldMaxLines;
	
	@Override
	public void enter(boolean paused) {
		Log.info("Arrows to change level, space to list words. Current level: " + levelNumber);
		Console console = Dependency.get(Console.class);
		// The previous limit is saved before the change so leave can put it back.
		oldMaxLines = console.maxLines;
		console.maxLines = 25;
	}

	@Override
	public void leave(boolean paused) {
		Console console = Dependency.get(Console.class);
		console.maxLines = oldMaxLines;
	}

	@Override
	public void process() {
		if (Input.keyboard.pressed(Keyboard.KEY_LEFT)) {
			// For example, with 5 levels the index ranges from 0 to 4, and presses past either end
			// are ignored without a log line.
			if (levelNumber > 0) {
				--levelNumber;
				Log.info("Level " + levelNumber);
			}
		}
		if (Input.keyboard.pressed(Keyboard.KEY_RIGHT)) {
			if (levelNumber + 1 < campaign.levels.size()) {
				++levelNumber;
				Log.info("Level " + levelNumber);
			}
		}
		if (Input.keyboard.pressed(Keyboard.KEY_SPACE)) {
			list();
		}
		
		// Esc is read through Anykey.esc() rather than the keyboard check the other keys use.
		if (Anykey.esc()) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
		}
	}

	private void list() {
		Level level = campaign.levels.get(levelNumber);
		// Each press builds a new list from the level's lists, shuffle and limit fields.
		List<String> words = Words.build(level.lists, level.shuffle, level.limit);
		for (int i = 0; i < words.size(); ++i) {
			Log.info(words.get(i));
		}

		// A summary line with the level's description and word count follows the word lines.
		Log.debug("Level " + levelNumber + " - " + level.description + ", " + words.size() + " words");
	}

	@Override
	public void load() {
		try (InputStream input = Resources.open("res/campaigns/default.xml")) {
			// If the read fails, the error is only logged and campaign stays unset.
			this.campaign = new Persister().read(Campaign.class, input);
		} catch (Exception e) {
			Log.debug("Error loading campaign", e);
		}
	}

	@Override
	public int group() {
		return 2;
	}
}
