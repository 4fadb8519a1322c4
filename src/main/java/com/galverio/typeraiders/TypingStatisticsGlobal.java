/*
 * Single shared callback that adds typing results to the persistent totals. The private
 * constructor keeps instance as the only object.
 */
package com.galverio.typeraiders;

public class TypingStatisticsGlobal implements TypingCallback {
    public final static TypingStatisticsGlobal instance = new TypingStatisticsGlobal();

    private TypingStatisticsGlobal() {

    }

    @Override
    public void typo() {
        // Runs once per key that matched no word, alongside the charactersTyped count in
        // TypingProcessor.
        Preferences.persistent.charactersMistyped++;
    }

    @Override
    public void typo(Word word) {

    }

    @Override
    public void completed(Word word) {
        Preferences.persistent.wordsCompleted++;
    }

    @Override
    public void reset(Word word) {

    }
}
