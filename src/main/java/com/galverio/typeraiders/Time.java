/*
 * Formats a count of seconds as zero-padded hours:minutes:seconds.
 */
package com.galverio.typeraiders;

public class Time {
    public static String format(float t) {
        // Each part is cut down to a whole number; 3725.9 gives 01:02:05.
        return String.format("%02d:%02d:%02d", (int)(t / 3600), (int) (t / 60 % 60), (int) (t % 60));
    }
}
