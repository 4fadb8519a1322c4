package com.galverio.edit;

import com.galverio.engine.Input;
import com.galverio.engine.Scalable;
import com.galverio.engine.SelectionContainer;
import org.lwjgl.input.Keyboard;

/**
 * Selection scale scales all of the items in the selection.
 *
 * This only works if there are selections, so some event (like mouse click) is supposed
 * to create initial selection (through Selection class).
 */
public class SelectionScale<T extends Scalable>
{
  protected Selection<T> selection;
  protected History history;
  protected float step;

  public SelectionScale(final Selection<T> selection, final History history, float step)
  {
    this.selection = selection;
    this.history = history;
    this.step = step;
  }

  public void process(final SelectionContainer<T> container)
  {
    if (Input.keyboard.pressed(Keyboard.KEY_S)) {
      boolean shift = Input.keyboard.isKeyDown(Keyboard.KEY_LSHIFT, Keyboard.KEY_RSHIFT);
      // Step 0.1 gives factor 1.1 for S and 0.9 for Shift+S. These are not inverses, so a grow
      // followed by a shrink leaves 0.99.
      scale(1.0f + step * (shift ? -1 : 1));
    }
  }

  private void scale(float s)
  {
    history.add(new CommandScale<T>(selection.items, s), true);
  }
}
