/*
 * Creates the screenshot directory if needed, takes the next filename from a six-digit numbered
 * pattern, captures the full physical screen and writes it as PNG, logging success or failure.
 */
package com.galverio.engine;

import java.io.File;

/**
 * Provides a static method to save screenshots to disk.
 */
public class Screenshot {

    public static void save() {
        String screenshotDir = Dir.screenshots();
        new File(screenshotDir).mkdirs();
        String filename = FilenameSequence.next(screenshotDir + "%06d.png");
        Image image = Renderer.getScreenshot();
        boolean success = ImageIo.savePng(image, false, filename);

        if (success) 
            Log.info("Screenshot saved to " + filename);
        else
            Log.error("Error saving screenshot to " + filename);
    }
}
