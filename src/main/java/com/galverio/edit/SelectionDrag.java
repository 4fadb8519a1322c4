package com.galverio.edit;

import com.galverio.engine.Box;
import com.galverio.engine.Geometry;
import com.galverio.engine.Point;
import com.galverio.engine.Selectable;
import com.galverio.engine.SelectionContainer;
import com.galverio.engine.Transform;
import com.galverio.gui.DragFinished;
import com.galverio.gui.Draggable;
import com.galverio.gui.Gui;
import com.galverio.gui.GuiId;
import com.google.common.base.Function;

/**
 * Selection drag moves all of the items in the selection by dragging them.
 *
 * This only works if there are selections, so some event (like mouse click) is supposed
 * to create initial selection (through Selection class).
 */
public class SelectionDrag<T extends Selectable>
{
  protected Selection<T> selection;
  protected History history;
  protected Point dragOrigin;

  public SelectionDrag(final Selection<T> selection, final History history)
  {
    this.selection = selection;
    this.history = history;
  }

  /**
   * Does nothing when the bounding box is null, which the caller relies on when nothing is
   * selected.
   */
  public void process(final SelectionContainer<T> container)
  {
    final Box box = Geometry.getBoundingBox(Transform.transform(selection.items, new Function<T, Box>() {
      @Override
      public Box apply(T t)
      {
        return container.box(t);
      }
    }));
    if (box == null) {
      return;
    }
    final float x = box.x;
    final float y = box.y;
    // Draggable moves box directly; dragOrigin records where a new drag starts so the finished
    // callback can log the total move as one undoable step. It is set before Draggable runs, as a
    // press and a release in one frame start and finish the drag within that call.
    if (!Gui.isActive(new GuiId(selection, 0))) {
      dragOrigin = new Point(x, y);
    }
    Draggable.process(new GuiId(selection, 0), box, new DragFinished() {
      @Override
      public void run(GuiId id, float x, float y)
      {
        history.add(new CommandMove<T>(selection.items, box.x - dragOrigin.x, box.y - dragOrigin.y), false);
      }
    });
    // Applies only this frame's delta; the move is recorded once on finish with false, unlike key
    // moves.
    final float dx = box.x - x;
    final float dy = box.y - y;
    for (final T selected : selection.items) {
      selected.move(dx, dy);
    }
  }

}
