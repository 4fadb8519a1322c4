package com.galverio.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL10;

/**
 * Runs on OpenAL Soft; with ALSOFT_DRIVERS=null it needs no sound device.
 */
public class MixerTest {

	@Before
	public void openSound() {
		// Three channels, so the pool is full after three allocations.
		Mixer.initialize(3);
	}

	@After
	public void closeSound() {
		Mixer.destroy();
	}

	/**
	 * Where OpenAL can't open a device, as ALSOFT_DRIVERS=none makes it: sound is off and nothing
	 * finds a channel. Runs in a JVM of its own, whose environment this one can't change.
	 */
	@Test
	public void withNoSoundDeviceSoundIsOffAndTheGroupCallsFindNoChannel() throws Exception {
		ProcessBuilder child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Djava.library.path=" + System.getProperty("java.library.path"), "-cp",
				System.getProperty("java.class.path"), MixerTest.class.getName());
		// Set on the child only; the test then expects exit code 0 from main().
		child.environment().put("ALSOFT_DRIVERS", "none");
		// inheritIO shows the child's output with this test's own.
		assertEquals(0, child.inheritIO().start().waitFor());
	}

	public static void main(String[] args) {
		Mixer.initialize(3);
		Mixer.update();
		// Group calls must not fail without a device.
		Mixer.stopAll(SoundGroup.of());
		// Exit 0 only if sound is off and even the highest priority gets no channel.
		System.exit(!Mixer.soundEnabled() && Mixer.allocateChannel(SoundPriority.HIGHEST, "music") == null ? 0 : 1);
	}

	private static SoundChannel allocate(int priority, Object owner, Object... group) throws InterruptedException {
		// Ages are taken from a millisecond clock.
		Thread.sleep(3);
		return Mixer.allocateChannel(priority, owner, group);
	}

	@Test
	public void aFullPoolTakesBackTheLowestPriorityOldestChannelOrGivesNull() throws InterruptedException {
		SoundChannel a = allocate(SoundPriority.LOW, "a");
		SoundChannel b = allocate(SoundPriority.LOW, "b");
		SoundChannel c = allocate(SoundPriority.LOW, "c");

		// a, the oldest LOW channel, goes to the HIGH request.
		assertEquals(a, allocate(SoundPriority.HIGH, "d"));
		assertEquals("d", a.getOwner());
		// null: no channel has a priority at or below LOWEST.
		assertNull(allocate(SoundPriority.LOWEST, "e"));
		// b and c are now the oldest LOW channels, in that order.
		assertEquals(b, allocate(SoundPriority.LOW, "f"));
		assertEquals(c, allocate(SoundPriority.LOW, "g"));
	}

	@Test
	public void groupCallsReachEveryChannelOfTheGroupUpToTheLastOne() throws InterruptedException {
		int buffer = AL10.alGenBuffers();
		// 4410 zero bytes: 2205 mono 16-bit samples, 0.1 s at 22050 Hz.
		AL10.alBufferData(buffer, AL10.AL_FORMAT_MONO16, BufferUtils.createByteBuffer(4410), 22050);
		SoundChannel music = allocate(SoundPriority.HIGHEST, "music", SoundGroup.MUSIC);
		SoundChannel jump = allocate(SoundPriority.LOW, "jump", SoundGroup.of("player", "jump"));
		SoundChannel player = allocate(SoundPriority.LOW, "player", SoundGroup.of("player"));
		for (SoundChannel channel : new SoundChannel[] { music, jump, player }) {
			channel.play(buffer, true);
		}

		// Exact matching leaves the subgroup alone; the player's channel is the pool's last.
		Mixer.stop(SoundGroup.of("player"));
		assertFalse(player.playing());
		assertTrue(jump.playing());

		// The whole sound group, subgroups included, but not the music.
		Mixer.stopAll(SoundGroup.of());
		assertFalse(jump.playing());
		assertTrue(music.playing());
	}

}
