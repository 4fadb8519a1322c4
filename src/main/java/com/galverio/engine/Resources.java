package com.galverio.engine;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.InputStream;

public class Resources {
    public static InputStream open(String filename) throws FileNotFoundException {
        // Classpath resources take precedence; the plain file path is the fallback, which throws
        // if missing. Files are buffered, which also gives the mark/reset that WAV loading needs.
        InputStream stream = Resources.class.getResourceAsStream("/" + filename);
        if (stream != null) return stream;

        return new BufferedInputStream(new FileInputStream(filename));
    }
    
    public static boolean exists(String filename) {
        return Resources.class.getResource("/" + filename) != null
                || new File(filename).isFile();
    }

    /**
     * File.list yields null when path is not a readable directory.
     */
    public static String[] dirList(String path, FilenameFilter filter) {
        File dir = new File(path);
        if (filter != null)
            return dir.list(filter);
        else 
            return dir.list();
    }
}
