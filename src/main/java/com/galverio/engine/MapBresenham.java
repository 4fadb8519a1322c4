/*
 * Records each grid cell the line walk visits, in visiting order, as a sector position for Map's
 * line query.
 */
package com.galverio.engine;

import java.util.ArrayList;

/**
 * Accumulates sector positions while bresenham iterates
 */
public class MapBresenham implements BresenhamCallback {

    public ArrayList<PointInt> sectorPositions = new ArrayList<PointInt>();

    public void addPoint(int x, int y) {
        sectorPositions.add(new PointInt(x, y));
    }

}
