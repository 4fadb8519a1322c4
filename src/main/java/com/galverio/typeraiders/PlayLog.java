/*
 * Records each play of a level as a PlayLogItem and answers per-level queries by scanning the
 * whole list. It is stored as text, one item per line in PlayLogItem's space-separated form. load
 * replaces the contents, and save writes them back.
 */
package com.galverio.typeraiders;

import com.galverio.engine.FilePersister;
import com.galverio.engine.Log;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

public class PlayLog {
	private ArrayList<PlayLogItem> items = new ArrayList<PlayLogItem>();
	
	/**
	 * True as soon as any entry for the level exists, whatever its time or typos.
	 */
	public boolean isCompleted(final int level) {
		return Iterables.any(items, new Predicate<PlayLogItem>() {
			@Override
			public boolean apply(PlayLogItem item) {
				return item.level == level;				
			}
		});
	}
	
	public int playCount(int level) {
		int c = 0;
		for(PlayLogItem item: items)
			if(item.level == level)
				c++;
		return c;
	}
	
	/**
	 * Fastest entry for the level. The strict comparison keeps the earliest logged entry on ties,
	 * and the result is null when the level was never logged.
	 */
	public PlayLogItem bestTime(int level) {
		PlayLogItem result = null;
		for(PlayLogItem item: items)
			if(item.level == level && (result == null || item.time < result.time))
				result = item;
		return result;
	}
	
	/**
	 * Entry with the fewest typos, with the same tie and null rules as bestTime.
	 */
	public PlayLogItem bestPrecision(int level) {
		PlayLogItem result = null;
		for(PlayLogItem item: items)
			if(item.level == level && (result == null || item.typos < result.typos))
				result = item;
		return result;
	}
	
	public void log(int level, float time, int typos, int words) {
		PlayLogItem item = new PlayLogItem();
		
		item.level = level;
		item.time = time;
		item.typos = typos;
		item.words = words;
		
		items.add(item);
		
		Log.debug("Play log: " + item.toString());
	}
	
	public void load(String path) {
		// Cleared first, so a missing file (null lines) leaves an empty log rather than old
		// entries.
		items.clear();
		
		List<String> lines = FilePersister.read(path);
		if(lines == null) return;
			
		for(String line: lines) {
			// Blank lines are skipped, and every other line goes to fromString.
			if(line.trim().length() > 0) {
				PlayLogItem item = PlayLogItem.fromString(line);
				items.add(item);
			}
		}
				
		Log.debug("PlayLog loaded with " + items.size() + " items");
	}
	
	public void save(String dir, String filename) {
			// The transform is lazy, so each item is turned into its line only as the writer
			// iterates.
			FilePersister.write(Iterables.transform(items, new Function<PlayLogItem, String>() {
				@Override
				public String apply(PlayLogItem from) {
					return from.toString();
				}
			}), dir, filename);
	}
}
