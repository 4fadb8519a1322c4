package com.galverio.engine;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the sound files that SoundLoader loads: .wav and .ogg.
 */
public class SoundFilenameFilter implements FilenameFilter {

	@Override
	public boolean accept(File dir, String name) {
		// Case-sensitive: "A.WAV" is rejected.
		return name.endsWith(".wav") || name.endsWith(".ogg");
	}

}
