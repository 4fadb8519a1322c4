/*
 * Browses the XML scene files in one directory, showing one scene at a time and saving screenshots
 * on request. enter lists the files and clears the index and cached scene. Each process call moves
 * the index with the arrow keys, loads the chosen file into a new Stage when the index changed or
 * nothing is loaded, and renders it. Escape returns to the main menu from every branch, including
 * an empty directory and a failed load.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.Dir;
import com.galverio.engine.FilenameFilterExtension;
import com.galverio.engine.Image;
import com.galverio.engine.ImageIo;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Renderer;
import com.galverio.engine.Resources;
import com.galverio.engine.Scene;
import com.galverio.engine.Stage;

import java.io.InputStream;

import org.lwjgl.input.Keyboard;
import org.simpleframework.xml.core.Persister;

public class SceneExport implements AppState {

	private Stage stage;
	private String[] files;
	private int index;
	private String dir = "res/scenes/";
	private String extension = ".xml";
	private Scene scene;

	@Override
	public void enter(final boolean groupChanged) {
		// Only names ending in the extension are listed, and they are relative to dir, which is
		// later prefixed to open them.
		files = Dir.list(dir, new FilenameFilterExtension(extension));
		index = 0;
		scene = null;

		Log.debug(files.length + " buildings");
	}

	@Override
	public void process() {
		// The index from before the arrow keys lets the code detect a change, so it can log the
		// name and reload only then. The index stays within 0 to files.length - 1.
		int oldIndex = index;
		if (Input.keyboard.pressed(Keyboard.KEY_LEFT) && index > 0) {
			index--;
		}
		if (Input.keyboard.pressed(Keyboard.KEY_RIGHT) && (index + 1) < files.length) {
			index++;
		}

		// With an empty scene directory there is no file to show; escape still leaves.
		if (files.length == 0) {
			if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
				Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
			}
			return;
		}
		String file = files[index];
		if (oldIndex != index) {
			Log.info(file);
		}

		// A failed load leaves scene null, so the load is tried again and logged again on every
		// later frame until it succeeds or the index moves.
		if (scene == null || oldIndex != index) {
			try (InputStream input = Resources.open(dir + file)) {
				Persister persister = new Persister();
				scene = persister.read(Scene.class, input);
			} catch (Exception e) {
				Log.debug("Error loading scene from " + files[index], e);
				// Nothing is shown while the file fails to load; escape still leaves.
				scene = null;
				if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
					Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
				}
				return;
			}
			// A fresh Stage per load keeps actors from the previous scene off screen. Its ensemble
			// is updated once here and afterwards only rendered.
			stage = new Stage();
			stage.load(scene);
			stage.ensemble.update();
		}

		stage.ensemble.render();

		// space saves a screenshot
		if (Input.keyboard.pressed(Keyboard.KEY_SPACE)) {
			Image image = Renderer.getScreenshot();
			// The file name keeps its extension, so "city.xml" is saved as "scenecity.xml.png".
			ImageIo.savePng(image, false, "scene" + file + ".png");
		}
		if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
			Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
		}
	}

	@Override
	public void leave(final boolean groupChanged) {
	}

	@Override
	public int group() {
		// Same group number as TestBoxDecorator.
		return 2;
	}

	@Override
	public void load() {
	}
}
