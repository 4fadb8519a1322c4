/*
 * Plays a clip when a word is completed, unless the word is marked silent.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Random;
import com.galverio.engine.Sound;
import com.galverio.engine.SoundClip;
import com.galverio.engine.SoundGroup;

public class WordCompletedSound implements TypingCallback {
    @Override
    public void typo() {

    }

    @Override
    public void typo(Word word) {

    }

    @Override
    public void completed(Word word) {
        if (!word.silent) {
            Sound sound = new SoundClip("talir bouch.ogg", SoundGroup.of(), 1, false);
            // Gain falls between 0.6 and 0.8 and pitch rises by up to 0.3, both from
            // Random.nextFloat(), so repeated completions sound varied.
            sound.gain(0.6f + 0.2f * Random.nextFloat());
            sound.pitch(1 + 0.3f * Random.nextFloat());
            sound.play();
        }
    }

    @Override
    public void reset(Word word) {

    }
}
