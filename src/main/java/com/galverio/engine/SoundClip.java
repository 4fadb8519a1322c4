package com.galverio.engine;

/**
 * Handles a piece of audio stored in one buffer.
 * 
 * Playing pulls a SoundChannel from the Mixer's pool. That SoundChannel is
 * owned by this object (checked with equals()) while it is active.
 */
public class SoundClip	implements Sound {

	private SoundChannel channel;

	public int buffer;
	private int priority;
	private boolean loop;
	private Object[] group;
	private float gain = 1.0f, pitch = 1.0f;
	private Position position;

	public SoundClip(String name, Object[] group, int priority, boolean loop) {
		this.buffer = SoundLoader.get(name);
		this.group = group;
		this.priority = priority;
		this.loop = loop;
	}

	/**
	 * Gain, pitch and position are not copied, so the copy starts at defaults.
	 */
	public SoundClip(SoundClip copy) {
		this.buffer = copy.buffer;
		this.loop = copy.loop;
		this.group = copy.group;
		this.priority = copy.priority;
	}

	@Override
	public boolean playing() {
		// A channel reallocated to another owner fails the equals check, so this clip stops
		// controlling it.
		return channel != null && channel.getOwner().equals(this) && channel.active();
	}

	@Override
	public void play() {
		if (Mixer.soundEnabled()) {
			if (!playing()) {
				// A new channel is requested only when not already playing; otherwise the same
				// channel restarts the buffer.
				channel = Mixer.allocateChannel(priority, this, group);
			}
			// Allocation can return null when no channel is free, in which case the sound is
			// silently skipped.
			if (channel != null) {
				channel.gain(gain);
				channel.pitch(pitch);
				channel.play(buffer, loop);
				// Position is stored only; it reaches OpenAL on the next tick or allocate.
				channel.position(position);
			}
		}
	}

	@Override
	public void position(Position p) {
		this.position = p;
		// If already playing, update position as well.
		if (playing()) {
			channel.position(p);
		}
	}

	@Override
	public void gain(float value) {
		this.gain = value;
		if (playing()) {
			channel.gain(value);
		}
	}

	@Override
	public void pitch(float value) {
		this.pitch = value;
		if (playing()) {
			channel.pitch(value);
		}
	}

	@Override
	public void stop() {
		if (playing()) {
			channel.stop();
		}
	}

	@Override
	public void pause() {
		if (playing()) {
			channel.pause();
		}
	}

	@Override
	public void resume() {
		if (playing()) {
			channel.resume();
		}
	}
	
}
