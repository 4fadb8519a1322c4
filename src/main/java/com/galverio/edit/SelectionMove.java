package com.galverio.edit;

import com.galverio.engine.Input;
import com.galverio.engine.Moveable;
import com.galverio.engine.SelectionContainer;
import org.lwjgl.input.Keyboard;

/**
 * Selection move moves all of the items in the selection when arrow keys
 * are pressed.
 *
 * This only works if there are selections, so some event (like mouse click) is supposed
 * to create initial selection (through Selection class).
 */
public class SelectionMove<T extends Moveable>
{
  protected Selection<T> selection;
  protected History history;

  public SelectionMove(final Selection<T> selection, final History history)
  {
    this.selection = selection;
    this.history = history;
  }

  /**
   * Shift makes each arrow step 10 units instead of 1; every press is its own history command.
   */
  public void process(final SelectionContainer<T> container)
  {
    boolean shift = Input.keyboard.isKeyDown(Keyboard.KEY_LSHIFT, Keyboard.KEY_RSHIFT);
    int d = shift ? 10 : 1;
    if (Input.keyboard.pressed(Keyboard.KEY_LEFT)) {
      move(-d, 0);
    }
    if (Input.keyboard.pressed(Keyboard.KEY_RIGHT)) {
      move(d, 0);
    }
    if (Input.keyboard.pressed(Keyboard.KEY_UP)) {
      move(0, -d);
    }
    if (Input.keyboard.pressed(Keyboard.KEY_DOWN)) {
      move(0, d);
    }
  }

  private void move(int dx, int dy)
  {
    history.add(new CommandMove<T>(selection.items, dx, dy), true);
  }
}
