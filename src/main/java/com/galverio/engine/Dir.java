package com.galverio.engine;

import com.galverio.registration.Product;

import java.io.BufferedReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.swing.filechooser.FileSystemView;

import org.lwjgl.LWJGLUtil;

/**
 * Centralizes operations on files and directories
 */
public class Dir {
	/**
	 * @return full path to the logging directory
	 */
	public static String logs() {
		return appDataDir("logs", "Logs");
	}

	/**
	 * @return full path to the directory in which we store screenshots: {@code $documents\$title\Screenshots\} (Windows), {@code ~/Library/Preferences/$title/Screenshots/} (Mac) or {@code screenshots/}
	 */
	public static String screenshots() {
		return appDataDir("screenshots", "Screenshots");
	}
	
	/**
	 * @return full path to the directory in which we store preferences: {@code $documents\$title\Preferences\} (Windows), {@code ~/Library/Preferences/$title/Preferences/} (Mac) or {@code preferences/}
	 */
	public static String preferences() {
		return appDataDir("preferences", "Preferences");
	}

	/**
	 * Store to our application data directory - this works on either Windows, OS X or other Unix systems
	 * 
	 * @param lowercase directory name used on platforms other than Windows and OS X
	 * @param capitalised directory name used on Windows and OS X
	 */
	public static String appDataDir(String lowercase, String capitalised) {
		// Resolved on every call, so a Product must be registered before any of these paths are
		// requested.
		Product product = Dependency.get(Product.class);

		// Windows and OS X paths are absolute with a trailing separator; the default branch is
		// relative to the working directory.
		switch (LWJGLUtil.getPlatform()) {
			case LWJGLUtil.PLATFORM_MACOSX:
				return System.getProperty("user.home") + "/Library/Preferences/" + product.getTitle() + "/" + capitalised +"/";
			case LWJGLUtil.PLATFORM_WINDOWS:
				// The default directory of the Swing file system view is used as the documents
				// folder here.
				return FileSystemView.getFileSystemView().getDefaultDirectory().getPath() + "\\" + product.getTitle() + "\\" + capitalised + "\\";
			default:
				return lowercase + "/";
		}
	}

	/**
	 * Lists the files in the designated directory, falling back to the entries of a preload list file if the directory can't be listed
	 * 
	 * @param dirList name of the preload list file, or null for none
	 */
	public static String[] list(String dir, FilenameFilter filter, String dirList) {
		// A null result means the directory could not be listed, which is the only case where the
		// preload list is tried.
		String[] files = Resources.dirList(dir, filter);

		if (files == null && dirList != null) {
			try {
				// If the preload list also fails, the error is logged and null is returned to the
				// caller.
				files = read(dirList);
			} catch (IOException e) {
				Log.error("Error reading preload list from " + dirList, e);
			}
		}

		return files;
	}

	/**
	 * Reads the non-empty lines of a preload list file, trimmed
	 * 
	 * @param list name of the preload list file
	 */
	private static String[] read(String list) throws IOException {
		ArrayList<String> files = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(Resources.open(list)));
		String line;

		while ((line = reader.readLine()) != null) {
			// Blank lines are skipped, but a line of only spaces passes this test and is added as
			// an empty string after trimming.
			if (line.length() > 0) {
				files.add(line.trim());
			}
		}

		// The reader is not closed if readLine throws, since there is no finally block.
		reader.close();
		String[] results = new String[files.size()];
		for (int i=0; i<files.size(); i++) {
			results[i] = files.get(i);
		}
		return results;
	}

	/**
	 * Attempt to generate a list of files in the designated directory
	 */
	public static String[] list(String dir, FilenameFilter filter) {
		return list(dir, filter, null);
	}
}
