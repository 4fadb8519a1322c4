/*
 * Moves Moveable items by a fixed offset as one undoable step. execute moves every item by (dx,
 * dy), and undo moves them by (-dx, -dy).
 */
package com.galverio.edit;

import com.galverio.engine.Moveable;

import java.util.ArrayList;
import java.util.Collection;

public class CommandMove<T extends Moveable> implements Command {
    private float dx, dy;
    private ArrayList<T> originalSelection;
    public CommandMove(Collection<T> items, float dx, float dy) {
        // The items are copied into a new list, so later changes to the caller's collection don't
        // change which items this command moves.
        this.originalSelection = new ArrayList<T>(items);
        this.dx = dx;
        this.dy = dy;
    }
    public CommandMove(T item, float dx, float dy) {
        this.originalSelection = new ArrayList<T>();
        this.originalSelection.add(item);
        this.dx = dx;
        this.dy = dy;
    }
    public void execute() {
        for (T selected : originalSelection) {
            selected.move(dx, dy);
        }
    }
    public void undo() {
        for (T selected : originalSelection) {
            selected.move(-dx, -dy);
        }
    }
}
