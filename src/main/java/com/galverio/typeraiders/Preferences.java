/*
 * Global settings: fixed display, sound and texture constants, plus mutable shared state for
 * lifetime statistics, the current level and counts of mistyped words. The static initializer
 * loads statistics and mistyped words from the preferences directory when the class is first used,
 * and puts empty defaults in place whenever loading returns null. save writes both back to the
 * same files.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Dir;
import com.galverio.engine.FilePersister;
import com.galverio.engine.Log;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

public class Preferences {
	public static final boolean fullscreenDesktopMode = true;
	public static final int numDemoLevels = 3;
	public static final int maxSoundBuffers = 512;
	public static final int maxSoundChannels = 32;
	
	/**
	 * The logical screen width
	 * <br />Default: 1024
	 */
	public static final int virtualScreenWidth = 1024;
	/**
	 * The logical screen height
	 * <br />Default: 768
	 */
	public static final int virtualScreenHeight = 768;

	/**
	 * The physical screen width
	 * <br />Default: 1024
	 */
	public static final int physicalScreenWidth = 1024;
	/**
	 * The physical screen height
	 * <br />Default: 768
	 */
	public static final int physicalScreenHeight = 768;

	public static final int fps = 60;
	/**
	 * Hard grab mouse cursor on start
	 */
	public static final boolean grabMouse = false;

	public static final int minTextureSize = 2048;
	public static final int maxTextureSize = 4096;

	public static final String urlShop = "http://shop.example";
	
	/**
	 * Never null once the class is initialized, because the static block falls back to a new
	 * instance.
	 */
	public static PersistentStatistics persistent;
	
	public static int currentLevel = 0;
	
	/**
	 * A multiset, so each word carries a count of how often it was mistyped.
	 */
	public static Multiset<String> mistypedWords;

	/**
	 * Both files go to the preferences directory, under the same names the static block reads.
	 */
	public static void save() {
		MistypedWords.save(Preferences.mistypedWords, Dir.preferences() + "MistypedWords.txt");
		FilePersister.write(persistent, Dir.preferences(), "Statistics.xml");
	}
	
	static {
		persistent = FilePersister.load(PersistentStatistics.class, Dir.preferences() + "Statistics.xml");
		// A null result stands for no usable file, so counting starts from zero.
		if(persistent == null) {
			Log.debug("Using default preferences.");
			persistent = new PersistentStatistics();
		}
		
		mistypedWords = MistypedWords.load(Dir.preferences() + "MistypedWords.txt");
		// An empty multiset replaces null, so the field is never null.
		if(mistypedWords == null)
			mistypedWords = HashMultiset.create();
	}
}
