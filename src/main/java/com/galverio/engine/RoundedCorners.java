/*
 * Creates four corner sprites once, when the class loads, placing them at the upper left, upper
 * right, lower left and lower right of the virtual screen using Renderer.width() and height() as
 * they are at that moment; render calls render on each of the four.
 */
package com.galverio.engine;

/**
 * Renders rounded corners at the border of the screen.
 */
public class RoundedCorners {

    private static Sprite[] cornerSprites = new Sprite[] { null, null, null, null };
    
    static {
        for (int i = 0; i < 4; i++) {
            cornerSprites[i] = new Sprite("rounded-corners-" + (i + 1));
            cornerSprites[i].layer = LayerUi.UI_ROUNDED_CORNERS;
        }
        
        cornerSprites[0].position.x = 0;
        cornerSprites[0].position.y = 0;
        
        cornerSprites[1].position.x = Renderer.width();
        cornerSprites[1].position.y = 0;
        
        cornerSprites[2].position.x = 0;
        cornerSprites[2].position.y = Renderer.height();
        
        cornerSprites[3].position.x = Renderer.width();
        cornerSprites[3].position.y = Renderer.height();
    }
    
    public static void render() {
        for (int i = 0; i < 4; i++) 
            cornerSprites[i].render();
    }
    
}
