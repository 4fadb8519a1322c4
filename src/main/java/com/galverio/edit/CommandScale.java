/*
 * Scales Scalable items by one factor as one undoable step. execute scales every item by s.
 */
package com.galverio.edit;

import com.galverio.engine.Scalable;

import java.util.ArrayList;
import java.util.Collection;

public class CommandScale<T extends Scalable> implements Command {
    private float s;
    private ArrayList<T> originalSelection;
    public CommandScale(Collection<T> items, float s) {
        this.originalSelection = new ArrayList<T>(items);
        this.s = s;
    }
    public CommandScale(T item, float s) {
        this.originalSelection = new ArrayList<T>();
        this.originalSelection.add(item);
        this.s = s;
    }
    public void execute() {
        for (T selected : originalSelection) {
            selected.scale(s);
        }
    }
    public void undo() {
        for (T selected : originalSelection) {
            // Undo scales by the reciprocal: with s = 2, execute scales by 2 and undo by 0.5.
            selected.scale(1.0f / s);
        }
    }
}
