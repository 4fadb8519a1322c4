/*
 * JUnit checks of Geometry's bounding box and segment intersection, of Vector2d rotation about a
 * center and of AspectRatio width conversion.
 */
package com.galverio.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class GeometryTest {

	@Test
	public void theBoundingBoxOfBoxesGivenRightToLeftHoldsThemAll() {
		// Union of (10,20,5,5) and (2,3,4,4) spans 2,3 to 15,25, so width is 15-2=13 and height is
		// 25-3=22.
		Box box = Geometry.getBoundingBox(Arrays.asList(new Box(10, 20, 5, 5), new Box(2, 3, 4, 4)));
		assertEquals(2, box.x, 0);
		assertEquals(3, box.y, 0);
		assertEquals(13, box.width, 0);
		assertEquals(22, box.height, 0);
	}

	@Test
	public void segmentsOnOneLineIntersectOnlyWhereTheyOverlap() {
		// Diagonal: apart, then one inside the other
		assertFalse(Geometry.lineIntersectingLine(0, 0, 1, 1, 2, 2, 3, 3));
		assertTrue(Geometry.lineIntersectingLine(2, 2, 5, 5, 0, 0, 10, 10));
		// Horizontal, one inside the other
		assertTrue(Geometry.lineIntersectingLine(2, 0, 5, 0, 0, 0, 10, 0));
	}

	@Test
	public void aPointTurnsAroundTheCenterItIsGiven() {
		// A quarter turn about (10,10) moves the offset (2,0) to (0,2), giving (10,12).
		Vector2d v = new Vector2d(12, 10).rotate(new Vector2d(10, 10), (float) Math.PI / 2);
		assertEquals(10, v.x, 0.001f);
		assertEquals(12, v.y, 0.001f);
	}

	@Test
	public void aWidthForAWiderRatioIsWider() {
		// 768 by 576 is 4:3, and at 16:9 the same height 576 gives 576*16/9 = 1024.
		assertEquals(1024, AspectRatio.getWidth(AspectRatio.RATIO_16_9, AspectRatio.RATIO_4_3, 768, 576), 0.01f);
	}

}
