/*
 * Reads a WAV file with LWJGL's WaveData into a SoundData. On any exception it logs the error and
 * returns null.
 */
package com.galverio.engine;

import org.lwjgl.util.WaveData;

/**
 * Loads audio files into byte buffers.
 */
public class SoundLoaderWav {

	public static SoundData load(String fullpath) {
		try {
			WaveData wavefile = WaveData.create(Resources.open(fullpath));
			SoundData soundData = new SoundData(wavefile.format, wavefile.data, wavefile.samplerate);
			return soundData;
		} catch (Exception e) {
			Log.error("Error loading WAV audio file " + fullpath, e);
		}
		return null;
	}
}
