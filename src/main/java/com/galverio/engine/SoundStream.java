package com.galverio.engine;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.lwjgl.openal.AL10;
import org.lwjgl.openal.OpenALException;

/**
 * Streams an Ogg file from res/music through a ring of BUFFERS OpenAL buffers; update() must be
 * called regularly to refill them.
 */
public class SoundStream implements Sound {
		private String filename;
		private SoundChannel channel;

	private static final int BUFSIZE = 4096 * 8;
	private static final int BUFFERS = 4;

	private int[] buffers; // queue of buffers
	private int writeBuf; // next buffer to write
	private ByteBuffer byteBuf; // used to pass data from OggInputStream to OpenAL indirectly
	private byte[] buf; // buffer used to read data from OggInputStream
	private int bufPos; // position in buf handle partial reads from OggInputStream

	private int frequency; // stream frequency
	private int format; // stream format
	private int numQueued; // number of buffers queued
	private boolean dequeueProcessedBuffers; // the next update should dequeue processed buffers
	private boolean playing; // false if nothing is playing
	private boolean startPlaying; // the next update should play the sound
	private boolean stopPlaying; // the next update should stop the sound (after playing last bit of data)
	private boolean looped;
	private boolean paused;

	private OggInputStream inputStream;
	
	private float gain = 0.8f;
	private float pitch = 1.0f;

	public SoundStream() {
		// 256 spare bytes beyond BUFSIZE so the direct buffer can hold the whole array that is
		// copied into it.
		this.buf = new byte[BUFSIZE + 256];
		this.byteBuf = ByteBuffer.allocateDirect(BUFSIZE + 256);
		this.buffers = new int[BUFFERS];
		for (int i = 0; i < BUFFERS; i++) {
			this.buffers[i] = SoundLoader.getEmptyBuffer();
		}
	}

	  private boolean openInputStream() {
	      if (filename == null) {
	          Log.error("Audio stream not defined.");
	          return false;
	      }
	      
	      try {
	          // The stream of the last play or loop is closed before the file is opened again.
	          if (this.inputStream != null)
	              this.inputStream.close();
	          this.inputStream = new OggInputStream(Resources.open("res/music/" + filename));
		  return true;
	      } catch (IOException e) {
		  Log.error("Error opening audio stream.", e);
		  return false;
	      }
	  }
	    
	    public SoundChannel getSoundChannel() {return channel;}
		
		/**
		 * Reads into buf until BUFSIZE bytes are gathered, then queues one OpenAL buffer; partial
		 * reads accumulate via bufPos across updates.
		 */
		public void update() {
			if (!playing() || paused)
				return;

			// Once all buffers are queued, nothing more can be written until OpenAL reports
			// processed ones; zero processed means wait and retry next update.
			if (dequeueProcessedBuffers) {
				// first update since buffers was completely processed
				int processed = AL10.alGetSourcei(
						channel.getSource(),
						AL10.AL_BUFFERS_PROCESSED); // get processed buffer count
				if (processed <= 0)
					return; // buffer underrun

				channel.dequeue(processed);
				numQueued -= processed;
				dequeueProcessedBuffers = false;
			}

			// After the file ended, stop only when at most one buffer is left queued so the last
			// data gets played.
			if (numQueued <= 1 && stopPlaying) {
				channel.stop();
				channel.unlock();
				playing = false;
				stopPlaying = false;
				return;
			}

			int read;
			try {
				read = inputStream.read(buf, bufPos, BUFSIZE - bufPos);
			} catch (IOException e) {
			   Log.error("Error reading audio stream.", e);
			   channel.unlock();
			   playing = false;
			   return;
			}

			// With looping, reopening restarts the file and discards any partial data in buf by
			// resetting bufPos.
			if (read == -1) {
				// end of Ogg file

				if (looped) {
	        if (!openInputStream()) {
						Log.error("Error re-opening sound stream input. Stopped.");
						channel.unlock();
						playing = false;
						return;
					}
					else
					  bufPos = 0;
				} else {
					dequeueProcessedBuffers = true;
					stopPlaying = true;
					Log.debug("Stream end.");
				}
			} else {
				bufPos += read;
				if (bufPos >= BUFSIZE) {
					bufPos = 0;

					byteBuf.clear();
					// Copies the BUFSIZE bytes gathered in buf, however many reads they took.
					byteBuf.put(buf, 0, BUFSIZE);
					byteBuf.flip();

					int bufToQueue = buffers[writeBuf++];
					if (writeBuf == buffers.length)
						writeBuf = 0;
					numQueued++;
					// After four buffers are queued, the next update dequeues before writing more.
					if (numQueued == buffers.length) {
						// all buffers queued, we'll need to dequeue processed buffers on next update
						dequeueProcessedBuffers = true;
					}

					// Stopping before the first queue clears any previous state on the channel so
					// play starts from this stream's data.
					if (startPlaying) {
						// first buffer: stop the channel before queueing
						channel.stop();
					}
					try {
						AL10.alBufferData(bufToQueue, format, byteBuf, frequency);
					} catch (OpenALException e) {
					   Log.debug("Error updating OpenAL stream buffer", e);
					}
					channel.queue(bufToQueue);

					if (startPlaying) {
						channel.play(false);
						startPlaying = false;
					}
				}
			}

			// If the source ran dry between updates it stops by itself; restarting it here resumes
			// once new data is queued.
			if (!startPlaying && !channel.playing()) {
				// buffer underrun occurred, resume playing
				Log.debug("Audio stream interrupted, restarting.");
				channel.play(false);
			}
		}
		
		/**
		 * The channel can be taken by another sound, so ownership is checked each time instead of
		 * relying on the playing flag alone.
		 */
		@Override
		public boolean playing() {
			// here we check if this sound is alive to avoid having to let things know we're finished manually
			return channel != null && channel.getOwner().equals(this) && playing;
		}
		
		public void setFilename(String filename) {
		    this.filename = filename;
		}
		
		public void loop(boolean value) {
		    this.looped = value;
		}
		
		public void play() {
          // Does nothing if the file cannot be opened; actual queueing and playback begin on the
          // next update().
          if (openInputStream()) {
		    channel = Mixer.allocateChannel(SoundPriority.HIGHEST, this, SoundGroup.MUSIC);
		    channel.lock();
		    channel.gain(gain);
	    	channel.pitch(pitch);
			// Only 16-bit PCM is assumed; one channel maps to mono, anything else to stereo.
			this.format = inputStream.getNumChannels() == 1
				? AL10.AL_FORMAT_MONO16
				: AL10.AL_FORMAT_STEREO16;
			this.frequency = inputStream.getFrequency();
			startPlaying = true;
			stopPlaying = false;
			dequeueProcessedBuffers = false;
			playing = true;
			paused = false;
		}
	  }
		
		public void gain(float value) {
			gain = value;
			if (playing())
			  channel.gain(value);
		}

		public void pitch(float value) {
			pitch = value;
			if (playing())
			  channel.pitch(value);
		}

		public void position(Position position) {
			// do nothing
		}
		
		/**
		 * Resets the ring so a later play() starts writing at buffer 0.
		 */
		public void stop() {
			if (playing()) {
			  numQueued = 0;
			  writeBuf = 0;
			  channel.stop();
			  channel.unlock();
			  playing = false;
			}
		}
		
		public void pause() {
			if (playing()) {
				channel.pause();
				paused = true;
			}
		}
		
		public void resume() {
			if (paused) {
				channel.resume();
				paused = false;
			}
		}

}
