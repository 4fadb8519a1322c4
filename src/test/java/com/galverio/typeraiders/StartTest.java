/*
 * Runs the game from a fresh start to quitting, waiting frame by frame through Play for each
 * state. Loading must finish with all assets in place before TypeOk shows, and typing OK must
 * reach the main menu only after a delay. F12 must write a screenshot, and QUIT must end the frame
 * loop. Calling stop must then save the statistics and release the keyboard.
 */
package com.galverio.typeraiders;

import static com.galverio.typeraiders.Play.press;
import static com.galverio.typeraiders.Play.type;
import static com.galverio.typeraiders.Play.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.Dir;
import com.galverio.engine.Loading;
import com.galverio.engine.Preloader;
import com.galverio.engine.Realtime;
import com.galverio.engine.TextureAtlas;

import java.io.File;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class StartTest {

	/**
	 * Returns the latest modification time among the directory's files, or 0 when it is empty or
	 * cannot be listed, in which case listFiles returns null.
	 */
	private static long newest(String dir) {
		long newest = 0;
		File[] files = new File(dir).listFiles();
		for (File file : files == null ? new File[0] : files) {
			newest = Math.max(newest, file.lastModified());
		}
		return newest;
	}

	@Test
	public void loadingLeadsToTypeOkThenTheMainMenuAndQuitSavesThePreferences() {
		// The two second margin lets a file written during the test pass the >= checks below even
		// if the file system stores coarse times.
		long started = System.currentTimeMillis() - 2000;
		assertTrue(Main.start());
		AppStateSwitch states = Dependency.get(AppStateSwitch.class);
		assertTrue(states.getState() instanceof Loading);

		until(() -> states.getState() instanceof TypeOk);
		// When TypeOk shows, the preloader must report 100 and the texture atlas must hold the
		// title slice.
		assertEquals(100, Preloader.getProgress());
		assertNotNull(Dependency.get(TextureAtlas.class).getSlice("title"));

		assertTrue(type("OK"));
		// The switch waits for the fade out before it leaves TYPE OK.
		float typed = Realtime.now();
		assertTrue(states.getState() instanceof TypeOk);
		until(AppStates.MAIN_MENU);
		// At least 0.35 s of real time must pass between the last key of OK and reaching the main
		// menu.
		assertTrue(Realtime.now() - typed >= 0.35f);

		assertTrue(press(Keyboard.KEY_F12));
		assertTrue(newest(Dir.screenshots()) >= started);

		type("QUIT");
		// Main.frame returns false once the game is to end. That must happen within 100 frames,
		// and the state must then be QUIT.
		int frames = 0;
		while (Main.frame()) {
			assertTrue(++frames < 100);
		}
		assertEquals(AppStates.QUIT, states.getState());
		// The statistics file must be rewritten, and the keyboard destroyed, only once stop has
		// run.
		Main.stop();
		assertTrue(new File(Dir.preferences() + "Statistics.xml").lastModified() >= started);
		assertFalse(Keyboard.isCreated());
	}

}
