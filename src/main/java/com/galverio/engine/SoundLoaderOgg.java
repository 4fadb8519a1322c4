/*
 * Decodes an Ogg file into a SoundData, chosen as 16-bit mono or stereo by its channel count. It
 * returns null if the file cannot be opened or decoding fails.
 */
package com.galverio.engine;

import java.io.IOException;

import org.lwjgl.openal.AL10;

/**
 * Loads audio files into byte buffers.
 */
public	class	SoundLoaderOgg {

	public static SoundData load(String fullpath) {
		final int BUFSIZE = 8192;
		OggInputStream inputStream;
		try {
			inputStream = new OggInputStream(Resources.open(fullpath));
		} catch (IOException e) {
			return null;
		}
		ByteBufferOutputStream outputStream =
			new ByteBufferOutputStream(true);
		int rate = inputStream.getRate();
		int read = 0;

		// Zero padding written after the decoded data; the buffer limit
		// excludes it.
		final int PADSIZE = 256;

		byte[] buf = new byte[BUFSIZE];
		int bufPos = 0;
		int totalSize = 0;
		try {
			// Fills buf until it holds BUFSIZE bytes or the stream ends, and writes it out each
			// time. When read is -1, the partial tail is flushed.
			do {
				read = inputStream.read(buf, bufPos, BUFSIZE - bufPos);
				if (read > 0) {
					bufPos += read;
					totalSize += read;
				}
				if (bufPos >= BUFSIZE || read == -1) {
					// Write the contents of buffer
					outputStream.write(buf, 0, bufPos);
					bufPos = 0;
				}
			} while (read != -1);
			inputStream.close();
			// This reuses buf, so its first PADSIZE bytes are cleared to zero before they are
			// written as padding.
			for (int i = 0; i < PADSIZE; i++) {
				buf[i] = 0;
			}
			outputStream.write(buf, 0, PADSIZE);
		} catch (IOException e) {
			Log.error("Error decoding Ogg audio file " + fullpath, e);
			try {
				inputStream.close();
			} catch (IOException closing) { }
			return null;
		}
		outputStream.buffer().rewind();
		outputStream.buffer().limit(totalSize);

		int format;
		// One channel maps to mono, and any other count maps to stereo.
		if (inputStream.getNumChannels() == 1) {
			format = AL10.AL_FORMAT_MONO16;
		} else {
			format = AL10.AL_FORMAT_STEREO16;
		}
		SoundData soundData = new SoundData(format,
			outputStream.buffer(), rate);
		try {
			outputStream.close();
		} catch (IOException e) { }
		return soundData;
	}
}
