/*
 * Runs one mission of the campaign on a Stage. The constructor reads the campaign from XML.
 * start(stage) then picks the level, builds its word supply, wires a TypingProcessor to its
 * feedback and statistics callbacks, and loads the level's scene. After that, process(stage) is
 * called every frame to spawn saucers, feed the words of on-screen enemies to typing, add
 * playtime, and switch to the failed or completed state. start must run before process, because
 * level, vocabulary and typing are first set there.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.Devconfig;
import com.galverio.engine.Input;
import com.galverio.engine.KeyFilterPrintable;
import com.galverio.engine.Log;
import com.galverio.engine.Random;
import com.galverio.engine.Resources;
import com.galverio.engine.Scene;
import com.galverio.engine.Stage;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.simpleframework.xml.core.Persister;

public class Game {

	public static final Game current = new Game();

	/**
	 * An object counts as living while its energy is above zero; this filters out destroyed
	 * buildings and saucers when picking targets and counting saucers.
	 */
	protected static final Predicate<Vulnerable> alive = new Predicate<Vulnerable>() {
		@Override
		public boolean apply(Vulnerable object) {
			return object.energy() > 0;
		}
	};

	public Vocabulary vocabulary;

	public TypoBlink typoBlink;

	public WordCompletedSound wordCompletedSound;

	public TypingStatistics typingStatistics;
	
	public Campaign campaign;

	public Level level;

	public float playtime;
	
	private float newSaucerInterval = 1.0f;

	private float lastSaucerCreated;

	private TypingProcessor typing;

	public Game() {
		try (InputStream input = Resources.open("res/campaigns/default.xml")) {
			campaign = new Persister().read(Campaign.class, input);
			Log.debug("Campaign loaded, " + campaign.levels.size() + " levels");
		} catch (Exception e) {
			Log.error("Error loading campaign", e);
		}
	}
	
	public void start(Stage stage) {
		// currentLevel is a zero-based index into the campaign list, which is why the scene error
		// log below adds one.
		level = campaign.levels.get(Preferences.currentLevel);

		List<String> words;
		if (level.mistyped) {
			Log.debug("Using mistyped word list");
			words = Words.mistyped(Preferences.mistypedWords, level.limit);
		} else {
			words = Words.build(level.lists, level.shuffle, level.limit);
		}

		vocabulary = new Vocabulary(words.iterator());

		typoBlink = new TypoBlink();
		typoBlink.stage = stage;

		typingStatistics = new TypingStatistics();

		this.typing = new TypingProcessor(new KeyFilterPrintable());
		typing.callback(typoBlink);
		typing.callback(new TypoSound());
		typing.callback(new WordCompletedSound());
		typing.callback(typingStatistics);
		typing.callback(TypingStatisticsGlobal.instance);
		
		// Only levels not built from the mistyped list count mistakes into
		// Preferences.mistypedWords, so playing a mistyped level does not add to the list it draws
		// from.
		if (!level.mistyped) {
			typing.callback(new MistypedWordCounter(Preferences.mistypedWords));
		}

		stage.clear();
		stage.timer.reset();
		playtime = 0;

		try (InputStream input = Resources.open("res/scenes/" + level.sceneName + ".xml")) {
			Scene scene = new Persister().read(Scene.class, input);
			stage.load(scene);
		} catch (Exception e) {
			Log.error("Error loading scene " + level.sceneName + " for level " + (Preferences.currentLevel + 1), e);
		}
		
		// Reset together with the timer, so a spawn time stored during a previous mission does not
		// hold back spawning or the win check.
		lastSaucerCreated = -1;
	}

	public void process(Stage stage) {

		// This is a lazy filtered view: each iteration re-reads the ensemble, so the same Iterable
		// serves both the emptiness test and the target choice.
		Iterable<Building> targets = Iterables.filter(stage.ensemble.filter(Building.class), alive);
		
		boolean allBuildingsDestroyed = !targets.iterator().hasNext();
		
		if (!allBuildingsDestroyed && stage.timer.age(lastSaucerCreated) > newSaucerInterval) {
			Iterable<Saucer> saucers = Iterables.filter(stage.ensemble.filter(Saucer.class), alive);

			// Spawning stops at the level cap. For example, with maxSaucers 3 and three living
			// saucers, nothing spawns until one dies.
			if (Iterables.size(saucers) < level.maxSaucers) {
				Building target = getFreeTarget(targets, saucers);
				
				// The spawn time moves only when a saucer was actually added, so if no building is
				// free or no words are left, the check repeats next frame.
				if (target != null && spawnSaucer(stage, target)) {
					lastSaucerCreated = stage.timer.now();
				}
			}
			
		}

		ImmutableMap<Word, Enemy> active = getActiveWords(stage);

		typing.process(active.keySet());
		
		playtime += stage.timer.delta();
		Preferences.persistent.playtime += stage.timer.delta();

		
		// Winning needs both an exhausted vocabulary and every on-screen word completed, so the
		// last saucers must still be typed out; a saucer sent this frame joins the stage only when
		// the ensemble commits, so no win is taken before the timer moves on from its sending.
		boolean win = stage.timer.age(lastSaucerCreated) > 0 && !vocabulary.hasNext()
				&& Words.completed(active.keySet());
		boolean fail = allBuildingsDestroyed;

		// debug cheats
		if (Devconfig.debug()) {
			if (Input.keyboard.pressed(Keyboard.KEY_F1)) {
				win = true;
			}

			if (Input.keyboard.pressed(Keyboard.KEY_F2)) {
				fail = true;
			}
		}

		// Failure is tested first, so losing the last building wins out over a win in the same
		// frame.
		if (fail) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.MISSION_FAILED);
		} else if (win) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.MISSION_COMPLETED);
		}
		
	}

	/**
	 * Picks at random among living buildings that no living saucer targets; the caller treats null
	 * as meaning no free target.
	 */
	private Building getFreeTarget(Iterable<Building> targets, Iterable<Saucer> saucers) {
		ArrayList<Building> free = new ArrayList<Building>();
		
		for (Building target : targets) {
			if (!isTargetAttacked(saucers, target)) {
				free.add(target);
			}
		}
		
		return Random.element(free);
	}

	private boolean isTargetAttacked(Iterable<Saucer> saucers, final Building target) {
		return Iterables.any(saucers, new Predicate<Saucer>() {
			@Override
			public boolean apply(Saucer saucer) {
				// Compares by reference, so only a saucer aimed at this exact Building instance
				// marks it as attacked.
				return saucer.target() == target;
			}
		});
	}

	/**
	 * Sends a saucer from just above the screen top, at the x of the target's attack point, but
	 * only while the vocabulary still has words; returns whether one was added.
	 */
	protected boolean spawnSaucer(Stage stage, Building target) {
		if (vocabulary.hasNext()) {
			Saucer saucer = new Saucer(vocabulary);
			saucer.move(target.attackPoint().x, -20);
			saucer.attack(target);
		
			stage.ensemble.add(saucer);
			return true;
		}
		return false;
	}

	/**
	 * Maps each enemy's word to that enemy and skips enemies without a word;
	 * ImmutableMap.Builder.build throws if two enemies supply equal words.
	 */
	private ImmutableMap<Word, Enemy> getActiveWords(Stage stage) {
		ImmutableMap.Builder<Word, Enemy> builder = ImmutableMap.builder();

		for (Enemy enemy : stage.ensemble.filter(Enemy.class)) {
			Word word = enemy.word();
			if (word != null) {
				builder.put(word, enemy);
			}
		}

		return builder.build();
	}
}
