/*
 * Keeps one shared SoundStream and the name of the track loaded into it. A non-null currentTrack
 * is the condition under which pause, resume, update, stop and enable pass through to the stream.
 * play swaps tracks only when the name differs, and starts playback only while enabled, so a track
 * can be loaded silently and started later by enable.
 */
package com.galverio.engine;

public class MusicPlayer {

	private static SoundStream stream = new SoundStream();
	private static String currentTrack;
	
	private static boolean enabled = true;
	
	/**
	 * Return back sound channel for playing music, or null when no track is set.
	 */
	public static SoundChannel getSoundChannel() {
		if (currentTrack != null) return stream.getSoundChannel();
		return null;
	}

	public static void pause() {
		if (currentTrack != null) stream.pause();
	}
	
	public static void resume() {
		if (currentTrack != null) stream.resume();
	}

    public static boolean isEnabled() {
        return enabled;
    }
    
    public static void enable() {
    	enabled = true;
    	if (currentTrack != null) stream.play();
    }

    public static void disable() {
    	enabled = false;
    	stop();
    }
    
	public static void update() {
		if (currentTrack != null) stream.update();
	}
	
	public static void stop() {
		if (currentTrack != null) {
			stream.stop();
			currentTrack = null;
		}
	}
	
	public static void play(String filename, boolean loop) {
		if (filename == null) {
			stop();
			return;
		}
		
		// Asking for the track already set returns early, so the stream is not restarted and this
		// call's loop flag is ignored.
		if (currentTrack != null && currentTrack.equals(filename)) return;

		Log.debug("Music track: " + filename);
		
		stop();
		
		stream.setFilename(filename);
		stream.loop(loop);
		stream.gain(0.6f);
		
		if (isEnabled()) stream.play();

		currentTrack = filename;
		
		Log.debug("Music playing");
	}
	
}
