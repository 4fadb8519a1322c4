/*
 * Runnable that round-trips building files 1 through 10. Each file is read with the Simple XML
 * Persister and written back over the same path.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Log;
import com.galverio.engine.Resources;

import java.io.File;
import java.io.InputStream;

import org.simpleframework.xml.core.Persister;

public class TestLoadSaveBuildings implements Runnable {
	public void run() {
		try {
			for (int i = 1; i <= 10; ++i) {
				Building b;
				// The input stream closes before the write opens that path. Any failure ends the
				// loop, leaves later files untouched and is logged once.
				try (InputStream input = Resources.open("res/buildings/" + i + ".xml")) {
					b = new Persister().read(Building.class, input);
				}
				new Persister().write(b, new File("res/buildings/" + i + ".xml"));
			}	
			Log.info("Buildings loaded and saved successfuly");
		} catch (Exception e) {
			Log.error("Error loading/saving building", e);
		}
	}
}
