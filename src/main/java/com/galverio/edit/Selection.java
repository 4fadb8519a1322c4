/*
 * Keeps a set of selected items and changes it only in flush, which applies the queued clear,
 * removals and additions in that order. Callers queue changes through add, remove and clear;
 * update turns each left mouse press in the input queue into such requests, hit-testing items
 * through the container's boxes, and then flushes. A ctrl-click toggles the first item under the
 * cursor, a plain click on a selected item keeps the selection as it is, and any other click
 * selects the first item hit or, if none, empties the selection.
 */
package com.galverio.edit;

import com.galverio.engine.Box;
import com.galverio.engine.Geometry;
import com.galverio.engine.Input;
import com.galverio.engine.InputEvent;
import com.galverio.engine.InputEventType;
import com.galverio.engine.MouseButton;
import com.galverio.engine.SelectionContainer;
import org.lwjgl.input.Keyboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class Selection<T>
{
  public HashSet<T> items;

  /**
   * Queued requests; items is left untouched until flush applies them.
   */
  private ArrayList<T> add;
  private ArrayList<T> remove;
  private boolean clear;
  private boolean multi;

  public Selection(final boolean multi)
  {
    this.add = new ArrayList<T>();
    this.remove = new ArrayList<T>();
    this.items = new HashSet<T>();
    this.multi = multi;
  }

  public void add(final Collection<T> c)
  {
    add.addAll(c);
  }

  public void remove(final Collection<T> c)
  {
    remove.addAll(c);
  }

  public void add(final T t)
  {
    add.add(t);
  }

  public void remove(final T t)
  {
    remove.add(t);
  }

  public void clear()
  {
    clear = true;
  }

  public void update(final Iterable<T> all, final SelectionContainer<T> container)
  {
    final boolean ctrl = Input.keyboard.isKeyDown(Keyboard.KEY_LCONTROL, Keyboard.KEY_RCONTROL);
    for (InputEvent event : Input.queue) {
      if (event.type != InputEventType.MOUSE_PRESS) {
        continue;
      }
      if (event.button != MouseButton.LEFT) {
        continue;
      }

      if (ctrl) {
        for (T item : all) {
          final Box box = container.box(item);
          if (Geometry.pointInBox(event.x, event.y, box)) {
            if (!items.contains(item)) {
              add(item);
              break;
            } else {
              remove(item);
              break;
            }
          }
        }
      } else {
        boolean continueSelection = false;
        // items is not updated until flush, so every press in one queue is tested against the
        // selection as it stood when update began.
        for (T item : items) {
          final Box box = container.box(item);
          if (Geometry.pointInBox(event.x, event.y, box)) {
            continueSelection = true;
            break;
          }
        }
        if (!continueSelection) {
          boolean selection = false;
          for (T item : all) {
            final Box box = container.box(item);
            if (Geometry.pointInBox(event.x, event.y, box)) {
              // Setting clear along with the add makes flush empty the set before adding, so this
              // click replaces the selection rather than extending it.
              clear = true;
              add(item);
              selection = true;
              break;
            }
          }
          if (!selection) {
            clear = true;
          }
        }
      }
    }
    flush();
  }

  public void flush()
  {
    // Removals come after the clear and before additions, so an item both removed and added in one
    // flush ends up selected.
    if (clear) {
      items.clear();
      clear = false;
    }
    this.items.removeAll(remove);
    remove.clear();
    if (add.size() > 0) {
      if (multi) {
        items.addAll(add);
      } else {
        // Single-select mode keeps only the last queued item: queued adds a, b, c leave items as
        // {c}.
        items.clear();
        items.add(add.get(add.size()-1));
      }
      add.clear();
    }
  }
}
