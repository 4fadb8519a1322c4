/*
 * Holds three shared stages, created when the class loads. The game stage is empty, the menu stage
 * is loaded from the "menu" scene with rain and thunder added, and the blank stage is also empty.
 * process advances a stage by one frame: it ticks the timer, then updates, then renders, so
 * updates see the new time.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Log;
import com.galverio.engine.Resources;
import com.galverio.engine.Scene;
import com.galverio.engine.Stage;

import java.io.InputStream;

import org.simpleframework.xml.core.Persister;

public class Stages {

	public static Stage game = new Stage();
	public static Stage menu = load("menu", true);
	public static Stage blank = load(null, false);

	private static Stage load(final String scene, final boolean rain) {
		Stage stage = new Stage();

		if (scene != null) {
			try (InputStream input = Resources.open("res/scenes/" + scene + ".xml")) {
				Persister persister = new Persister();
				Scene s = persister.read(Scene.class, input);
				stage.load(s);
			} catch (Exception e) {
				Log.error("Error loading scene " + scene, e);
			}
		}

		if (rain) {
			stage.ensemble.add(new Rain());
			stage.ensemble.add(new Thunder());
		}

		return stage;
	}

	public static void process(final Stage stage) {
		stage.timer.tick();
		stage.ensemble.update();
		stage.ensemble.render();
	}

}
