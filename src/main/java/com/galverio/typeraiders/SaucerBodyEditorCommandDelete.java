/*
 * Undoable deletion of the selected saucer body parts. The constructor copies the selection.
 * execute removes those parts from the body and the selection, and undo appends them to the end of
 * the parts list and reselects them.
 */
package com.galverio.typeraiders;

import com.galverio.edit.CommandBase;
import com.galverio.edit.Selection;

import java.util.ArrayList;

public class SaucerBodyEditorCommandDelete extends CommandBase<SaucerBodyPart, SaucerBody> {

    private ArrayList<SaucerBodyPart> items;

    public SaucerBodyEditorCommandDelete(Selection<SaucerBodyPart> selection, SaucerBody group) {
        super(selection, group);
        items = new ArrayList<SaucerBodyPart>(selection.items);
    }

    @Override
    public void execute() {
        group.parts.removeAll(items);
        selection.remove(items);
    }

    @Override
    public void undo() {
        group.parts.addAll(items);
        selection.clear();
        selection.add(items);
    }
}
