/*
 * Fills the screen with a tinted sprite that can be turned on and off. The sprite is stretched to
 * the screen and drawn on layer 0.
 */
package com.galverio.edit;

import com.galverio.engine.Color;
import com.galverio.engine.Renderer;
import com.galverio.engine.Sprite;
import com.galverio.engine.Toggle;

public class EditorBackground implements Toggle {

    private Sprite sprite;
    /**
     * Starts false, so nothing is drawn until enable is called, as Editor.enter does.
     */
    private boolean enabled;

    public EditorBackground() {
        sprite = new Sprite("white16");
        // Scale is screen size over sprite size, so the drawn sprite covers the whole screen.
        sprite.scaleHorizontal = Renderer.width() / sprite.width();
        sprite.scaleVertical = Renderer.height() / sprite.height();
        sprite.layer = 0;
        sprite.color = new Color(1.0f, 1.0f, 1.0f, 1.0f);
    }

    public void color(Color color) {
        sprite.color = color;
    }
    
    public boolean enabled()
    {
    	return enabled;
    }
    
    public void enable()
    {
    	enabled = true;
    }
    
    public void disable()
    {
    	enabled = false;
    }
    
    public void toggle()
    {
    	enabled = !enabled;
    }

    public void render()
    {
    	if (enabled)
    		sprite.render();
    }
    
}
