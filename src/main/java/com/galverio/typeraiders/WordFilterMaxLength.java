/*
 * Predicate that accepts words no longer than a maximum.
 */
package com.galverio.typeraiders;

import com.google.common.base.Predicate;

public class WordFilterMaxLength implements Predicate<String> {
    private int max;

    public WordFilterMaxLength(int max) {
        this.max = max;
    }

    @Override
    public boolean apply(String word) {
        return word.length() <= max;
    }
}
