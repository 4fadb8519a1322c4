package com.galverio.engine;

/**
 * Wrapper to handle audio data.
 */
public interface Sound {

	/**
	 * Plays the audio for this sound. Allocates a sound channel for playing
	 * this sound.
	 */
	void play();

	/**
	 * Sets the world position of sound. Only affects world-sounds.
	 */
	void position(Position pos);

	/**
	 * @return Whether the sound is playing in a channel.
	 */
	boolean playing();

	/**
	 * Sets the gain (or volume) of the audio.
	 */
	void gain(float gain);

	/**
	 * Sets the pitch (speed shift) of the audio.
	 */
	void pitch(float pitch);

	/**
	 * Pauses sound, requires it be playing.
	 */
	void pause();

	/**
	 * Resumes audio, requires it be playing.
	 */
	void resume();

	/**
	 * Stops sound.
	 */
	void stop();
	
}
