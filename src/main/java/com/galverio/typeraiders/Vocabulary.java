/*
 * Adapts a string iterator into Word objects, each scored by its length.
 */
package com.galverio.typeraiders;

import java.util.Iterator;

public class Vocabulary implements Iterator<Word> {
    private Iterator<String> words;

    public Vocabulary(Iterator<String> words) {
        this.words = words;
    }

    private int score(String word) {
        // Fifteen points per character: "RAIDER" scores 90.
        return word.length() * 15;
    }

    @Override
    public boolean hasNext() {
        return words.hasNext();
    }

    @Override
    public Word next() {
        Word word = new Word(words.next());
        word.score = score(word.text);
        return word;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
