/*
 * Runnable that writes one error-level line to the log.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Log;

public class TestConsoleError implements Runnable {

	@Override
	public void run() {
		Log.error("This is an error. It should be red.");
	}

}
