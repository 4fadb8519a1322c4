/*
 * A resettable unit of work whose run reports a boolean result.
 */
package com.galverio.engine;

public interface Task {
	public void reset();
	public boolean run();
}
