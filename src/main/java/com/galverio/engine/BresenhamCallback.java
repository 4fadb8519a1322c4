/*
 * Receives each cell produced by a line walk, with the row passed before the column.
 */
package com.galverio.engine;

public interface BresenhamCallback {
  void addPoint(int y, int x);
}
