/*
 * Undoable removal of the selected actors. execute removes them from the ensemble and the
 * selection; undo restores them and makes them the whole selection.
 */
package com.galverio.edit;

import com.galverio.engine.Actor;
import com.galverio.engine.Ensemble;

import java.util.ArrayList;

public class SceneEditorCommandDelete extends CommandBase<Actor, Ensemble> {

    private ArrayList<Actor> items;

    public SceneEditorCommandDelete(Selection<Actor> selection, Ensemble ensemble) {
        super(selection, ensemble);
        // Copied at construction, so undo and redo act on the same actors even if the selection
        // changes later.
        items = new ArrayList<Actor>(selection.items);
    }

    public void execute() {
        group.remove(items);
        selection.remove(items);
    }

    public void undo() {
        group.add(items);
        selection.clear();
        selection.add(items);
    }

}
