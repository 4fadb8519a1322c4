package com.galverio.engine;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names with the given ending, such as ".xml".
 */
public class FilenameFilterExtension implements FilenameFilter {

	private String extension;

	public FilenameFilterExtension(String extension) {
		this.extension = extension;
	}

	@Override
	public boolean accept(File dir, String name) {
		// Case-sensitive: ".XML" does not match ".xml".
		return name.endsWith(extension);
	}

}
