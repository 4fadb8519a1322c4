package com.galverio.typeraiders;

import static com.galverio.typeraiders.Play.frames;
import static com.galverio.typeraiders.Play.press;
import static com.galverio.typeraiders.Play.states;
import static com.galverio.typeraiders.Play.type;
import static com.galverio.typeraiders.Play.until;
import static org.junit.Assert.assertEquals;

import com.galverio.engine.Dependency;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class MenuTest {

	@BeforeClass
	public static void start() {
		Play.toMainMenu();
	}

	@After
	public void backToTheMainMenu() {
		Play.backToTheMainMenu();
	}

	@Test
	public void theMainMenuWordsOpenTheCreditsAndTheLevelSelectAndTyposCount() {
		type("CREDITS");
		until(AppStates.CREDITS);
		type("BACK");
		until(AppStates.MAIN_MENU);

		int mistyped = Preferences.persistent.charactersMistyped;
		type("PX");
		assertEquals(mistyped + 1, Preferences.persistent.charactersMistyped);
		type("PLAY");
		until(AppStates.LEVEL_SELECT);
		type("BACK");
	}

	@Test
	public void theFinaleStaysLockedUntilEveryOtherLevelIsPlayed() {
		PlayLog log = Dependency.get(PlayLog.class);
		log.load("no such play log");
		type("PLAY");
		until(AppStates.LEVEL_SELECT);
		press(Keyboard.KEY_END);
		press(Keyboard.KEY_RETURN);
		frames(30);
		assertEquals(AppStates.LEVEL_SELECT, states().getState());

		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);
		for (int level = 0; level < 3; level++) {
			log.log(level, 60, 0, 10);
		}
		type("PLAY");
		until(AppStates.LEVEL_SELECT);
		press(Keyboard.KEY_RETURN);
		until(AppStates.PLAYING);
	}

}
