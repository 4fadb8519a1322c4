package com.galverio.engine;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL10;

/**
 * Loads sounds into a buffer. So, the buffer can be used by multiple sources
 * for playing polyphonic audio.
 * 
 * Supports WAV and Ogg files.
 */
public class SoundLoader {

	public static boolean replaceWavWithOgg = false;

	private static int[] buffers;
	private static String[] filenames;
	private static int bufferCursor = 0;
	private static int numSoundBuffersRequested;
	private static IntBuffer scratchBuffer;

	/**
	 * Initialize this class using a maximum number of buffers you expect to be
	 * loaded.
	 */
	@SuppressWarnings("hiding")
	public static void initialize(int numSoundBuffers) {

		numSoundBuffersRequested = numSoundBuffers;
		// Capacity bounds both loaded files and streaming buffers; exceeding it throws out of
		// bounds.
		scratchBuffer = BufferUtils.createIntBuffer(numSoundBuffersRequested);
		buffers = new int[numSoundBuffersRequested];
		filenames = new String[numSoundBuffersRequested];
	}

	private static int genBuffer() {
		// Only the first slot is used, so one handle is generated per call.
		scratchBuffer.rewind().limit(1);
		AL10.alGenBuffers(scratchBuffer);
		return scratchBuffer.get(0);
	}

	/**
	 * Checks if sound requested is loaded. If not, loads it.
	 * 
	 * @return Returns loaded index. If not found, returns -1.
	 */
	private static int getBufferIndex(String filename) {
		// Names are resolved again inside load and callers, which is harmless since replacing .wav
		// twice changes nothing further.
		String newFilename = resolve(filename);
		for (int i = 0; i < bufferCursor; i++) {
			if (filenames[i] != null && filenames[i].equals(newFilename)) {
				return i;
			}
		}
		// Not loaded yet, so load it now.
		return load(newFilename);
	}

	/**
	 * @return Returns a list of all loaded sounds.
	 */
	public static List<String> list() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < bufferCursor; i++) {
			if (filenames[i] != null) {
				list.add(filenames[i]);
			}
		}
		return list;
	}

	/**
	 * @return The requested buffer Id for sound.
	 */
	public static int get(String name) {
		String newName = resolve(name);
		int bufferIndex = getBufferIndex(newName);
		if (bufferIndex != -1) {
			return buffers[bufferIndex];
		}
		Log.error("Sound buffer " + newName + " not found");
		return -1;
	}

	/**
	 * Loads the sound file into a new buffer.
	 * 
	 * @return The index of the new buffer, or -1 on failure.
	 */
	private static int load(String filename) {
		SoundData data = null;
		String newFilename = resolve(filename);

		// Handle the WAV parsing.
		if (newFilename.endsWith(".wav")) {
			data = SoundLoaderWav.load("res/sound/" + newFilename);
		} else if (newFilename.endsWith(".ogg")) {
			data = SoundLoaderOgg.load("res/sound/" + newFilename);
		} else {
			Log.error("Unknown audio file extension - " + newFilename);
			return -1;
		}

		if (data != null) {
			// The cursor only grows; files that fail to load take no slot.
			filenames[bufferCursor] = newFilename;
			buffers[bufferCursor] = genBuffer();
			AL10.alBufferData(buffers[bufferCursor], data.format, data.data, data.sampleRate);
			data.dispose();
			return bufferCursor++;
		}

		return -1;
	}

	/**
	 * Resolves filename override if OGG library replacement is used.
	 */
	private static String resolve(String name) {
		if (replaceWavWithOgg) {
			// Every occurrence of ".wav" in the name is replaced, not just the extension.
			return name.replace(".wav", ".ogg");
		}
		return name;
	}

	/**
	 * Gets an empty sound buffer for streaming playback.
	 */
	public static int getEmptyBuffer() {
		int bufferHandle = genBuffer();
		// Streaming buffers take a slot with no filename, so list and lookups skip them through
		// the null checks.
		buffers[bufferCursor++] = bufferHandle;
		return bufferHandle;
	}

	/**
	 * @return True if file exist and was loaded, false otherwise.
	 */
	public static boolean exists(String filename) {
		String newFilename = resolve(filename);
		for (int i = 0; i < bufferCursor; i++) {
			if (filenames[i] != null && filenames[i].equals(newFilename)) {
				return true;
			}
		}
		return false;
	}
	
}
