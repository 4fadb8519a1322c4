/*
 * Predicate that accepts a word only if every character is in a given set.
 */
package com.galverio.typeraiders;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableSet;

public class WordFilterCharSet implements Predicate<String> {
    private ImmutableSet<Character> chars;

    public WordFilterCharSet(String chars) {
        ImmutableSet.Builder<Character> builder = ImmutableSet.builder();
        for (int i = 0; i < chars.length(); i++) {
            // Characters are stored as given, so the check is case-sensitive; an empty word
            // passes.
            builder.add(chars.charAt(i));
        }
        this.chars = builder.build();
    }

    @Override
    public boolean apply(String word) {
        for (int i = 0; i < word.length(); i++) {
            if (!chars.contains(word.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
