/*
 * Interactive state for auditioning music. Load lists the sound files found under res/music/, and
 * each frame process draws that list and plays the clicked file. Entering stops any current music,
 * space stops playback, and Esc returns to the main menu.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Box;
import com.galverio.engine.Dependency;
import com.galverio.engine.Dir;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.MusicPlayer;
import com.galverio.engine.SoundFilenameFilter;
import com.galverio.gui.GuiLayouts;
import com.galverio.gui.List;
import com.galverio.gui.ListContext;
import com.galverio.gui.ListDecoratorText;
import com.galverio.gui.ListItemClicked;

import org.lwjgl.input.Keyboard;

public class TestMusic implements AppState {
	private ListContext<String> list;

	@Override
	public void enter(boolean paused) {
		MusicPlayer.stop();
	}

	@Override
	public void leave(boolean paused) {
	}

	@Override
	public void process() {
		if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
		}
		// Space only stops the music and leaves the list untouched, so a later click starts a
		// track again.
		if (Input.keyboard.pressed(Keyboard.KEY_SPACE)) {
			MusicPlayer.stop();
		}

		// The decorator and handler are rebuilt every frame, and the list state lives in the list
		// field.
		List.process(list, new ListDecoratorText(Fonts.smallWhite, Fonts.smallYellow), new ListItemClicked<String>() {
			@Override
			public void process(String item) {
				MusicPlayer.play(item, false);
				Log.debug(item);
			}
		}, null, null);
	}

	@Override
	public void load() {
		list = new ListContext<String>();
		list.box = GuiLayouts.bind("SoundTest", "list", new Box(100.0f, 100.0f, 200.0f, 400.0f));

		// Only names accepted by SoundFilenameFilter are listed, in the order Dir.list returns
		// them. Each name is passed unchanged to MusicPlayer.play when clicked.
		String[] files = Dir.list("res/music/", new SoundFilenameFilter());
		for (String s : files) {
			list.items.add(s);
		}
	}

	@Override
	public int group() {
		return 2;
	}

}
