/*
 * Interactive state for auditioning sound effects. Load lists the files under res/sound/ that
 * SoundFilenameFilter accepts. Each frame process draws the list and plays a clicked file as a new
 * SoundClip. Entering stops any music, space calls Mixer.stopAll with an empty group, and Esc
 * returns to the main menu.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Box;
import com.galverio.engine.Dependency;
import com.galverio.engine.Dir;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Mixer;
import com.galverio.engine.MusicPlayer;
import com.galverio.engine.SoundClip;
import com.galverio.engine.SoundFilenameFilter;
import com.galverio.engine.SoundGroup;
import com.galverio.gui.GuiLayouts;
import com.galverio.gui.List;
import com.galverio.gui.ListContext;
import com.galverio.gui.ListDecoratorText;
import com.galverio.gui.ListItemClicked;

import org.lwjgl.input.Keyboard;

public class TestSound implements AppState {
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
		if (Input.keyboard.pressed(Keyboard.KEY_SPACE)) {
			// SoundGroup.of() gets no members here, unlike the per-clip group built below.
			Mixer.stopAll(SoundGroup.of());
		}

		List.process(list, new ListDecoratorText(Fonts.smallWhite, Fonts.smallYellow), new ListItemClicked<String>() {
			@Override
			public void process(String item) {
				// Inside the anonymous handler, this refers to the click handler rather than the
				// TestSound state. A new handler is created every frame, so clips from different
				// frames are grouped under different objects.
				SoundClip clip = new SoundClip(item, SoundGroup.of(this), 1, false);
				clip.play();
				Log.debug(item);
			}
		}, null, null);
	}

	@Override
	public void load() {
		list = new ListContext<String>();
		list.box = GuiLayouts.bind("SoundTest", "list", new Box(100.0f, 100.0f, 200.0f, 400.0f));

		// Only names accepted by SoundFilenameFilter are listed, in Dir.list order. Each one is
		// passed unchanged to SoundClip when clicked.
		String[] files = Dir.list("res/sound/", new SoundFilenameFilter());
		for (String s : files) {
			list.items.add(s);
		}
	}

	@Override
	public int group() {
		return 2;
	}

}
