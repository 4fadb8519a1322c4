/*
 * Shows three half-transparent arrow sprites on a UI layer across the screen's vertical middle.
 * The centre arrow sits at the screen centre, and the outer arrows start 100 pixels to either side
 * of it.
 */
package com.galverio.edit;

import com.galverio.engine.Input;
import com.galverio.engine.LayerUi;
import com.galverio.engine.Renderer;
import com.galverio.engine.Sprite;
import org.lwjgl.input.Keyboard;

public class EditorArrows {

    private Sprite[] arrows = new Sprite[3];
    private boolean showArrows;

    public EditorArrows() {
        arrows[0] = new Sprite("hotspot-arrow");
        arrows[0].layer = LayerUi.UI_EDITOR_ARROWS;
        arrows[0].color.alpha = 0.6f;
        arrows[1] = new Sprite("hotspot-arrow");
        arrows[1].layer = LayerUi.UI_EDITOR_ARROWS;
        arrows[1].color.alpha = 0.6f;
        arrows[2] = new Sprite("hotspot-arrow");
        arrows[2].layer = LayerUi.UI_EDITOR_ARROWS;
        arrows[2].color.alpha = 0.6f;
        arrows[0].position.x = Renderer.width() / 2;
        arrows[0].position.y = Renderer.height() / 2;
        arrows[1].position.x = arrows[0].position.x - 100;
        arrows[1].position.y = Renderer.height() / 2;
        arrows[2].position.x = arrows[0].position.x + 100;
        arrows[2].position.y = Renderer.height() / 2;
        showArrows = true;
    }

    public void process() {
        // [ widens the spread by one pixel on each side and ] narrows it. After three presses of [
        // each outer arrow is 103 pixels from the centre.
        if (Input.keyboard.pressed(Keyboard.KEY_LBRACKET)) {
            arrows[1].position.x -= 1;
            arrows[2].position.x += 1;
        }
        if (Input.keyboard.pressed(Keyboard.KEY_RBRACKET)) {
            arrows[1].position.x += 1;
            arrows[2].position.x -= 1;
        }
        // All three arrows are drawn on every process call while showArrows holds.
        if (showArrows) {
            arrows[0].render();
            arrows[1].render();
            arrows[2].render();
        }
    }

}
