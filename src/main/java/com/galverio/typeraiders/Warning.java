/*
 * Warning sprite drawn by its owner on each frame. It pulses in alpha, bounces in, and grows as
 * energy drops. The first render records the start time and plays a sound.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Easing;
import com.galverio.engine.Position;
import com.galverio.engine.Sound;
import com.galverio.engine.SoundClip;
import com.galverio.engine.SoundGroup;
import com.galverio.engine.Sprite;
import com.galverio.engine.Stage;

public class Warning {
    private Sprite sprite;
    private Position anchor;
    private float firstVisible = -1;
    private float baseScale;
    private Stage stage;

    public Warning(Stage stage, Position anchor, float scale, int layer) {
        this.stage = stage;
        this.anchor = anchor;
        sprite = new Sprite("warning_danger");
        sprite.layer = layer;
        baseScale = scale;
    }

    public void render(float energy) {
        if (firstVisible == -1) {
            // firstVisible is never cleared, so each Warning plays its sound only once.
            firstVisible = stage.timer.now();
            Sound sound = new SoundClip("warning1.wav", SoundGroup.of(stage), 1, false);
            sound.play();
        }
        float age = stage.timer.age(firstVisible);
        // The base size plus 0.8·(1−energy), multiplied by a bounce from 0.5 to 1 over 0.25; for
        // example, base 1 at energy 0.5 settles at 1.4.
        float scale = (baseScale + 0.8f * (1 - energy)) * Easing.easeOutBounce(age, 0.5f, 0.5f, 0.25f);
        sprite.position.x = anchor.x();
        sprite.position.y = anchor.y();
        // Alpha swings between 0.5 and 1.0.
        sprite.color.alpha = 0.5f + 0.25f * (1 + (float)Math.sin(age * 12));
        sprite.scaleHorizontal = scale;
        sprite.scaleVertical = scale;
        sprite.render();
    }

}
