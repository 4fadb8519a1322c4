/*
 * Interactive state that exercises the GUI list widget with two lists. Load fills one list with
 * buildings from scene 4 and the other with fixed strings. Each frame process draws both lists and
 * logs whichever item is clicked, and Esc returns to the main menu. Both list contexts are created
 * only in load, so process depends on load having run first.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Box;
import com.galverio.engine.Dependency;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Resources;
import com.galverio.engine.Scene;
import com.galverio.engine.Stage;
import com.galverio.gui.GuiLayouts;
import com.galverio.gui.List;
import com.galverio.gui.ListContext;
import com.galverio.gui.ListDecoratorText;
import com.galverio.gui.ListDecoratorThumbnails;
import com.galverio.gui.ListItemClicked;
import com.galverio.gui.Thumbnail;

import java.io.InputStream;

import org.lwjgl.input.Keyboard;
import org.simpleframework.xml.core.Persister;

public class TestGui implements AppState {
	private ListContext<Thumbnail> list;
	private ListContext<String> list2;

	@Override
	public void enter(boolean paused) {
	}

	@Override
	public void leave(boolean paused) {
	}

	@Override
	public void process() {
		if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
		}
		// New decorator and click-handler objects are built every frame. Only the ListContext
		// fields carry list state from one frame to the next.
		List.process(list, new ListDecoratorThumbnails(Fonts.smallWhiteDouble), new ListItemClicked<Thumbnail>() {
			@Override
			public void process(Thumbnail item) {
				Log.debug(item);
			}
		}, null, null);

		// The text list uses two fonts, white and yellow, where the thumbnail list uses one.
		List.process(list2, new ListDecoratorText(Fonts.smallWhite, Fonts.smallYellow), new ListItemClicked<String>() {
			@Override
			public void process(String item) {
				Log.debug(item);
			}
		}, null, null);
	}

	@Override
	public void load() {
		list = new ListContext<Thumbnail>();
		list.box = GuiLayouts.bind("GuiTest", "list", new Box(100.0f, 100.0f, 200.0f, 400.0f));
		Stage stage = new Stage();
		// A failed scene read is only logged. Loading then carries on with whatever the stage
		// holds, so the thumbnail list may end up empty.
		try (InputStream input = Resources.open("res/scenes/4.xml")) {
			final Scene sceneData = new Persister().read(Scene.class, input);
			stage.load(sceneData);
		} catch (Exception e) {
			Log.debug("Error loading scene", e);
		}
		for (Building b : stage.ensemble.filter(Building.class)) {
			// Positions are zeroed before the buildings are handed to the list, which drops their
			// placement in the scene. Buildings go straight into a Thumbnail list.
			b.x = 0.0f;
			b.y = 0.0f;
			list.items.add(b);
		}

		list2 = new ListContext<String>();
		list2.box = GuiLayouts.bind("GuiTest", "list2", new Box(100.0f, 100.0f, 200.0f, 400.0f));

		// The items differ in length and include digits, a space and punctuation.
		list2.items.add("ABCDEFGH");
		list2.items.add("IJKL");
		list2.items.add("MN");
		list2.items.add("OPQRSTUV wxyz");
		list2.items.add("1248734");
		list2.items.add(")(#*&$&*%");
	}

	@Override
	public int group() {
		return 2;
	}

}
