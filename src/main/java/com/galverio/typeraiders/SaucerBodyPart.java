/*
 * Describes one XML-loaded sprite of a saucer body that swings horizontally around its base
 * position. render turns time, rotation speed and offset into a cosine for the swing and a sine
 * used as depth for optional fading and narrowing. commit must run before render, either through
 * Simple XML after reading or by hand. x() and y() report the last rendered offset, while move
 * changes the stored base position.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Color;
import com.galverio.engine.Selectable;
import com.galverio.engine.Sprite;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;

@Root(name = "SaucerBodyPart", strict = false)
public class SaucerBodyPart implements Selectable {
    public Sprite sprite;

    @Attribute(name = "sprite")
    public String spriteName;

    @Attribute(name = "x")
    public float x;

    @Attribute(name = "y")
    public float y;

    @Attribute(name = "fade")
    public boolean fade;

    @Attribute(name = "scale")
    public boolean scale;

    @Element(required = false)
    public Color color = new Color(1, 1, 1, 1);

    @Attribute(name = "scaleHorizontal", required = false)
    public float scaleHorizontal = 1;

    @Attribute(name = "scaleVertical", required = false)
    public float scaleVertical = 1;

    @Attribute(name = "radius")
    public float radius;

    @Attribute(name = "offset")
    public float offset;

    @Attribute(name = "layer")
    public int layer;

    /**
     * Offset computed by the latest render call; it stays zero until render runs.
     */
    private float rx, ry;

    @Commit
    public void commit() {
        sprite = new Sprite(spriteName);
    }

    public void render(float px, float py, float s, Color color, float rotationSpeed, float now) {
        float dx = (float) Math.cos(now * rotationSpeed + offset);
        float dy = (float) Math.sin(now * rotationSpeed + offset);
        rx = s * (x + dx * radius);
        ry = s * y;
        // With fade on, the part is drawn only while the sine is positive; for example, a phase of
        // 3π/2 gives dy -1 and the part is skipped. Its alpha is then multiplied by dy.
        if (!fade || dy > 0) {
            if (color.alpha > 0) {
                sprite.position.x = px + rx;
                sprite.position.y = py + ry;
                sprite.color.red = this.color.red * color.red;
                sprite.color.green = this.color.green * color.green;
                sprite.color.blue = this.color.blue * color.blue;
                sprite.color.alpha = this.color.alpha * color.alpha * (fade ? dy : 1);
                // With scale on, the width is multiplied by the sine, so dy 0.5 with s 1 and
                // scaleHorizontal 1 draws the sprite at half width.
                sprite.scaleHorizontal = scaleHorizontal * s * (scale ? dy : 1);
                sprite.scaleVertical = scaleVertical * s;
                sprite.layer = Layer.SAUCER + layer;
                sprite.render();
            }
        }
    }

    @Override
    public void move(float dx, float dy) {
        x += dx;
        y += dy;
    }

    @Override
    public float x() {
        return rx;
    }

    @Override
    public float y() {
        return ry;
    }
}
