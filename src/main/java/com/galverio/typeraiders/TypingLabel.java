/*
 * Actor that draws a word at an anchor that moves. While the word is live, the label fades in and
 * bounces in over `in` seconds. After completion it shrinks, fades and drifts for `out` seconds,
 * and then update removes it from the ensemble. Blink multiplies the opacity.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Actor;
import com.galverio.engine.Easing;
import com.galverio.engine.Point;
import com.galverio.engine.Position;
import com.galverio.engine.Random;
import com.galverio.engine.Stage;
import com.galverio.gui.GuiContext;
import com.galverio.gui.WidgetGroup;

public class TypingLabel extends Actor implements WordAnchor {
    public final TypingRenderer renderer = new TypingRenderer();
    public Position anchor;
    public float scaleTo = 0.6f;
    public Point position = new Point();
    public Word word;
    public boolean center = true;
    /**
     * Timer time at completion, or -1 while the word is still live; render and update both test
     * for that value.
     */
    public float completed = -1;
    public boolean autocomplete = true;
    public GuiContext context;
    /**
     * Each label draws its own timing and drift from Random.nextFloat(); a draw of 0.5 gives
     * in=0.225, out=0.9, dx=4.5, dy=-52.5.
     */
    private float in = 0.15f + 0.15f * Random.nextFloat();
    private float out = 0.4f + Random.nextFloat();
    private float dx = 2f + 5.0f * Random.nextFloat();
    private float dy = -(35f + 35.0f * Random.nextFloat());
    private Blink blink;

    public void enter(Stage s) {
        super.enter(s);
        blink = new Blink(stage.timer);
    }

    @Override
    public void render() {
        if (stage.paused())
            return;

        // The position is read from the anchor on every frame, so the label follows the anchor.
        x = anchor.x();
        y = anchor.y();

        float age = stage.ensemble.age(this), opacity, scale;
        if (completed == -1) {
            scale = 1.0f;
            opacity = Easing.easeOutQuad(age, 0, 1, in);
            scale = Easing.easeOutBounce(age, 0.5f, 0.5f, in);
        } else {
            // After completion, age counts from the completion stamp rather than from when the
            // actor entered the ensemble.
            age = stage.timer.age(completed);
            // Scale eases from 1 down to 0.8 and opacity from 1 down to 0, while the offset grows
            // toward (dx, dy).
            scale = Easing.easeOutCubic(age, 1, -0.2f, out);
            opacity = Easing.easeOutCubic(age, 1, -1, out);
            x += Easing.easeInCubic(age, 0, dx, out);
            y += Easing.easeInCubic(age, 0, dy, out);
        }
        opacity *= blink.opacity();
        // The animated scale is multiplied by scaleTo, so at rest the label draws at 0.6 of full
        // size.
        scale *= scaleTo;

        renderer.render(word, x, y, scale, center, opacity, true);
    }

    public void blink() {
        // blink is created in enter, so before that the call does nothing.
        if (blink != null)
            blink.blink();
    }

    public float update() {
        if (context != null) {
            WidgetGroup.process(context);
        }
        // Testing completed < 0 means the completion time is stamped only once.
        if (autocomplete && completed < 0 && word.completed()) {
            completed();
        }
        // Removal waits until the fade-out has run its full `out` seconds.
        if (completed != -1 && stage.timer.age(completed) > out) {
            stage.ensemble.remove(this);
        }
        return 0;
    }

    public void completed() {
        completed = stage.timer.now();
    }

    @Override
    public TypingLabel label() {
        return this;
    }

    @Override
    public Word word() { return word; }
}
