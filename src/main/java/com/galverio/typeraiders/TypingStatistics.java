/*
 * Counts unmatched keys and completed words for a single callback instance, and ignores per-word
 * events.
 */
package com.galverio.typeraiders;

public class TypingStatistics implements TypingCallback {
    public int typos;
    public int words;

    @Override
    public void typo() {
        typos++;
    }

    @Override
    public void typo(Word word) {

    }

    @Override
    public void completed(Word word) {
        words++;
    }

    @Override
    public void reset(Word word) {

    }
}
