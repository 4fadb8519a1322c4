/*
 * Typing callback that records each mistyped word into a multiset owned by the caller, one count
 * per word-level typo; the other events are ignored.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Log;
import com.google.common.collect.Multiset;

public class MistypedWordCounter implements TypingCallback
{
    private Multiset<String> words;

    public MistypedWordCounter(Multiset<String> words)
    {
        this.words = words;
    }
    
    @Override public void typo() { }

    @Override public void typo(Word word)
    {
        Log.debug("Mistyped word: " + word.text);
        words.add(word.text);
    }

    @Override public void completed(Word word) { }

    @Override public void reset(Word word) { }
}
