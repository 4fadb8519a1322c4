/*
 * Draws a thin vertical bar and a thin horizontal bar that cross at the mouse pointer. Editor
 * renders them while G is held.
 */
package com.galverio.edit;

import com.galverio.engine.Input;
import com.galverio.engine.LayerUi;
import com.galverio.engine.Renderer;
import com.galverio.engine.Sprite;

public class Guides {
    
    private Sprite[] guides = new Sprite[2];
    
    public Guides() {
        guides[0] = new Sprite("white16");
        guides[0].scaleHorizontal = 0.05f;
        // 0.05 wide and stretched to the screen height, this bar follows the mouse x.
        guides[0].scaleVertical = Renderer.height() / guides[0].definition.height(0);
        guides[0].layer = LayerUi.UI;
        guides[1] = new Sprite("white16");
        guides[1].scaleVertical = 0.05f;
        guides[1].scaleHorizontal = Renderer.width() / guides[0].definition.width(0);
        guides[1].layer = LayerUi.UI;
    }
    
    public void render() {
        // Each render moves the vertical bar to the mouse x and the horizontal bar to the mouse y
        // before drawing them.
        guides[0].position.x = Input.mouse.x();
        guides[1].position.y = Input.mouse.y();
        guides[0].render();
        guides[1].render();
    }
    
}
