/*
 * Checks, with no display, how a sprite wraps negative frame numbers, how an image copied into a
 * larger one keeps its row order, and that an actor's angle survives two writes and a read through
 * the Simple XML Persister.
 */
package com.galverio.engine;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

/**
 * Sprites, images and actors, with no display.
 */
public class SpriteTest {

	@Test
	public void aNegativeFrameWrapsIntoTheFrames() {
		SpriteDefinition definition = new SpriteDefinition();
		for (int i = 0; i < 4; i++) {
			definition.frames.add(new SpriteFrame());
		}
		Sprite sprite = new Sprite(definition);
		// With four frames, -4 is expected to land on 0 and -1 on 3, counted back from the frame
		// count.
		sprite.setFrame(-4);
		assertEquals(0, sprite.frame());
		sprite.setFrame(-1);
		assertEquals(3, sprite.frame());
	}

	@Test
	public void anImagePutIntoAnotherKeepsItsTopRowOnTop() {
		// 1x2 image: top row 1, bottom row 2, stored bottom-up
		Image image = new Image(1, 2);
		// Each pixel is a four-byte int; offset 0 is the bottom row, holding 2, and offset 4 the
		// top row, holding 1.
		image.data.putInt(0, 2).putInt(4, 1);
		Image target = new Image(2, 3);
		image.put(target, 1, 0);
		// Rows of the target from the bottom: 0, 2, 1 in its right column
		assertEquals(0, target.data.getInt(4 * 1));
		// The target is 2 wide, so the right column's pixel in row r from the bottom is int 2r+1;
		// byte offsets 4, 12 and 20 read rows 0, 1 and 2.
		assertEquals(2, target.data.getInt(4 * 3));
		assertEquals(1, target.data.getInt(4 * 5));
	}

	@Test
	public void anActorSavedTwiceKeepsItsAngle() throws Exception {
		Prop prop = new Prop();
		prop.spriteName = "road_1";
		prop.angle = (float) Math.PI / 2;
		// The first write goes to a throwaway writer, so the assertions below show whether writing
		// changed the angle held in memory.
		new Persister().write(prop, new StringWriter());
		StringWriter xml = new StringWriter();
		new Persister().write(prop, xml);
		assertEquals(Math.PI / 2, prop.angle, 0.0001);
		// π/2 radians read back times 180/π must give 90 degrees.
		assertEquals(90, new Persister().read(Prop.class, xml.toString()).angle * 180 / Math.PI, 0.001);
	}

}
