/*
 * Indexes bodies spatially so they can be queried by point, box, line, circle and polygon. Static
 * bodies are bucketed by bounding box into square sectors of GRANULARITY units, kept in a
 * two-level map keyed by sector x and then sector y. A second map records each static body's
 * sectors so that it can be removed. Moving bodies sit in a plain list and are tested one by one
 * on every query. Each query first gathers static candidates from the relevant sectors, filters
 * them with an exact test, and then scans the moving list. Width and height are only stored and
 * reported.
 */
package com.galverio.engine;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

public class Map<T> implements MapBox {
	public static final int GRANULARITY = 256;

	private float width;
	private float height;

	private ArrayList<Body<T>> movingBodies = Lists.newArrayList();
	private HashMap<Body<T>, ArrayList<PointInt>> bodySectors = Maps.newHashMap();
	private HashMap<Integer, HashMap<Integer, HashSet<Body<T>>>> sectors = Maps.newHashMap();

	public Map(float width, float height) {
		resize(width, height);
	}

	/**
	 * With create false this returns null when the sector has no set yet; with create true it
	 * builds whichever of the inner map and the set is missing.
	 */
	private HashSet<Body<T>> getSectorContents(PointInt sectorPosition, boolean create) {
		boolean containsX = sectors.containsKey(sectorPosition.x);
		boolean containsY = false;
		if (containsX) {
			containsY = sectors.get(sectorPosition.x).containsKey(sectorPosition.y);
			if (containsY) {
				return sectors.get(sectorPosition.x).get(sectorPosition.y);
			}
		}
		if (create) {
			if (!containsX) {
				sectors.put(sectorPosition.x, new HashMap<Integer, HashSet<Body<T>>>());
			}
			if (!containsY) {
				sectors.get(sectorPosition.x).put(sectorPosition.y, new HashSet<Body<T>>());
			}
			return sectors.get(sectorPosition.x).get(sectorPosition.y);
		} else {
			return null;
		}
	}

	/**
	 * Adds every sector the box covers, with x2 and y2 as exclusive ends rounded up; a box at x
	 * 300 with width 300 gives x1 1 and x2 855/256 = 3, so columns 1 and 2.
	 */
	public void classifyBox(Box box, ArrayList<PointInt> destination) {

		int x1 = (int) (box.x / GRANULARITY);
		int y1 = (int) (box.y / GRANULARITY);
		int x2 = (int) (box.x + box.width + GRANULARITY - 1) / GRANULARITY;
		int y2 = (int) (box.y + box.height + GRANULARITY - 1) / GRANULARITY;

		for (int x = x1; x < x2; ++x) {
			for (int y = y1; y < y2; ++y) {
				destination.add(new PointInt(x, y));
			}
		}

	}

	/**
	 * The cast truncates toward zero, so x 600 falls in sector column 600/256 = 2.
	 */
	public PointInt classifyPoint(float x, float y) {
		return new PointInt((int) (x / GRANULARITY), (int) (y / GRANULARITY));
	}

	public void resize(float w, float h) {
		width = w;
		height = h;
	}

	@Override
	public float getWidth() {
	    return this.width;
	}

    @Override
    public float getHeight() {
        return this.height;
    }

	public void add(Body<T> body) {
		movingBodies.add(body);
	}

	/**
	 * Sectors are computed once from the bounding box at insertion; a body whose bounding box is
	 * null is not indexed at all.
	 */
	public void addStatic(Body<T> body) {
		ArrayList<PointInt> bodySectorList = new ArrayList<PointInt>();
		Box boundingBox = body.getBoundingBox();
		if (boundingBox != null) {
			classifyBox(boundingBox, bodySectorList);
			for (PointInt sectorPosition : bodySectorList) {
				getSectorContents(sectorPosition, true).add(body);
			}
			bodySectors.put(body, bodySectorList);
		}
	}

	/**
	 * The moving list is checked first; a body in neither structure is ignored.
	 */
	public void remove(Body<T> body) {
		if (movingBodies.remove(body)) {
			// NOP
		} else if (bodySectors.containsKey(body)) {
			for (PointInt sectorPosition : bodySectors.get(body)) {
				// Passing false is enough because addStatic created a set for every recorded
				// sector position.
				getSectorContents(sectorPosition, false).remove(body);
			}
			bodySectors.remove(body);
		} else {
			// untracked
		}
	}

	public ArrayList<Body<T>> getAt(float x, float y) {
		ArrayList<Body<T>> result = new ArrayList<Body<T>>();

		// find contained, static bodies
		Collection<Body<T>> staticBodies = getSectorContents(classifyPoint(x, y), false);
		if (staticBodies != null) {
			for (Body<T> body : staticBodies) {
				if (body.pointInside(x, y) && !result.contains(body)) {
					result.add(body);
				}
			}
		}

		// find contained, moving bodies
		for (Body<T> body : movingBodies) {
			if (body.pointInside(x, y)) {
				result.add(body);
			}
		}

		return result;
	}

	public ArrayList<Body<T>> getTouchingBox(float x, float y, float w, float h) {
		ArrayList<Body<T>> result = new ArrayList<Body<T>>();
		ArrayList<PointInt> boxSectors = new ArrayList<PointInt>();

		// add static objects touching box
		classifyBox(new Box(x, y, w, h), boxSectors);
		for (PointInt boxSector : boxSectors) {
			HashSet<Body<T>> sectorContents = getSectorContents(boxSector, false);
			if (sectorContents != null) {
				for (Body<T> body : sectorContents) {
					// A static body spanning several sectors is met once per sector, so the
					// contains check keeps it in the result only once.
					if (body.overlappingBox(x, y, w, h) && !result.contains(body)) {
						result.add(body);
					}
				}
			}
		}

		// add moving objects touching box
		for (Body<T> body : movingBodies) {
			if (body.overlappingBox(x, y, w, h)) {
				result.add(body);
			}
		}

		return result;
	}

	public ArrayList<Body<T>> getOnLine(Point a, Point b) {
		ArrayList<Body<T>> result = new ArrayList<Body<T>>();

		// find intersecting sectors
		MapBresenham mapBresenham = new MapBresenham();
		PointInt as = classifyPoint(a.x, a.y);
		PointInt bs = classifyPoint(b.x, b.y);
		// Walks the segment in sector coordinates, and the callback collects each sector it visits
		// as a candidate.
		BresenhamBold.line(as.x, as.y, bs.x, bs.y, mapBresenham);

		// collect intersecting objects (sectors)
		for (PointInt sectorPosition : mapBresenham.sectorPositions) {
			Collection<Body<T>> staticBodies = getSectorContents(sectorPosition, false);
			if (staticBodies != null) {
				for (Body<T> body : staticBodies) {
					if (bodyLineIntersecting(body, a, b) && !result.contains(body)) {
						result.add(body);
					}
				}
			}
		}

		// collect intersecting objects (moving)
		for (Body<T> body : movingBodies) {
			if (bodyLineIntersecting(body, a, b) && !result.contains(body)) {
				result.add(body);
			}
		}

		return result;
	}

	/**
	 * Box offsets are relative to the body's position; the first box that the segment crosses
	 * decides the result.
	 */
	private boolean bodyLineIntersecting(Body<T> body, Point a, Point b) {
		for (Box box : body.boxes) {
			float boxX1 = body.position.x() + box.x;
			float boxY1 = body.position.y() + box.y;
			float boxX2 = boxX1 + box.width;
			float boxY2 = boxY1 + box.height;
			if (Geometry.lineIntersectingRectangle(a.x, a.y, b.x, b.y, boxX1, boxY1, boxX2, boxY2)) {
				return true;
			}
		}
		return false;
	}


	public ArrayList<Body<T>> getInRadius(float x, float y, float radius) {
		ArrayList<Body<T>> result = new ArrayList<Body<T>>();

		// Narrows the candidates with the circle's enclosing square; for x 100, y 100 and radius
		// 50, that square starts at 50,50 and is 100 units on a side.
		ArrayList<Body<T>> bodiesToCheck = getTouchingBox(x - radius, y - radius, radius * 2, radius * 2);
		Box boxTranslated = new Box();
		for (Body<T> body : bodiesToCheck) {
			for (Box box : body.boxes) {
				boxTranslated.x = box.x + body.position.x();
				boxTranslated.y = box.y + body.position.y();
				boxTranslated.width = box.width;
				boxTranslated.height = box.height;
				if (Geometry.circleIntersectingBox(x, y, radius, boxTranslated)) {
					if (!result.contains(body)) {
						result.add(body);
					}
					// One intersecting box is enough for the body, so the remaining boxes are
					// skipped.
					break;
				}
			}

		}
		return result;
	}

	public ArrayList<Body<T>> getInsidePolygon(Polygon polygon) {
		ArrayList<Body<T>> result = new ArrayList<Body<T>>();

		Box polygonBoundingBox = polygon.box();
		ArrayList<Body<T>> bodiesToCheck = getTouchingBox(
				polygonBoundingBox.x,
				polygonBoundingBox.y,
				polygonBoundingBox.width,
				polygonBoundingBox.height
		);

		// A single point is reused; a body counts when the top-left or bottom-right corner of any
		// of its boxes lies in the polygon, and only these two corners are tested.
		Point p = new Point();
		for (Body<T> body : bodiesToCheck) {
			for (Box box : body.boxes) {
				p.x = box.x + body.position.x();
				p.y = box.y + body.position.y();
				if (polygon.contains(p)) {
					result.add(body);
					break;
				}
				p.x += box.width;
				p.y += box.height;
				if (polygon.contains(p)) {
					result.add(body);
					break;
				}
			}

		}
		return result;
	}

	public boolean isEmpty() {
		// Static membership is judged by bodySectors, so bodies rejected for a null bounding box
		// do not count.
		return (movingBodies.isEmpty() && bodySectors.keySet().isEmpty());
	}

	/**
	 * All three structures are emptied together; width and height are kept.
	 */
	public void clear() {
		movingBodies.clear();
		sectors.clear();
		bodySectors.clear();
	}

}
