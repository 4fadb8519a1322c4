/*
 * Holds a saucer body as XML-mapped data: a list of parts, one rotation speed shared by all parts,
 * and a movable x/y offset used as the hotspot. render draws every part around that offset. box
 * and move let an editor outline and drag parts, and the body itself, in body coordinates.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Box;
import com.galverio.engine.Color;
import com.galverio.engine.Position;
import com.galverio.engine.Selectable;
import com.galverio.engine.SelectionContainer;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SaucerBody")
public class SaucerBody implements SelectionContainer<SaucerBodyPart>, Selectable {
    @ElementList(inline = true)
    public ArrayList<SaucerBodyPart> parts = new ArrayList<SaucerBodyPart>();

    @Attribute(name = "rotationSpeed")
    public float rotationSpeed;

    @Attribute(name = "x", required = false)
    public float x = 0;

    @Attribute(name = "y", required = false)
    public float y = 0;

    public void render(Position position, float scale, Color color, float now) {
        float px = position.x();
        float py = position.y();
        for (SaucerBodyPart part : parts) {
            // Each part is placed at the scaled body offset and drawn at 1.01 times the scale. For
            // example, scale 2 with x 5 puts parts relative to px + 10.
            part.render(px + scale * x, py + scale * y, scale * 1.01f, color, rotationSpeed, now);
        }
    }

    @Override
    public Box box(SaucerBodyPart part) {
        return new Box(x + part.x() + part.sprite.x(), y + part.y() + part.sprite.y(), part.sprite.width(), part.sprite.height());
    }

    @Override
    public void move(float dx, float dy) {
        x += dx;
        y += dy;
    }

    @Override
    public float x() {
        return x;
    }

    @Override
    public float y() {
        return y;
    }
}
