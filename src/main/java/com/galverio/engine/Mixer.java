package com.galverio.engine;

import java.nio.IntBuffer;
import java.util.ArrayList;

import org.lwjgl.BufferUtils;
import org.lwjgl.LWJGLException;
import org.lwjgl.openal.AL;
import org.lwjgl.openal.AL10;
import org.lwjgl.openal.ALC10;

/**
 * A utility for working with <code>SoundChannel</code> objects.  <code>Mixer</code>
 * provides helper functions to pause, resume and stop sounds categorized using sound
 * groups.
 */
public class Mixer {

	/**
	 * <code>PriorityPool</code> of all available <code>SoundChannel</code> objects
	 */
	private static PriorityPool<SoundChannel> channels;

	/**
	 * Number of allocated sound channels
	 */
	private static int numSoundChannelsAllocated;
	
	/**
	 * Number of sound channels which were requested
	 */
	private static int numSoundChannelsRequested;
	
	/**
	 * Whether sound is allowed to play or not
	 */
	private static boolean enabled;

	/**
	 * The mixer has been initialized
	 */
	private static boolean initialized;

	/**
	 * Scratch buffer
	 */
    private static IntBuffer scratchBuffer;
	
	/**
	 * Initializes the sound system
	 */
	public static void initialize(int numSoundChannels) {

		// Number of source ids to request
		numSoundChannelsRequested = numSoundChannels;
		
		// Allow sound to play
		enabled = true;
		
		// Create scratch buffer
	    scratchBuffer = BufferUtils.createIntBuffer(numSoundChannelsRequested);
	    
		// Initialized is set before AL.create, so destroy still calls AL.destroy after a failed
		// create.
		try {

			// Created
			initialized = true;
			
			// Create OpenAL
			AL.create();

			// Allocate sources as high as possible
			ArrayList<Integer> sources = allocateSources(numSoundChannelsRequested);

			// Initialize sound channels
			ArrayList<SoundChannel> channelList = new ArrayList<SoundChannel>(numSoundChannelsRequested);
			for (Integer source: sources) {
				channelList.add(new SoundChannel(source));
			}
			
			// Enumerate number of channels
			numSoundChannelsAllocated = channelList.size();
			
			// Create sound channel pool
			channels = new PriorityPool<SoundChannel>(channelList);
		
			// Reset listener position
			AL10.alListener3f(AL10.AL_POSITION, 0, 0, 5);
			
			// Report system info
            SystemInfo info = Dependency.get(SystemInfo.class);
            // Info lookup failures are logged and do not undo sound setup.
            try {
                if (info != null) {
                    info.add("alVendor", AL10.alGetString(AL10.AL_VENDOR).trim());
                    info.add("alDevice", ALC10.alcGetString(ALC10.alcGetContextsDevice(ALC10.alcGetCurrentContext()), ALC10.ALC_DEVICE_SPECIFIER).trim());
                    info.add("alVersion", AL10.alGetString(AL10.AL_VERSION).trim());
                    info.add("alNumChannelsRequested", String.valueOf(numSoundChannelsRequested));
                    info.add("alNumChannelsAllocated", String.valueOf(numSoundChannelsAllocated));
                    
                }
            } catch (Exception ee) {
                Log.error("Error retrieving OpenAL information", ee);
            }
			
		} catch (LWJGLException e) {
			// Sound is turned off and the pool left empty, so the channel and group calls below
			// find no channel.
			Log.error("Error initializing sound system.", e);
			enabled = false;
			channels = new PriorityPool<SoundChannel>(new ArrayList<SoundChannel>());
		}
		
	}

	/**
	 * Allocate a new SoundChannel, with a given priority and with an optional named tag
	 * @param priority The priority of the requested channel
	 * @param tag The tag for the requested channel (optional)
	 * @param groups The groups which the channel should be associated with
	 * @return A new channel, or null if one could not be allocated
	 */
	public static SoundChannel allocateChannel(int priority, Object tag, Object... groups) {
		// Returns null when no channel is free for the given priority.
		SoundChannel channel = channels.allocate(priority, tag);
		if (channel != null) {
			channel.group(groups);
		}
		return channel;
	}
	
	/**
	 * Resume all sounds which are in a specific group
	 * @param group
	 */
	public static void resume(Object[] group) {
		// Exact matching only hits channels in this very group, unlike the All variants, which
		// include subgroups.
		for (SoundChannel channel: SoundGroup.matchingExact(channels, group)) {
			channel.resume();
		}
	}

	/**
	 * Pause all sounds which are in a specific group
	 * @param group
	 */
	public static void pause(Object[] group) {
		for (SoundChannel channel: SoundGroup.matchingExact(channels, group)) {
			channel.pause();
		}
	}

	/**
	 * Stop all sounds which are in a specific group
	 * @param group
	 */
	public static void stop(Object[] group) {
		for (SoundChannel channel: SoundGroup.matchingExact(channels, group)) {
			channel.stop();
		}
	}

	/**
	 * Resume all sounds which are in a group at the same level or deeper
	 * @param group
	 */
	public static void resumeAll(Object[] group) {
		for (SoundChannel channel: SoundGroup.matching(channels, group)) {
			channel.resume();
		}
	}

	/**
	 * Pause all sounds which are in a group at the same level or deeper
	 * @param group
	 */
	public static void pauseAll(Object[] group) {
		for (SoundChannel channel: SoundGroup.matching(channels, group)) {
			channel.pause();
		}
	}

	/**
	 * Stop all sounds which are in a group at the same level or deeper
	 * @param group
	 */
	public static void stopAll(Object[] group) {
		for (SoundChannel channel: SoundGroup.matching(channels, group)) {
			channel.stop();
		}
	}

	private static ArrayList<Integer> allocateSources(int max) {
		ArrayList<Integer> sources = new ArrayList<Integer>();

        // Work with single object in the buffer
        scratchBuffer.limit(1);
        scratchBuffer.rewind();

		for (int i = 0; i < max; ++i) {
			try {
				// Allocation stops at the first failure, so the count reflects what the device
				// could give.
				AL10.alGenSources(scratchBuffer);
			} catch (RuntimeException e) {
				// free channel not available
				break;
			}
			sources.add(scratchBuffer.get(0));
		}

		Log.debug(sources.size() + " sound channels allocated (" + max + " requested)");
		return sources;
	}
	
	/**
	 * Ticks the sound channel pool while sound is enabled
	 */
	public static void update() {
		// While disabled the pool is not ticked, leaving channels as they stand.
		if (Mixer.enabled) {
			channels.tick();
		}
	}

	/**
	 * Whether sound should play or not
	 * @return True if sound is allowed to play, false otherwise
	 */
	public static boolean soundEnabled() {
		return Mixer.enabled;
	}
	
	/**
	 * Enable sound
	 */
	public static void enableSound() {
		Mixer.enabled = true;
	}

	/**
	 * Disables sound, and stops currently playing sounds
	 */
	public static void disableSound() {
		enabled = false;
		// An empty group matches every group, so this stops all sounds.
		stopAll(new Object[0]);
	}

	/**
	 * Tears down the OpenAL system
	 */
	public static void destroy() {
		if (initialized) { 
			AL.destroy();
			initialized = false;
		}
	}
	
}
