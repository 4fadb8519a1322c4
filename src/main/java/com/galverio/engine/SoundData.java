package com.galverio.engine;

import java.nio.ByteBuffer;

/**
 * Audio file info.
 */
public	class	SoundData {

	public int format, sampleRate;
	public ByteBuffer data;

	public SoundData(int format, ByteBuffer data, int sampleRate) {
		this.format = format;
		this.data = data;
		this.sampleRate = sampleRate;
	}

	/**
	 * Cleans up the byte buffer used to store audio data.
	 */
	public void dispose() {
		// clear() only resets position and limit; the data is not freed.
		data.clear();
	}
}
