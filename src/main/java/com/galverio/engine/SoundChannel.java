package com.galverio.engine;

import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL10;
import org.lwjgl.openal.OpenALException;

/**
 * Abstractions for playing sounds in OpenAL.
 */
public class SoundChannel	implements PriorityPooled {

	/**
	 * Static scratch IntBuffer for passing handles to OpenAL.
	 */
	private static final IntBuffer scratchBuffer = BufferUtils.createIntBuffer(30);

	/**
	 * A unique object that owns this channel while it is active.
	 */
	private Object owner;

	/**
	 * The group this channel belongs to.
	 */
	private Object[] group;

	/**
	 * OpenAL source handle for the channel.
	 */
	private int source;

	/**
	 * The position of the sound in the world.
	 */
	private Position position;

	/**
	 * If the channel is currently playing a sound.
	 */
	private boolean playing;

	/**
	 * Used to indicate a channel should be kept allocated at all times until unlocked.
	 */
	private boolean locked;

	/**
	 * Creates a channel for the given source.
	 */
	public SoundChannel(int source) {
		this.source = source;
	}

	/**
	 * @return The source of the channel
	 */
	public int getSource() {
		return source;
	}

	/**
	 * @return Returns the group this channel is using while playing.
	 */
	public Object[] group() {
		return group;
	}

	/**
	 * Sets the group this channel is using.
	 */
	public void group(Object[] value) {
		group = value;
	}

	/**
	 * Removes buffers from the queue of this channel.
	 */
	public void dequeue(int num) {
		scratchBuffer.clear();
		try {
			// limit fails when num exceeds the buffer capacity of 30, so at most 30 buffers can be
			// unqueued at once.
			scratchBuffer.limit(num);
		} catch (IllegalArgumentException e) {
			Log.error("Dequeue error for dequeue(" + num +")", e);
			return;
		}
		if (AL10.alIsSource(source)) {
			try {
				AL10.alSourceUnqueueBuffers(source, scratchBuffer);
			} catch (OpenALException e) {
				Log.warn(
					"Error while unqueuing " + num + " buffer(s) for channel "
					+ source);
			}
		} else {
			Log.warn(
				"Attempted to unqueue " + num + " buffer(s) for invalid "
				+ "channel " + source);
		}
	}

	@Override
	public void allocate(Object newOwner) {
		// Callers such as SoundClip compare this owner to themselves to know whether the channel
		// is still theirs.
		owner = newOwner;
		// Reallocation clears any lock and state left by the previous owner and puts the sound at
		// the listener.
		locked = false;
		playing = false;
		position = null;
		updatePosition();
		gain(1.0f);
	}
	
	/**
	 * Locks the channel so that it is not reallocated. For streaming sounds.
	 */
	public void lock() {
		locked = true;
	}

	/**
	 * Unlocks the channel, allowing it to be reallocated.
	 */
	public void unlock() {
		locked = false;
	}

	/**
	 * Determines if this source is looping.
	 */
	public void loop(boolean looped) {
		AL10.alSourcei(source, AL10.AL_LOOPING,
			looped ? AL10.AL_TRUE : AL10.AL_FALSE);
	}

	/**
	 * Plays the source with the given buffer. Note that this changes the buffer
	 * this source uses! Use for triggered sounds.
	 */
	public void play(int buffer, boolean loop) {
		// Stopping first lets a new buffer be attached, which OpenAL refuses for a playing source.
		if (playing) {
			AL10.alSourceStop(source);
		}
		// If this isn't a queueing source, load from one buffer.
		AL10.alSourcei(source, AL10.AL_BUFFER, buffer);
		// Rewinding makes the new buffer start from the beginning.
		AL10.alSourceRewind(source);
		play(loop);
	}

	/**
	 * Plays the source with its current buffer or queue.
	 */
	public void play(boolean loop) {
		AL10.alSourcei(source, AL10.AL_LOOPING,
			loop ? AL10.AL_TRUE : AL10.AL_FALSE);
		AL10.alSourcePlay(source);
		// This flag is cleared only by stop() or by tick() seeing the source stopped, so it can
		// lag the real source state.
		playing = true;
	}

	/**
	 * @return True if playing, false otherwise.
	 */
	public boolean playing() {
		int state = AL10.alGetSourcei(source, AL10.AL_SOURCE_STATE);
		return state == AL10.AL_PLAYING;
	}

	/**
	 * Queues up a buffer on this channel for streaming.
	 */
	public void queue(int buffer) {
		scratchBuffer.clear();
		// flip() sets the limit to one, so exactly one buffer handle is passed.
		scratchBuffer.put(buffer);
		scratchBuffer.flip();
		AL10.alSourceQueueBuffers(source, scratchBuffer);
	}

	/**
	 * Sets the world position coordinates of the sound.
	 */
	public void position(Position value) {
		position = value;
	}

	/**
	 * Sets the gain (volume) of the sound.
	 */
	public void gain(float gain) {
		AL10.alSourcef(source, AL10.AL_GAIN, gain);
	}

	/**
	 * Sets the pitch of the sound.
	 */
	public void pitch(float pitch) {
		AL10.alSourcef(source, AL10.AL_PITCH, pitch);
	}

	/**
	 * Stops the source and detaches its buffer.
	 */
	@Override
	public void deactivate() {
		AL10.alSourceStop(source);
		// Detaching with buffer 0 lets the buffer be reused or deleted without this source holding
		// it.
		AL10.alSourcei(source, AL10.AL_BUFFER, 0);
	}

	/**
	 * Stops playing the sound.
	 */
	public void stop() {
		AL10.alSourceStop(source);
		AL10.alSourceRewind(source);
		try {
			AL10.alSourcei(source, AL10.AL_BUFFER, 0);
		} catch (OpenALException e) {
			Log.warn("Error while stopping sound channel " + source);
		}
		playing = false;
	}

	@Override public Object getOwner() { return owner; }

	/**
	 * @return True if this channel is playing or locked, false otherwise.
	 */
	@Override
	public boolean active() {
		// Locked channels count as active even when silent, so the pool never hands them to
		// another owner.
		return playing || locked;
	}

	/**
	 * Pauses sound if playing and keeps channel allocation.
	 */
	public void pause() {
		if (playing) {
			AL10.alSourcePause(source);
		}
	}

	/**
	 * Resumes sound from pause if in channel allocation.
	 */
	public void resume() {
		Log.debug("SoundChannel.resume()");
		if (playing) {
			AL10.alSourcePlay(source);
		}
	}
	
	/**
	 * Updates if the channel is in fact playing.
	 */
	@Override public void tick() {
		// Locked channels are skipped, so their playing flag and position are never refreshed
		// here.
		if (!locked) {
			int sourceState = AL10.alGetSourcei(source, AL10.AL_SOURCE_STATE);
			if (sourceState == AL10.AL_STOPPED) {
				playing = false;
			} else {
				updatePosition();
			}
		}
	}

	/**
	 * Updates the channel's position properties. If there is no position
	 * associated, it is assumed that the listener and sound are exactly
	 * overlapping.
	 */
	protected void updatePosition() {
		float x, y;
		if (position != null) {
			// World units are divided by 120 to map into OpenAL distance units, e.g. x = 240
			// becomes 2.0.
			x = position.x() / 120.0f;
			y = position.y() / 120.0f;
		} else {
			x = 0.0f;
			y = 0.0f;
		}
		try {
			AL10.alSource3f(source, AL10.AL_POSITION, x, y, 0.0f);
		} catch (OpenALException e) {

			// Position update on an invalid source; log and continue.
			Log.debug("AL_POSITION failed (" + x + ", " + y + ")");
		}
	}
}
