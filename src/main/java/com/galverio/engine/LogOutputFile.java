/*
 * Appends log messages at or above a priority threshold to a file, each prefixed by its timestamp
 * in brackets.
 */
package com.galverio.engine;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class LogOutputFile implements LogOutput {

    private PrintStream printStream;
    private int threshold;

	public LogOutputFile(String filename, int threshold) throws FileNotFoundException {
	    this.threshold = threshold;
		// Append mode keeps the file's earlier content; a path that cannot be opened raises
		// FileNotFoundException.
		printStream = new PrintStream(new FileOutputStream(filename, true));
	}
	
	@Override
	public void print(String timestamp, String message, int priority) {
        if (priority >= threshold) {
            printStream.print("[" + timestamp + "] " + message);
        }
	}

}
