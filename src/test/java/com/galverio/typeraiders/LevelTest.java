/*
 * Plays levels of the running game end to end with the simulated keys of Play, reading the game's
 * static state (Stages.game, Preferences, Game.current) to find the saucers' words and to check
 * results. Each test sets Preferences.currentLevel, goes through the level select, plays, and
 * leaves; backToTheMainMenu returns to the main menu after each test, whatever state it ended in,
 * so the next test starts from the menu.
 */
package com.galverio.typeraiders;

import static com.galverio.typeraiders.Play.frames;
import static com.galverio.typeraiders.Play.press;
import static com.galverio.typeraiders.Play.states;
import static com.galverio.typeraiders.Play.type;
import static com.galverio.typeraiders.Play.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galverio.engine.Dependency;
import com.galverio.engine.Geometry;
import com.galverio.engine.Point;
import com.galverio.engine.Sound;
import com.galverio.engine.Sprite;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class LevelTest {

	@BeforeClass
	public static void start() {
		Play.toMainMenu();
	}

	@After
	public void backToTheMainMenu() {
		Play.backToTheMainMenu();
	}

	private static void playLevel(int level) {
		// Set before PLAY, so return on the level select starts this level.
		Preferences.currentLevel = level;
		type("PLAY");
		until(AppStates.LEVEL_SELECT);
		press(Keyboard.KEY_RETURN);
	}

	private static void skipCutscene() {
		// The cutscene may take some frames to start, so this waits for its state first.
		until(() -> states().getState() == AppStates.CUTSCENE);
		// Long enough for the newspaper to show; a key skips the cutscene after 0.3 s.
		frames(90);
		press(Keyboard.KEY_RETURN);
	}

	/**
	 * Types the words shown over the saucers as they come until the level is won.
	 * 
	 * @return the words typed
	 */
	private static List<String> shootEverySaucer() {
		List<String> typed = new ArrayList<String>();
		while (states().getState() == AppStates.PLAYING) {
			// A copy of the labels is walked, so changes to the ensemble while typing do not
			// disturb the loop.
			for (TypingLabel label : Lists.newArrayList(Stages.game.ensemble.filter(TypingLabel.class))) {
				// The state is checked again for each label, as a typed word can end the level
				// partway through the list.
				if (!label.word.completed() && states().getState() == AppStates.PLAYING) {
					type(label.word.text);
					typed.add(label.word.text);
				}
			}
			assertTrue(Main.frame());
			// Fifty words at most, so a level that never ends fails here instead of looping
			// forever.
			assertTrue(typed.size() < 50);
		}
		return typed;
	}

	/**
	 * Waits for a saucer to show its word.
	 */
	private static String shownWord() {
		until(() -> Stages.game.ensemble.filter(TypingLabel.class).iterator().hasNext());
		// The first label in the ensemble gives the word.
		return Stages.game.ensemble.filter(TypingLabel.class).iterator().next().word.text;
	}

	/**
	 * Starts the word, then mistypes it.
	 */
	private static void mistype(String word) {
		// "ALPHA" becomes "AQ": the first letter right, then a wrong one.
		type(word.charAt(0) + "Q");
	}

	private static int buildingsStanding() {
		int standing = 0;
		for (Building building : Stages.game.ensemble.filter(Building.class)) {
			// Only buildings with energy above zero count as standing.
			standing += building.energy() > 0 ? 1 : 0;
		}
		return standing;
	}

	@Test
	public void typingTheSaucersWordsWinsTheLevelThenTheEpilogueLeadsOn() {
		PlayLog log = Dependency.get(PlayLog.class);
		// The play count of level 0 before playing; winning must raise it by one.
		int plays = log.playCount(0);
		playLevel(0);
		// The first level's prologue
		skipCutscene();
		until(AppStates.PLAYING);
		String word = shownWord();
		// Counts of the word before the mistake; the mistype must raise it.
		int mistakes = Preferences.mistypedWords.count(word);
		mistype(word);
		assertTrue(Preferences.mistypedWords.count(word) > mistakes);
		assertTrue(shootEverySaucer().size() <= 6);
		until(AppStates.MISSION_COMPLETED);
		assertEquals(plays + 1, log.playCount(0));
		// Winning level 0 moves the current level on to 1.
		assertEquals(1, Preferences.currentLevel);

		type("OK");
		// The epilogue, then the level select
		skipCutscene();
		until(AppStates.LEVEL_SELECT);
		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);
	}

	@Test
	public void aLevelIsLostWithItsBuildingsAndCanBeTriedAgainPausedAndLeft() {
		// Set to 100 so a value below 100 once the level runs shows the time started again.
		Game.current.playtime = 100;
		playLevel(1);
		until(AppStates.PLAYING);
		// Each level's time counts from its own start.
		assertTrue(Game.current.playtime < 100);

		press(Keyboard.KEY_ESCAPE);
		until(AppStates.PAUSED);
		type("RESUME");
		until(AppStates.PLAYING);

		for (Building building : Stages.game.ensemble.filter(Building.class)) {
			// One point of damage on every building must fail the level; after TRY, two buildings
			// are expected standing again.
			building.damage(1);
		}
		until(AppStates.MISSION_FAILED);
		type("TRY");
		until(AppStates.PLAYING);
		assertEquals(2, buildingsStanding());

		press(Keyboard.KEY_ESCAPE);
		until(AppStates.PAUSED);
		type("EXIT");
		until(AppStates.MAIN_MENU);
	}

	@Test
	public void theMistypedLevelPractisesEarlierTyposUpToItsLimit() {
		ImmutableSet<String> mistyped = ImmutableSet.of("ALPHA", "BRAVO", "DELTA", "ECHO", "GOLF", "HOTEL", "INDIA", "JULIET", "KILO", "LIMA");
		Preferences.mistypedWords.clear();
		Preferences.mistypedWords.addAll(mistyped);
		// ECHO is added a second time, giving 11 entries, which must stay 11 after the level.
		Preferences.mistypedWords.add("ECHO");
		playLevel(2);
		until(AppStates.PLAYING);
		mistype(shownWord());
		List<String> typed = shootEverySaucer();
		// Eight distinct words typed, all from the practised set.
		assertEquals(8, ImmutableSet.copyOf(typed).size());
		assertTrue(mistyped.containsAll(typed));
		// Typos on this level are not counted again.
		assertEquals(11, Preferences.mistypedWords.size());
		type("OK");
		until(AppStates.LEVEL_SELECT);
		type("BACK");
		until(AppStates.MAIN_MENU);
	}

	@Test
	public void aPractiseOfOneMistypedWordWaitsForThatWordToBeTyped() {
		Preferences.mistypedWords.clear();
		Preferences.mistypedWords.add("TIME");
		playLevel(2);
		until(AppStates.PLAYING);
		// The frame that sends the only saucer must not count as won.
		frames(30);
		assertEquals(AppStates.PLAYING, states().getState());
		assertEquals("TIME", shownWord());
		type("TIME");
		until(AppStates.MISSION_COMPLETED);
		type("OK");
		until(AppStates.LEVEL_SELECT);
		type("BACK");
		until(AppStates.MAIN_MENU);
	}

	private static Object field(Class<?> type, String name, Object of) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(of);
	}

	@Test
	public void anAttackIsDrawnOnTheBuildingAndTheLaserFallsSilentWhenItEnds() throws Exception {
		playLevel(1);
		until(AppStates.PLAYING);
		shownWord();
		// find throws if no saucer is attacking yet.
		Saucer saucer = Iterables.find(Stages.game.ensemble.filter(Saucer.class), s -> s.state == SaucerState.ATTACK);

		// The beam stretches from the saucer to the point it aims at.
		SaucerWeaponLaser laser = new SaucerWeaponLaser(Stages.game, saucer, 0);
		laser.update();
		laser.render();
		Point target = laser.getTargetPosition();
		Sprite beam = (Sprite) field(SaucerWeaponLaser.class, "laser", laser);
		// The beam's length, its sprite height times its vertical scale, must equal the distance
		// from the saucer to its target to within 0.01.
		assertEquals(Geometry.distance(saucer.x, saucer.y, target.x, target.y), beam.scaleVertical * beam.definition.height(0), 0.01f);

		// Its looping sound stops once the saucer leaves the attack.
		Sound sound = (Sound) field(SaucerWeapon.class, "sound", laser);
		assertTrue(sound.playing());
		// The state leaves ATTACK for a single update and is then restored; that one update must
		// stop the sound.
		saucer.state = SaucerState.TEST;
		laser.update();
		saucer.state = SaucerState.ATTACK;
		assertFalse(sound.playing());

		// A right corner ends at the right edge of the box.
		BuildingDecoration corner = BuildingVersions.get(10, 20, 160, 300, 6, ImmutableList.of("white16"), false, false, false, 1, true);
		// Given x 10 and width 160, the corner's right edge must be at 170.
		assertEquals(170, corner.x + corner.sprite.width(0), 0);
	}

}
