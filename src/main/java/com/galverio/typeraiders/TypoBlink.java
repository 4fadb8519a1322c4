/*
 * On a per-word typo, finds the label drawing that word in the stage's ensemble and makes it
 * blink. stage must be set before any event arrives.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Stage;

public class TypoBlink implements TypingCallback {
    public Stage stage;

    @Override
    public void typo() {

    }

    @Override
    public void typo(Word word) {
        WordAnchor anchor = getAnchor(word);
        if (anchor != null) {
            anchor.label().blink();
        }
    }

    protected WordAnchor getAnchor(Word word) {
        // Compares by identity, so only the very Word object that was typed counts, and only the
        // first match found blinks.
        for (WordAnchor label : stage.ensemble.filter(WordAnchor.class)) {
            if (label.word() == word) {
                return label;
            }
        }
        return null;
    }

    @Override
    public void completed(Word word) {

    }

    @Override
    public void reset(Word word) {

    }


}
