package com.galverio.engine;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.core.Persister;

/**
 * Wraps the Simple persister - adding generic type and some error handling
 */
public class FilePersister {
	/**
	 * Write an object to an XML file
	 * 
	 * @param object
	 * @param dir
	 * @param filename
	 * @return success flag (object is serializable to XML without errors)
	 */
	public static <T> boolean write(T object, String dir, String filename) {
		try {
			// Missing parent directories are created; dir must end with a separator, since it is
			// joined directly with filename.
			new File(dir).mkdirs();
			Persister persister = new Persister();
			persister.write(object, new File(dir + filename));
			return true;
		} catch (Exception e) {
			Log.error("Error writing " + dir + filename, e); 
			return false;
		}
	}
	
	/**
	 * Load an XML file as an instance of the desired class
	 * 
	 * @param cls
	 * @param filename
	 * @return loaded object, or null if missing or unreadable
	 */
	public static <T> T load(Class<T> cls, String filename) {
		if (Resources.exists(filename)) {
			try (InputStream input = Resources.open(filename)) {
				// Non-strict read, so XML elements with no matching field are ignored instead of
				// failing the load.
				return new Persister().read(cls, input, false);
			} catch (Exception e) {
				// Read failures are logged only at debug level and reported as null, the same as a
				// missing file.
				Log.debug("Error reading " + filename, e); 
			}
		}
		
		return null;
	}
	
	/**
	 * Writes a list of strings to a text file
	 * 
	 * @param lines
	 * @param dir
	 * @param filename
	 * @return success flag
	 */
	public static boolean write(Iterable <String> lines, String dir, String filename) {
		new File(dir).mkdirs();
		// The streams are closed on an exception too.
		try (FileOutputStream fos = new FileOutputStream(dir + filename);
				OutputStreamWriter out = new OutputStreamWriter(fos, "UTF-8")) {

			for (String line : lines) {
				// Lines end with a newline on every platform; the file is written as UTF-8.
				out.write(line + "\n");
			}
			
			return true;			
		} catch (Exception e) {
			Log.error("Error writing " + dir + filename, e); 
			return false;
		}
	}

	/**
	 * Loads entries from a file, one line at a time
	 * NB: it is up to the calling class to parse each line
	 *  
	 * @param filename
	 * @return list of lines from the file (or null if we can't open / read the file)
	 */
	public static List<String> read(String filename) {
		// Reads straight from the file system rather than through Resources, using the platform
		// default charset.
		try (BufferedReader input = new BufferedReader(new FileReader(filename))) {
			List<String> lines = new ArrayList<String>();
			String section;

			while ((section = input.readLine()) != null) {
				lines.add(section);
			}

			return lines;			
		} catch (Exception e) {
			Log.debug("Error reading " + filename + " - " + e.getMessage()); 
			return null;
		}
	}
}
