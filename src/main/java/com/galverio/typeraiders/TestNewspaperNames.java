/*
 * Runnable that builds a name generator from the newspaper names file under the newspaper_name key
 * and logs twenty generated names.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Log;
import com.galverio.engine.NameGenerator;

public class TestNewspaperNames implements Runnable {
	@Override
	public void run() {
		NameGenerator gen = new NameGenerator("res/newspapers/newspapers.txt", "newspaper_name");
		for (int i = 0; i < 20; ++i) {
			Log.info(gen.get());
		}
	}
}
