/*
 * Drives the running game through its menus with the Play helpers, which queue key presses and run
 * frames, and checks fonts, text boxes and screen projection directly. The game is started once
 * before all tests and reaches the main menu, and after each test it is brought back there. The
 * tests therefore share one game and its state, such as the play log and the persistent mistyped
 * count, which earlier tests may have changed.
 */
package com.galverio.typeraiders;

import static com.galverio.typeraiders.Play.frames;
import static com.galverio.typeraiders.Play.press;
import static com.galverio.typeraiders.Play.states;
import static com.galverio.typeraiders.Play.type;
import static com.galverio.typeraiders.Play.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galverio.engine.Box;
import com.galverio.engine.Dependency;
import com.galverio.engine.Point;
import com.galverio.engine.Renderer;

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

		// The count is read first because the persistent statistics carry over from earlier tests
		// and runs. Typing PX must then add exactly one mistyped character.
		int mistyped = Preferences.persistent.charactersMistyped;
		type("PX");
		assertEquals(mistyped + 1, Preferences.persistent.charactersMistyped);
		type("PLAY");
		until(AppStates.LEVEL_SELECT);
		// No wait follows BACK, because the @After method runs frames until the main menu is back.
		type("BACK");
	}

	@Test
	public void theFinaleStaysLockedUntilEveryOtherLevelIsPlayed() {
		PlayLog log = Dependency.get(PlayLog.class);
		// The test relies on a load from a path that names no file leaving the shared log with no
		// completed levels, so the finale starts locked whatever was logged before.
		log.load("no such play log");
		type("PLAY");
		until(AppStates.LEVEL_SELECT);
		// End selects the last level, the finale. Return on it must not start play, so after 30
		// frames the state must still be the level select.
		press(Keyboard.KEY_END);
		press(Keyboard.KEY_RETURN);
		frames(30);
		assertEquals(AppStates.LEVEL_SELECT, states().getState());

		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);
		// The arguments are level, time, typos and word count, in the order the records test uses.
		// Logging levels 0 to 2 must be enough to unlock the finale.
		for (int level = 0; level < 3; level++) {
			log.log(level, 60, 0, 10);
		}
		type("PLAY");
		until(AppStates.LEVEL_SELECT);
		press(Keyboard.KEY_RETURN);
		until(AppStates.PLAYING);
	}

	/**
	 * Each letter has its own width, and the longest texts fit where the code puts them: a
	 * level's title across the screen, the main menu's statistics right of x 640 and a best time
	 * in the level select's 400 wide box, all at the scales the code draws them.
	 */
	@Test
	public void theFontsGiveEachLetterItsWidthAndTheLongestTextsFit() {
		// A W wider than two I's shows that letters do not share one width.
		assertTrue(Fonts.typeWhite.width("W", 1, 0) > 2 * Fonts.typeWhite.width("I", 1, 0));
		assertTrue(Fonts.largeYellow.width("LEVEL 12 COMPLETED", 1, 0) < Renderer.width());
		// The statistics row is a label, a 10 wide gap and a ten digit value, all at scale 0.6.
		// The whole row must fit between x 640 and the right edge.
		float statistics = Fonts.typeYellow.width("CHARACTERS TYPED", 0.6f, 0) + 10
				+ Fonts.typeWhite.width("0000000000", 0.6f, 0);
		assertTrue(statistics < Renderer.width() - 640);
		assertTrue(Fonts.standardWhite.width("BEST TIME: 00:00:00 AT 100 WPM", 0.6f, 0) < 400);
	}

	@Test
	public void aTextBoxHoldsItsPaddedTextAndPointsAreTakenFromTheScreenCenter() {
		Box[] drawn = new Box[1];
		// The draw callback copies the box it is given, so the assertions see the box as it was
		// when drawn.
		BoxTextRenderer text = new BoxTextRenderer(Fonts.typeWhite, (box, opacity, scale) -> drawn[0] = new Box(box));
		// With padding 0, 6, 0, 10, text drawn at x 100 gets a box starting 10 to the left, at 90,
		// and ending 6 past the text's width at scale 1. So the fourth value pads the left and the
		// second value pads the right.
		text.padding = new int[] { 0, 6, 0, 10 };
		text.setText("PLAY");
		text.render(100, 100, 1, 1);
		assertEquals(90, drawn[0].x, 0);
		assertEquals(100 + text.getWidth(1) + 6, drawn[0].x + drawn[0].width, 0.01f);

		// Projecting 612, 434 must give 100, 50, which is its offset from 512, 384, the center of
		// a 1024x768 screen.
		Point point = ScreenCenter.project(new Point(612, 434));
		assertEquals(100, point.x, 0);
		assertEquals(50, point.y, 0);
	}

}
