/*
 * Predicate that rejects words found in the "bad" word list. It copies the list once at
 * construction, and matches whole strings exactly.
 */
package com.galverio.typeraiders;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableSet;

public class WordFilterBad implements Predicate<String> {
    private ImmutableSet<String> words;

    public WordFilterBad() {
        words = ImmutableSet.copyOf(Words.get("bad"));
    }

    @Override
    public boolean apply(String word) {
        return !words.contains(word);
    }
}
