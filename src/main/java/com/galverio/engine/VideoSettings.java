/*
 * Stores the fullscreen and widescreen flags as two lines of "1" or "0", in that order.
 */
package com.galverio.engine;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class VideoSettings {

    public boolean fullscreenEnabled = false;

    public boolean widescreenEnabled = false;


    public boolean load(String filename) {
        try (BufferedReader input = new BufferedReader(new FileReader(filename))) {

            // Any line starting with "1" counts as on, so "10" is on and "true" is off.
            fullscreenEnabled = input.readLine().trim().startsWith("1");
            
            widescreenEnabled = input.readLine().trim().startsWith("1");

            Log.debug("fullscreen: " + (fullscreenEnabled ? "on" : "off"));
            Log.debug("widescreen: " + (widescreenEnabled ? "on" : "off"));

            return true;
            
        } catch (Exception e) {
            // A missing line makes readLine return null and lands here; fullscreenEnabled then
            // keeps whatever value was already read from the first line.
            Log.debug("Using default video settings - preferences file could not be read - " + e.getMessage());
        }
        return false;
    }

    public boolean save(String filename) {
        try {
            PrintWriter output = new PrintWriter(new FileWriter(filename));
            output.println(fullscreenEnabled ? "1" : "0");
            output.println(widescreenEnabled ? "1" : "0");
            // PrintWriter does not throw on write errors; checkError tells whether one happened.
            output.close();
            return !output.checkError();
        } catch (IOException e) {
            // Only opening the file can reach this; write errors are reported through checkError
            // instead.
            Log.debug("Error saving video settings", e);
        }
        return false;
    }
}
