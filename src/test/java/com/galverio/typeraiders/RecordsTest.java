/*
 * Checks the word lists and the saved records without starting the game. It first checks
 * Words.build and Words.mistyped on built-in lists. It then writes statistics, mistyped words and
 * the play log to a fresh temporary directory and reads them back into new instances, so the
 * assertions see only what went through the files.
 */
package com.galverio.typeraiders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galverio.engine.FilePersister;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Multiset;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/**
 * The word lists that levels are built from, and the records kept between runs.
 */
public class RecordsTest {

	/**
	 * True when every character of the word is among the letters; an empty word passes.
	 */
	private static boolean onlyLetters(String word, String letters) {
		for (char c : word.toCharArray()) {
			if (letters.indexOf(c) < 0) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void levelWordsAreFilteredByTheirListTagsAndCutToTheLimit() {
		// Every word built must fit one of the first two specs: exactly five letters from the
		// keyboard's left-hand keys, or at most five from the home row. GREAT and HALL must both
		// be among them.
		List<String> words = Words.build(ImmutableList.of("common|length:5|left", "common|asd|maxlength:5", "missing"), true, 0);
		for (String word : words) {
			assertTrue(word, word.length() == 5 && onlyLetters(word, "QWERTASDFGZXCVB")
					|| word.length() <= 5 && onlyLetters(word, "ASDFGHJKL"));
		}
		assertTrue(words.contains("GREAT"));
		assertTrue(words.contains("HALL"));
		// A limit of 3 must cut the common list to exactly three words.
		assertEquals(3, Words.build(ImmutableList.of("common"), false, 3).size());

		// ECHO is mistyped twice, KILO and LIMA once each. A limit of 5 must return each of the
		// three distinct words, and a limit of 2 must return only two of them.
		Multiset<String> mistyped = HashMultiset.create(ImmutableList.of("ECHO", "ECHO", "KILO", "LIMA"));
		assertEquals(ImmutableSet.of("ECHO", "KILO", "LIMA"), ImmutableSet.copyOf(Words.mistyped(mistyped, 5)));
		assertEquals(2, Words.mistyped(mistyped, 2).size());
	}

	@Test
	public void statisticsMistypedWordsAndThePlayLogAreReadBackAsSaved() throws Exception {
		// The trailing separator is needed because the paths below are built by plain
		// concatenation.
		String dir = Files.createTempDirectory("records").toString() + File.separator;

		PersistentStatistics statistics = new PersistentStatistics();
		statistics.charactersTyped = 120;
		statistics.playtime = 61.5f;
		FilePersister.write(statistics, dir, "Statistics.xml");
		PersistentStatistics read = FilePersister.load(PersistentStatistics.class, dir + "Statistics.xml");
		assertEquals(120, read.charactersTyped);
		assertEquals(61.5f, read.playtime, 0);

		// Multiset equality compares counts too, so ECHO must come back with its count of 2.
		Multiset<String> mistyped = HashMultiset.create(ImmutableList.of("ECHO", "ECHO", "KILO"));
		MistypedWords.save(mistyped, dir + "MistypedWords.txt");
		assertEquals(mistyped, MistypedWords.load(dir + "MistypedWords.txt"));

		PlayLog log = new PlayLog();
		// Level 0 is played twice, at 42.5 s with 2 typos and at 30 s with 5, both with 17 words.
		// The best time and the best precision therefore come from different entries.
		log.log(0, 42.5f, 2, 17);
		log.log(0, 30f, 5, 17);
		log.log(2, 80f, 0, 9);
		log.save(dir, "PlayLog.txt");
		PlayLog loaded = new PlayLog();
		loaded.load(dir + "PlayLog.txt");
		assertEquals(2, loaded.playCount(0));
		assertEquals(30f, loaded.bestTime(0).time, 0);
		// 17 words in 30 s
		assertEquals(34, loaded.bestTime(0).wpm());
		// Best precision picks the entry with fewer typos, the 42.5 s one, not the faster one.
		assertEquals(2, loaded.bestPrecision(0).typos);
		assertTrue(loaded.isCompleted(2));
		// A level never logged has a play count of 0.
		assertEquals(0, loaded.playCount(1));
	}

}
