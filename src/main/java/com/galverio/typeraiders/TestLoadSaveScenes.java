package com.galverio.typeraiders;

import com.galverio.engine.Log;
import com.galverio.engine.Resources;
import com.galverio.engine.Scene;

import java.io.File;

import org.simpleframework.xml.core.Persister;

/**
 * Rewrites scene files 3 and 4 in place; a failure on 3 leaves 4 untouched.
 */
public class TestLoadSaveScenes implements Runnable {
	public void run() {
		try {
			for (int i = 3; i <= 4; ++i) {
				Scene scene = new Persister().read(Scene.class, Resources.open("res/scenes/" + i + ".xml"));
				new Persister().write(scene, new File("res/scenes/" + i + ".xml"));
			}	
			Log.info("Scenes loaded and saved successfuly");
		} catch (Exception e) {
			Log.error("Error loading/saving scene", e);
		}
	}
}
