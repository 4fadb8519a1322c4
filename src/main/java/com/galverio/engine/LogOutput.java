/*
 * Receives each formatted log message with its timestamp and numeric priority.
 */
package com.galverio.engine;

public interface LogOutput {

	public void print(String timestamp, String message, int priority);

}
