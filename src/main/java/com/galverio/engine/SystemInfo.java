package com.galverio.engine;

/**
 * Collects facts about the hardware and drivers; each one is logged as it is added.
 */
public class SystemInfo {

	public void add(String key, String value) {
		// Nothing is stored; a fact is only written to the debug log.
		Log.debug(key + ": " + value);
	}

}
