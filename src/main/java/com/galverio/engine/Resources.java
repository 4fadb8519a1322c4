package com.galverio.engine;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.InputStream;

public class Resources {
    public static InputStream open(String elementName) throws FileNotFoundException {
        // Classpath resources take precedence; the plain file path is the fallback, which throws
        // if missing. Files are buffered, which also gives the mark/reset that WAV loading needs.
        InputStream stream = Resources.class.getResourceAsStream("/" + elementName);
        if (stream != null) return stream;

        return new BufferedInputStream(new FileInputStream(elementName));
    }
    
    public static boolean exists(String elementName) {
        return Resources.class.getResource("/" + elementName) != null
                || new File(elementName).isFile();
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
