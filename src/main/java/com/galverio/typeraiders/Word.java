/*
 * Word to type, with its progress and its display extras.
 */
package com.galverio.typeraiders;

public class Word {
    public boolean silent;
    public String text;
    public int score;
    /**
     * Count of leading characters typed so far; TypingProcessor keeps it between 0 and the text
     * length.
     */
    public int typed;
    public String prefix;
    public String suffix;

    public Word() {
    }

    public Word(String text) {
        this.text = text;
    }

    public boolean completed() {
        // Empty text counts as completed at once; text left null by the empty constructor makes
        // this throw.
        return typed == text.length();
    }
}
