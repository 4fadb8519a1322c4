/*
 * Plays an error clip for each word reset by an unmatched key. A key that matches nothing while no
 * word is started raises only typo(), so it stays silent.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Random;
import com.galverio.engine.Sound;
import com.galverio.engine.SoundClip;
import com.galverio.engine.SoundGroup;

public class TypoSound implements TypingCallback {
    @Override
    public void typo() {

    }

    @Override
    public void typo(Word word) {
        Sound sound = new SoundClip("err.wav", SoundGroup.of(), 1, false);
        // Gain falls between 0.6 and 0.8 and pitch rises up to a quarter, both from
        // Random.nextFloat(); a fresh clip is made for each call, so three reset words play three
        // clips.
        sound.gain(0.6f + 0.2f * Random.nextFloat());
        sound.pitch(1 + 0.25f * Random.nextFloat());
        sound.play();
    }

    @Override
    public void completed(Word word) {

    }

    @Override
    public void reset(Word word) {

    }
}
