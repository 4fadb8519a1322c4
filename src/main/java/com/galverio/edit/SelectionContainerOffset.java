package com.galverio.edit;

import com.galverio.engine.Box;
import com.galverio.engine.Position;
import com.galverio.engine.SelectionContainer;

/**
 * Offsets the bounding box provided by the parent container and returns it.
 */
public class SelectionContainerOffset<T> implements SelectionContainer<T>
{
  private SelectionContainer<T> parent;
  private Position offset;

  public SelectionContainerOffset(SelectionContainer<T> parent, Position offset)
  {
    this.parent = parent;
    this.offset = offset;
  }

  /**
   * Shifts the parent's box in place by the offset as read at call time, so a later offset change
   * applies to the next call.
   */
  @Override
  public Box box(T t)
  {
    final Box box = parent.box(t);
    box.x += offset.x();
    box.y += offset.y();
    return box;
  }

}
