package com.galverio.edit;

import com.galverio.engine.Box;
import com.galverio.engine.SelectionContainer;

/**
 * Same as SelectionContainer, but simply ensures that bounding boxes won't
 * be smaller then a specific size.
 */
public class SelectionContainerEnlarge<T> implements SelectionContainer<T>
{
  private SelectionContainer<T> parent;
  private float minw;
  private float minh;

  public SelectionContainerEnlarge(final SelectionContainer<T> parent, float minw, float minh)
  {
    this.parent = parent;
    this.minw = minw;
    this.minh = minh;
  }

  /**
   * Mutates the box returned by the parent; a 4x2 box with min 8x8 becomes 8x8 with the same x and
   * y, so it grows right and down.
   */
  @Override
  public Box box(T t)
  {
    final Box box = parent.box(t);
    box.width = Math.max(box.width, minw);
    box.height = Math.max(box.height, minh);
    return box;
  }

}
