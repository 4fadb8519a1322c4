/*
 * A single sprite placed in a building's local coordinates and read from XML attributes. commit
 * loads the sprite from its name. render maps the local position through the building's box
 * origin, a scale and an optional camera projection, and sets the sprite's layer relative to a
 * base layer.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Camera;
import com.galverio.engine.Selectable;
import com.galverio.engine.Sprite;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;

@Root(name = "Decoration", strict = false)
public final class BuildingDecoration implements Selectable
{
    @Attribute(name = "Layer", required = false)
    public int layer = 0;
    
    @Attribute(name = "Sprite", required = false)
    public String spriteName;
    
    @Attribute(name = "Damage", required = false)
    public boolean damage = true;
    
    @Attribute(name = "X", required = false)
    public float x = 0;
    @Attribute(name = "Y", required = false)
    public float y = 0;
    @Attribute(name = "ScaleX", required = false)
    public float scalex = 1;
    @Attribute(name = "ScaleY", required = false)
    public float scaley = 1;
    
    public Sprite sprite;
    
    /**
     * Runs after XML deserialization and is also called directly once code has set spriteName.
     * Without a name the sprite stays null, and render needs it.
     */
    @Commit
    public void commit()
    {
        if (spriteName != null)
            sprite = new Sprite(spriteName);
    }

    @Override
    public void move(float dx, float dy)
    {
        this.x += dx;
        this.y += dy;
    }

    @Override
    public float x()
    {
        return x;
    }

    @Override
    public float y()
    {
        return y;
    }
    
    public void render(float boxX, float boxY, Camera camera, float dx, float dy, float scale, int baseLayer)
    {
        // For example, x 50, boxX 20, scale 0.5 and dx 100 place the sprite at 115 before any
        // camera projection.
        sprite.position.x = dx + scale * (x - boxX);
        sprite.position.y = dy + scale * (y - boxY);
        if (camera != null)
            sprite.position = camera.project(sprite.position.x, sprite.position.y);
        
        sprite.scaleHorizontal = scale * scalex;
        sprite.scaleVertical = scale * scaley;
        // The decoration layer is an offset added to the caller's base layer.
        sprite.layer = baseLayer + layer;
        sprite.render();
    }
}
