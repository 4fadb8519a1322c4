/*
 * One play record with a five-field text form: toString writes level, time, a score column that is
 * always 0, typos and words, and fromString skips index 2 to match.
 */
package com.galverio.typeraiders;

public class PlayLogItem {
	public int level;
	public float time;
	public int typos;
	public int words;
	
	public static PlayLogItem fromString(String s) {
		PlayLogItem item = new PlayLogItem();
		
		String[] elements = s.split(" ");

		item.level = Integer.valueOf(elements[0]);
		item.time  = Float.valueOf(elements[1]);
		item.typos = Integer.valueOf(elements[3]);
		item.words = Integer.valueOf(elements[4]);

		return item;
	}
	
	public int wpm() {
		// For example, 30 words in a time of 90 gives 30 / 1.5 = 20.
		return (int)(words / (time / 60f));
	}

	@Override
	public String toString() {
		int score = 0;
		
		return level + " " + time + " " + score + " " + typos + " " + words;
	}
}
