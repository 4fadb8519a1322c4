/*
 * Writes log messages at or above a threshold to the console. Warn, error and fatal go to standard
 * error, while debug, info and all go to standard output.
 */
package com.galverio.engine;

import java.io.PrintStream;

public class LogOutputSystem implements LogOutput {

    private int threshold;

    public LogOutputSystem(int threshold) {
        this.threshold = threshold;
    }


	@Override
    public void print(String timestamp, String message, int priority) {
        if (priority >= threshold) {
            output(priority).print("[" + timestamp + "] " + message);
        }
    }

    private PrintStream output(int priority) {
        switch (priority) {
            case Log.PRIORITY_ALL:
            case Log.PRIORITY_DEBUG:
            case Log.PRIORITY_INFO:
                return System.out;
            case Log.PRIORITY_WARN:
            case Log.PRIORITY_ERROR:
            case Log.PRIORITY_FATAL:
                return System.err;
        }
        // Priorities that match no named level, such as 25000, fall through to standard output.
        return System.out;
    }
}
