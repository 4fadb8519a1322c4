/*
 * Runnable that reads scene files 3 and 4 with the Simple XML Persister and writes each back over
 * its own path.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Log;
import com.galverio.engine.Resources;
import com.galverio.engine.Scene;

import java.io.File;
import java.io.InputStream;

import org.simpleframework.xml.core.Persister;

public class TestLoadSaveScenes implements Runnable {
	public void run() {
		try {
			// Only scenes 3 and 4 are covered. A read or write failure on either one ends the loop
			// and is logged once.
			for (int i = 3; i <= 4; ++i) {
				Scene scene;
				try (InputStream input = Resources.open("res/scenes/" + i + ".xml")) {
					scene = new Persister().read(Scene.class, input);
				}
				new Persister().write(scene, new File("res/scenes/" + i + ".xml"));
			}	
			Log.info("Scenes loaded and saved successfuly");
		} catch (Exception e) {
			Log.error("Error loading/saving scene", e);
		}
	}
}
