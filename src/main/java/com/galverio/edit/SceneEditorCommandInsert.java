/*
 * Undoable placement of an actor dropped from the palette. The actor is made once, in the
 * constructor, by the thumbnail's factory and placed at the drop point.
 */
package com.galverio.edit;

import com.galverio.engine.Actor;
import com.galverio.engine.Ensemble;
import com.galverio.gui.GuiId;

public class SceneEditorCommandInsert extends CommandBase<Actor, Ensemble> {

    private Actor actor;

    public SceneEditorCommandInsert(
        Selection<Actor> selection,
        Ensemble ensemble,
        float x,
        float y,
        GuiId id) {
        super(selection, ensemble);
        // When the id's owner isn't a SceneEditorPaletteThumbnail, actor stays null.
        if (id.owner instanceof SceneEditorPaletteThumbnail) {
            SceneEditorPaletteThumbnail thumbnail =
                    (SceneEditorPaletteThumbnail)id.owner;
            actor = thumbnail.get();
            actor.x = x;
            actor.y = y;
        }
    }

    /**
     * Redo adds the same actor instance again and makes it the only selection.
     */
    public void execute() {
        group.add(actor);
        selection.clear();
        selection.add(actor);
    }

    public void undo() {
        group.remove(actor);
        selection.remove(actor);
    }

}
