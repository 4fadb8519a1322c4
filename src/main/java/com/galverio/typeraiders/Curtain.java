/*
 * Static letterbox effect. Two black sprites are built on the first process() call, stretched to
 * the renderer width and 80 units high. While enabled is true they slide in from the top and
 * bottom edges; while it is false they slide out. The shared position eases toward its target by a
 * fixed fraction on each call, and the bars are drawn only while position is above zero.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Renderer;
import com.galverio.engine.Sprite;

/** Black bars sliding in at the top and bottom of the screen. */
public class Curtain {

    public static boolean enabled = false;
    private static float size = 80f;
    private static float speed = 0.175f;
    private static float position = 0;
    private static Sprite sprites[];

    private static void load() {
    	sprites = new Sprite[] {
    		new Sprite("black16"),
    		new Sprite("black16")
    	};
        // Scales each 16-pixel sprite so it spans the full renderer width and is exactly size
        // units tall.
        sprites[0].scaleHorizontal = Renderer.width() / sprites[0].width();
        sprites[0].scaleVertical = size / sprites[0].height();
        sprites[0].layer = Layer.CURTAIN;
        sprites[1].scaleHorizontal = Renderer.width() / sprites[1].width();
        sprites[1].scaleVertical = size / sprites[1].height();
        sprites[1].layer = Layer.CURTAIN;
    }

    public static void process() {

        if (sprites == null) {
            load();
        }

        if (enabled) {
            if (position < size) {
                // Closes 17.5% of the remaining gap per call, not per elapsed time. Starting from
                // 0, position becomes 14, then about 25.6. The min clamp keeps it at most size.
                position += (size - position) * speed;
                position = Math.min(position, size);
            }
        } else {
            if (position > 0) {
                // Shrinks by 17.5% per call. The max clamp keeps it from going negative.
                position -= position * speed;
                position = Math.max(position, 0);
            }
        }

        if (position > 0) {
            // The top bar hangs size − position above the top edge, so at 0 it is hidden and at 80
            // it covers the top 80 units. The bottom bar mirrors this from the bottom edge, and
            // alpha follows the same fraction.
            sprites[0].position.y = -(size-position);
            sprites[0].color.alpha = position / size;
            sprites[0].render();
            sprites[1].position.y = Renderer.height() - position;
            sprites[1].color.alpha = position / size;
            sprites[1].render();
        }
    }

}
