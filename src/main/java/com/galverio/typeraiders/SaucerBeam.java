package com.galverio.typeraiders;

import com.galverio.engine.Geometry;
import com.galverio.engine.Point;
import com.galverio.engine.Random;
import com.galverio.engine.Sprite;
import com.galverio.engine.Stage;

/**
 * The SaucerBeam class creates a beam visual effect emanating from the
 * Saucer object to its target.
 *
 */
public class SaucerBeam extends SaucerEffect {

    private Sprite[] sprites;
    private Sprite tip;
    /**
     * Fixed per beam, so the tip flicker of each beam is out of phase with every other beam.
     */
    private float tipOffset = Random.nextFloat(); // Different offset for the beam's tip
    private boolean force; // Flag for forcing the beam to render even without a target

    /**
     * Constructor for the SaucerBeam class.
     *
     * @param stage  The stage in which the beam will be displayed
     * @param saucer The saucer emitting the beam
     */
    public SaucerBeam(Stage stage, Saucer saucer) {
        super(stage, saucer);

        // Initialize sprites for the beam
        sprites = new Sprite[3];
        sprites[0] = new Sprite("beam_01");
        sprites[0].layer = 1151;
        sprites[1] = new Sprite("beam_02");
        sprites[1].layer = 1152;
        sprites[2] = new Sprite("beam_03");
        sprites[2].layer = 1153;

        // Assign color to each sprite
        for (int i = 0; i < sprites.length; i++) {
            // Random tints stay near white: red 0.8 to 1.0, green and blue 0.7 to 1.0.
            sprites[i].color.red = 0.8f + 0.2f * Random.nextFloat();
            sprites[i].color.green = 0.7f + 0.3f * Random.nextFloat();
            sprites[i].color.blue = 0.7f + 0.3f * Random.nextFloat();
        }

        // Initialize tip sprite
        tip = new Sprite("beamtip");
        tip.layer = Layer.SAUCER_BEAM_TIP;
        // The tip reuses the middle sprite's tint so it blends with the beam body.
        tip.color.red = sprites[1].color.red;
        tip.color.green = sprites[1].color.green;
        tip.color.blue = sprites[1].color.blue;
    }

    /**
     * Renders the beam and its tip on the screen.
     */
    public void render() {
        if (!visible) {
            return; // Do not render if beam is not visible
        }

        // Calculate target coordinates
        float tx;
        float ty;
        // A forced beam with no target points 200 units below the saucer.
        if (saucer.target() != null) {
            // Aim at the horizontal center of the target
            tx = saucer.target().x() + saucer.target().width / 2f;
            ty = saucer.target().y() + 50;
        } else {
            if (!force) {
                return; // Do not render if there is no target and force is false
            }
            // If no target and force is true, render the beam straight down below the saucer
            tx = saucer.x;
            ty = saucer.y + 200;
        }

        // Apply some oscillation to the target coordinates for a wobbling effect
        tx += (float) Math.cos(stage.timer.now() / 2 + tx) * 20;
        ty += (float) Math.sin(stage.timer.now() / 8 + ty) * 20;

        // Convert the saucer position to screen coordinates
        Point position = stage.camera.project(saucer.x, saucer.y);

        // Render beam sprites
        float distance = Geometry.distance(saucer.x, saucer.y, tx, ty);
        for (int i = 0; i < sprites.length; i++) {
            sprites[i].position.x = position.x;
            sprites[i].position.y = position.y;
            // Adds a quarter turn (pi/2) to the atan2 angle so the sprite's vertical axis points
            // from the saucer toward the wobbling target.
            sprites[i].angle = 1.5707964f + (float) Math.atan2(saucer.y - ty, saucer.x - tx);
            sprites[i].color.alpha = alpha * 0.5f;
            float h = sprites[i].definition.height(0);
            // Stretches each sprite to reach the target, but never beyond its natural length plus
            // a 5% pulse; e.g. distance 100 and height 200 gives scale 0.5. The i*2 phase keeps
            // the three layers from pulsing together.
            float scale = Math.min(distance / h, 1f + (float) (0.05f * Math.sin(stage.timer.now() + i * 2)));
            sprites[i].scaleHorizontal = scale;
            sprites[i].scaleVertical = scale;
            sprites[i].render();
        }

        // Render beam tip
        tip.position.x = position.x;
        tip.position.y = position.y;
        // Scale swings between 0.6 and 0.7, with a separate rate per axis.
        tip.scaleHorizontal = 0.6f + 0.05f * (1 + (float) Math.sin(stage.timer.now() * 22 + 3 * tipOffset));
        tip.scaleVertical = 0.6f + 0.05f * (1 + (float) Math.sin(stage.timer.now() * 42 + 5 * tipOffset));
        // Alpha swings between 0.9 and 1.0, so the tip stays nearly opaque.
        tip.color.alpha = 0.9f + 0.05f * (1 + (float) Math.sin(stage.timer.now() * 92 + 8 * tipOffset));
        tip.render();
    }

    /**
     * Lets the beam draw with no target, for example before one is assigned.
     */
    public void force(boolean value) {
        force = value;
    }
}
