/*
 * Predicate that accepts only words of one exact length.
 */
package com.galverio.typeraiders;

import com.google.common.base.Predicate;

public class WordFilterLength implements Predicate<String> {
    private int length;

    public WordFilterLength(int length) {
        this.length = length;
    }

    @Override
    public boolean apply(String word) {
        return word.length() == length;
    }
}
