/*
 * Builds an immutable list of clips from the loaded sounds whose names match the regex. All clips
 * share one group and priority, and random picks one of them.
 */
package com.galverio.engine;

import com.google.common.collect.ImmutableList;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SoundBank {
	
	public final ImmutableList<SoundClip> soundClips;
	
	public SoundBank(String regex, Object[] group, int priority) {
		
		Pattern p = Pattern.compile(regex);
		ImmutableList.Builder<SoundClip> builder = ImmutableList.builder();
		
		// Only files already loaded by SoundLoader are listed, and matches() needs the whole
		// filename to fit the pattern.
		for (String filename: SoundLoader.list()) {
			Matcher m = p.matcher(filename);
			
			if (m.matches()) {
				Log.debug("Adding " + filename + " to sound bank.");
				builder.add(new SoundClip(filename, group, priority, false));
			}
		}
		
		soundClips = builder.build();
		
	}
	
	public SoundClip random() {
		return Random.element(soundClips);
	}
	
}
