package com.galverio.engine;

import java.io.File;
import java.io.IOException;

/**
 * Given a template, returns a filename that has not yet been used, suitable for eg screen captures
 */
public class FilenameSequence {
	/**
	 * @param filenameTemplate
	 * @return a filename matching template, formatted with an incrementing number, that hasn't been used (the file is created). Returns null if the file can't be created
	 */
	public static String next(String filenameTemplate) {
		String filename = "";
		int counter = 0;

		try {
			// The counter starts at 1; the template needs a format placeholder such as %d, for
			// example shot%d.png gives shot1.png.
			do {
				counter++;
				filename = String.format(filenameTemplate, counter);				
			} while (!(new File(filename).createNewFile()));
		} catch (IOException e) {
			Log.debug("File.createNewFile( " + filename + " ) failed");
			return null;
		}
				
		return filename;
	}
}
