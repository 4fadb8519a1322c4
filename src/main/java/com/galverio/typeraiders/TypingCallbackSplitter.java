/*
 * Fans each typing event out to every registered callback, in the order they were added. Null
 * entries can be added, and they are skipped at dispatch time. A callback added twice receives
 * every event twice.
 */
package com.galverio.typeraiders;

import java.util.ArrayList;

public class TypingCallbackSplitter implements TypingCallback {
    private ArrayList<TypingCallback> callbacks = new ArrayList<>();

    public void add(TypingCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void typo(Word word) {
        for (TypingCallback callback : callbacks) {
            if (callback != null) {
                callback.typo(word);
            }
        }

    }

    @Override
    public void completed(Word word) {
        for (TypingCallback callback : callbacks) {
            if (callback != null) {
                callback.completed(word);
            }
        }

    }

    @Override
    public void typo() {
        for (TypingCallback callback : callbacks) {
            if (callback != null) {
                callback.typo();
            }
        }

    }

    @Override
    public void reset(Word word) {
        for (TypingCallback callback : callbacks) {
            if (callback != null) {
                callback.reset(word);
            }
        }
    }
}
