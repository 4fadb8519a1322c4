package com.galverio.engine;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes Ogg Vorbis into 16-bit PCM in native byte order, using Slick's JOrbis-based decoder.
 */
public class OggInputStream extends org.newdawn.slick.openal.OggInputStream {

	private InputStream input;

	public OggInputStream(InputStream input) throws IOException {
		super(input);
		this.input = input;
	}

	/**
	 * Closes the Ogg file; Slick's version leaves it open.
	 */
	@Override
	public void close() throws IOException {
		input.close();
	}

	public int getNumChannels() {
		return getChannels();
	}

	/**
	 * @return sample rate
	 */
	public int getFrequency() {
		return getRate();
	}

	/**
	 * Fills b from offset off on; Slick's version writes from index 0 whatever the offset.
	 * 
	 * @return bytes read, or -1 at the end of the stream
	 */
	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		for (int i = 0; i < len; i++) {
			int value = read();
			if (value < 0) {
				// -1 only when nothing was read, as InputStream requires; otherwise the count read
				// so far.
				return i == 0 ? -1 : i;
			}
			b[off + i] = (byte) value;
		}
		// A len of 0 returns 0 without reading.
		return len;
	}

}
