package com.galverio.engine;

import java.util.ArrayList;

// A physical body made of boxes, bound to an owner object.
public class Body<T> {
  
  // The position of the whole body.
  public Position position;
  // The list of boxes that make up the body. They are relative to the position but don't incorporate it.
  public ArrayList<Box> boxes = new ArrayList<Box>();
  // Integer representing material of the body.
  public int material;
  // The object this body is bound to.
  public T owner;

  public Body(T owner, Position position) {
    this.owner = owner;
    this.position = position;
  }

  // Returns a box that contains all boxes of the body.
  public Box getBoundingBox() {
    Box boundingBox = Geometry.getBoundingBox(boxes);
    // Null means the body has no boxes.
    if (boundingBox == null) return boundingBox;
    // Boxes are body-relative, so the body position is added to get world coordinates.
    boundingBox.x += position.x();
    boundingBox.y += position.y();
    return boundingBox;
  }
  
  // Checks if a given point is inside the body.
  public boolean pointInside(float x, float y) {
    for (Box box : boxes) {
      float r_x = box.x + position.x();
      float r_y = box.y + position.y();
      // Left and top edges are inside, right and bottom edges are not.
      if (x >= r_x && x < r_x + box.width) {
        if (y >= r_y && y < r_y + box.height) {
          return true;
        }
      }
    }
    return false;
  }

  // Checks if a rectangle overlaps any of the body's boxes.
  public boolean overlappingBox(float x, float y, float width, float height) {
    for (Box box : boxes) {
      if (Geometry.boxesOverlap(x, y, width, height, position.x() + box.x, position.y() + box.y, box.width, box.height)) 
        return true;
    }
    return false;
  }
  
}
