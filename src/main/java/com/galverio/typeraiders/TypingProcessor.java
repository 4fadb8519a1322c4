/*
 * Matches key presses from Input.queue against a set of words and notifies callbacks of the
 * results. process re-checks, after each key, whether any word has been started. processKey
 * advances every word whose next character matches, ignoring case, and counts every valid key in
 * the persistent statistics. Completing one word clears the progress of all other unfinished
 * words.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Input;
import com.galverio.engine.InputEvent;
import com.galverio.engine.InputEventType;
import com.galverio.engine.KeyFilter;

import java.util.HashSet;

public class TypingProcessor {
    private KeyFilter keyFilter;
    private TypingCallbackSplitter callbacks;

    public TypingProcessor(KeyFilter keyFilter) {
        this.keyFilter = keyFilter;
        callbacks = new TypingCallbackSplitter();
    }

    public void callback(TypingCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Each queued key press is checked against every word. anyWordStarted is worked out again after
     * each key, so a key sees the words that the keys before it started.
     */
    public void process(Iterable<? extends Word> words) {
        boolean anyWordStarted = anyWordStarted(words);
        for (InputEvent inputEvent : Input.queue) {
            // Other event types, and keys the filter rejects, stay in the queue; they are not
            // counted or discarded.
            if (inputEvent.type.equals(InputEventType.KEY_PRESS)) {
                if (keyFilter.isValidKey(inputEvent.key, inputEvent.character)) {
                    processKey(words, anyWordStarted, inputEvent);
                    anyWordStarted = anyWordStarted(words);
                }
            }
        }
    }

    private static boolean anyWordStarted(Iterable<? extends Word> words) {
        for (Word word : words) {
            if (word.typed > 0) {
                return true;
            }
        }
        return false;
    }

    private void processKey(Iterable<? extends Word> words, boolean anyWordStarted, InputEvent inputEvent) {
        Preferences.persistent.charactersTyped++;
        boolean typo = true;
        boolean completed = false;
        HashSet<Word> reset = new HashSet<>();
        for (Word word : words) {
            if (word.typed < word.text.length()) {
                // Once any word is started, words that have not been started are ignored; for
                // example, after "CA" matches both CAT and CAR, a press of D touches neither
                // word's score.
                if (word.typed > 0 || !anyWordStarted) {
                    if (compare(word.text.charAt(word.typed), inputEvent.character)) {
                        typo = false;
                        word.typed++;
                        if (word.typed == word.text.length()) {
                            // Typing T after "CA" completes CAT and sets CAR back to 0 here; the
                            // loop then skips CAR, because it now counts as unstarted.
                            resetIncompleteWords(words, reset);
                            callbacks.completed(word);
                            completed = true;
                        }
                    } else if (word.typed > 0) {
                        // A started word whose next character does not match loses all its
                        // progress; an unstarted word is left as it is.
                        word.typed = 0;
                        reset.add(word);
                    }
                }
            }
        }
        if (completed)
            typo = false;
        // reset(word) always fires, while typo(word) fires only when the key matched no word;
        // HashSet gives no fixed order among the words.
        for (Word word : reset) {
            if (typo)
                callbacks.typo(word);
            callbacks.reset(word);
        }
        // typo() fires once per unmatched key, however many words were reset.
        if (typo)
            callbacks.typo();
        inputEvent.discard();
    }

    private static boolean compare(char a, char b) {
        return Character.toLowerCase(a) == Character.toLowerCase(b);
    }

    private static void resetIncompleteWords(Iterable<? extends Word> words, HashSet<Word> reset) {
        for (Word other : words) {
            if (other.typed > 0 && !other.completed()) {
                other.typed = 0;
                reset.add(other);
            }
        }
    }
}
