package com.galverio.engine;

public class Geometry {

	/**
	 * Half-open test: the left and top edges count as inside, the right and bottom edges do not.
	 */
	public static boolean pointInBox(float x, float y, Box box) {
		return x >= box.x && y >= box.y && x < box.x + box.width && y < box.y + box.height;
	}

	public static Point closestPointOnLine(Point p, Point la, Point lb) {
		// Project p onto the segment la-lb, clamped to the segment's ends
		float U = (((p.x - la.x) * (lb.x - la.x) + (p.y - la.y) * (lb.y - la.y)) / ((la.x - lb.x) * (la.x - lb.x) + (la.y - lb.y) * (la.y - lb.y)));
		// A segment whose ends are equal gives 0/0, which also takes its first end.
		if (U < 0.0f || Float.isNaN(U))
			U = 0.0f;
		if (U > 1.0f)
			U = 1.0f;
		return new Point(la.x + U * (lb.x - la.x), la.y + U * (lb.y - la.y));
	}

	/**
	 * Returns the signed angle from vector (x1,y1) to vector (x2,y2), using atan2 of the cross and
	 * dot products, in the range -PI to PI.
	 */
	public static float angle(float x1, float y1, float x2, float y2) {
		return (float) Math.atan2(x1 * y2 - y1 * x2, x1 * x2 + y1 * y2);
	}
	/**
	 * Returns the bounding minimum rectangle that can contain all the given
	 * boxes.
	 */
	public static Box getBoundingBox(Iterable<Box> boxes) {
		// Stays null when boxes is empty, so callers get null rather than a zero-size box.
		Box boundingBox = null;
		for (Box box : boxes) {
			// The first box seeds the result as a copy, so the input boxes are never modified.
			if (boundingBox == null)
				boundingBox = new Box(box);
			// The right and bottom edges are taken before x and y are lowered, and the size is
			// recomputed from them. For example, x=10,w=5 then box x=2,w=4 gives x=2 and width 13.
			float right = Math.max(boundingBox.x + boundingBox.width, box.x + box.width);
			float bottom = Math.max(boundingBox.y + boundingBox.height, box.y + box.height);
			boundingBox.x = Math.min(boundingBox.x, box.x);
			boundingBox.y = Math.min(boundingBox.y, box.y);
			boundingBox.width = right - boundingBox.x;
			boundingBox.height = bottom - boundingBox.y;
		}
		return boundingBox;
	}

	/** Distance from point to the closest point on the segment la-lb. */
	public static float distanceFromLine(Point p, Point la, Point lb) {
		return distance(p, closestPointOnLine(p, la, lb));
	}

	/**
	 * Returns -1 if the points px0,py0 and px1,py1 lie strictly on opposite sides of the line
	 * through x0,y0 and x1,y1. Returns 0 for a touching or unclear case, and 1 when they are on
	 * the same side or are collinear without overlap.
	 */
	private static int sameSide(float x0, float y0, float x1, float y1, float px0, float py0, float px1, float py1) {
		boolean ret = false;
		float dx = x1 - x0;
		float dy = y1 - y0;
		float dx1 = px0 - x0;
		float dy1 = py0 - y0;
		// The second vector is measured from x1,y1 rather than x0,y0. Both measure the same side
		// of the line because both endpoints lie on it.
		float dx2 = px1 - x1;
		float dy2 = py1 - y1;

		float c1 = dx * dy1 - dy * dx1;
		float c2 = dx * dy2 - dy * dx2;
		int rv;
		if (c1 != 0 && c2 != 0) {
			rv = (c1 < 0) != (c2 < 0) ? -1 : 1;
		} else if (dx == 0 && dx1 == 0 && dx2 == 0) {
			ret = y1 > y0 ? py0 >= y0 && py0 <= y1 : py0 >= y1 && py0 <= y0;
			ret = ret || (y1 > y0 ? py1 >= y0 && py1 <= y1 : py1 >= y1 && py1 <= y0);
			ret = ret || (py1 > py0 ? y0 >= py0 && y0 <= py1 : y0 >= py1 && y0 <= py0);
			rv = ret ? 0 : 1;
		} else if (c1 == 0 && c2 == 0) {
			// Collinear and not vertical, so the x ranges tell whether the segments overlap.
			ret = x1 > x0 ? px0 >= x0 && px0 <= x1 : px0 >= x1 && px0 <= x0;
			ret = ret || (x1 > x0 ? px1 >= x0 && px1 <= x1 : px1 >= x1 && px1 <= x0);
			ret = ret || (px1 > px0 ? x0 >= px0 && x0 <= px1 : x0 >= px1 && x0 <= px0);
			rv = ret ? 0 : 1;
		} else {
			// Exactly one cross product is zero, so an endpoint lies on the line. This counts as
			// touching.
			rv = 0;
		}
		return rv;
	}

	/**
	 * Segments that touch at an endpoint or overlap count as intersecting. Each segment is tested
	 * against the other's line.
	 */
	public static boolean lineIntersectingLine(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
		int s1 = sameSide(x0, y0, x1, y1, x2, y2, x3, y3);
		int s2 = sameSide(x2, y2, x3, y3, x0, y0, x1, y1);
		return s1 <= 0 && s2 <= 0;
	}

	/**
	 * Only strict crossings count. Touching or collinear overlap returns false.
	 */
	public static boolean lineIntersectingLineNoTouch(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
		int s1 = sameSide(x0, y0, x1, y1, x2, y2, x3, y3);
		int s2 = sameSide(x2, y2, x3, y3, x0, y0, x1, y1);
		return s1 < 0 && s2 < 0;
	}

	/**
	 * Intersection of the infinite lines through the two point pairs. Parallel lines make the
	 * denominator zero, so the result is Infinity or NaN.
	 */
	public static Point lineIntersection(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
		Point intersection = new Point();
		intersection.x = det(det(x1, y1, x2, y2), x1 - x2, det(x3, y3, x4, y4), x3 - x4) / det(x1 - x2, y1 - y2, x3 - x4, y3 - y4);
		intersection.y = det(det(x1, y1, x2, y2), y1 - y2, det(x3, y3, x4, y4), y3 - y4) / det(x1 - x2, y1 - y2, x3 - x4, y3 - y4);
		return intersection;
	}

	private static float det(float a, float b, float c, float d) {
		return a * d - b * c;
	}

	public static boolean pointInBox(float x, float y, float bx, float by, float bw, float bh) {
		return x >= bx && x < bx + bw && y >= by && y < by + bh;
	}

	/**
	 * The rectangle is given by corners x0,y0 and x1,y1, so x0<=x1 and y0<=y1 are assumed. The
	 * right edge x1 is not tested on its own, but a segment reaching it without an endpoint inside
	 * must also cross another edge.
	 */
	public static boolean lineIntersectingRectangle(float lx0, float ly0, float lx1, float ly1, float x0, float y0, float x1, float y1) {
		if (pointInBox(lx0, ly0, x0, y0, x1 - x0, y1 - y0) || pointInBox(lx1, ly1, x0, y0, x1 - x0, y1 - y0))
			return true;
		if (lineIntersectingLine(lx0, ly0, lx1, ly1, x0, y0, x1, y0))
			return true;
		if (lineIntersectingLine(lx0, ly0, lx1, ly1, x0, y0, x0, y1))
			return true;
		if (lineIntersectingLine(lx0, ly0, lx1, ly1, x0, y1, x1, y1))
			return true;
		return false;
	}

	/**
	 * Edge tests use strict comparisons, so a circle exactly tangent to the box does not count as
	 * overlapping.
	 */
	public static boolean circleIntersectingBox(float x, float y, float circleRadius, Box box) {
		if (pointInBox(x, y, box))
			return true;
		// Above or below collision
		if (x > box.x && x < box.x + box.width) {
			if (Math.abs(box.y - y) < circleRadius)
				return true;
			if (Math.abs((box.y + box.height) - y) < circleRadius)
				return true;
		}
		if (y > box.y && y < box.y + box.height) {
			// Left or right collision
			if (Math.abs(box.x - x) < circleRadius)
				return true;
			if (Math.abs((box.x + box.width) - x) < circleRadius)
				return true;
		}
		// We now know we're hitting no edge, test each corner for collision
		float r;
		// Check corner 0
		r = (x - box.x) * (x - box.x) + (y - box.y) * (y - box.y);
		if (r < circleRadius * circleRadius)
			return true;
		// Check corner 1
		r = (x - (box.x + box.width)) * (x - (box.x + box.width)) + (y - box.y) * (y - box.y);
		if (r < circleRadius * circleRadius)
			return true;
		// Check corner 2
		r = (x - box.x) * (x - box.x) + (y - (box.y + box.height)) * (y - (box.y + box.height));
		if (r < circleRadius * circleRadius)
			return true;
		// Check corner 3
		r = (x - (box.x + box.width)) * (x - (box.x + box.width)) + (y - (box.y + box.height)) * (y - (box.y + box.height));
		if (r < circleRadius * circleRadius)
			return true;
		return false;
	}

	/**
	 * Returns the distance between point a and b, assuming an infinite flat plane.
	 */
	public static float distance(Position a, Position b) {
		return (float) Math.sqrt((a.x() - b.x()) * (a.x() - b.x()) + (a.y() - b.y()) * (a.y() - b.y()));
	}

	/**
	 * Faster than distance(), but returns the distance squared.
	 */
	public static float distanceSquared(Position a, Position b) {
		return (a.x() - b.x()) * (a.x() - b.x()) + (a.y() - b.y()) * (a.y() - b.y());
	}

	public static float distance(float ax, float ay, float bx, float by) {
		return (float) Math.sqrt((ax - bx) * (ax - bx) + (ay - by) * (ay - by));
	}

	/**
	 * Returns true if point B within given range of point A
	 */
	public static boolean withinRange(Position a, Position b, float range) {
		return (a.x() - b.x()) * (a.x() - b.x()) + (a.y() - b.y()) * (a.y() - b.y()) <= range * range;
	}

	/**
	 * Moves position towards goal for deltaTime seconds.
	 * 
	 * @param position
	 *            current position
	 * @param goal
	 *            desired position
	 * @param speed
	 *            pixels per second
	 * @param deltaTime
	 *            time slice in seconds
	 * @return -1 if not at goal, or number of seconds elapsed if goal reached
	 */
	public static float move(Point position, Position goal, float speed, float deltaTime) {
		// Goal minus position gives the direction of travel.
		Vector2d v = new Vector2d(goal.x() - position.x, goal.y() - position.y);
		// normalize() returns the original length, so remaining is the distance left to the goal.
		float remaining = v.normalize();
		float travelDistance = Math.min(remaining, deltaTime * speed);
		v.multiply(travelDistance);
		position.x += v.x;
		position.y += v.y;
		// The return value is the time spent reaching the goal. For example, 30 pixels at speed
		// 100 returns 0.3 seconds, and the rest of deltaTime stays unused.
		if (travelDistance >= remaining)
			return travelDistance / speed;
		return -1;
	}

	/**
	 * Determine whether two boxes overlap in a non-zero amount.
	 */
	public static boolean boxesOverlap(float x1, float y1, float width1, float height1, float x2, float y2, float width2, float height2) {
		// Any test with <= means edges that only touch do not count as overlap.
		if (x1 + width1 <= x2)
			return false;
		if (y1 + height1 <= y2)
			return false;
		if (x2 + width2 <= x1)
			return false;
		if (y2 + height2 <= y1)
			return false;
		return true;
	}

	/**
	 * Returns a coordinate from position towards goal within the given range.
	 */
	public static Point range(Point position, Point goal, float range) {
		Vector2d v = new Vector2d(goal.x - position.x, goal.y - position.y);
		v.normalize();
		v.multiply(range);
		return new Point(position.x + v.x, position.y + v.y);
	}

}
