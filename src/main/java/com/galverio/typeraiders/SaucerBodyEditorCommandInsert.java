/*
 * Undoable insertion of one part into a saucer body. execute appends it and makes it the only
 * selected part; undo removes it from both the parts list and the selection.
 */
package com.galverio.typeraiders;

import com.galverio.edit.CommandBase;
import com.galverio.edit.Selection;

public class SaucerBodyEditorCommandInsert extends CommandBase<SaucerBodyPart, SaucerBody> {
    private SaucerBodyPart part;

    public SaucerBodyEditorCommandInsert(Selection<SaucerBodyPart> selection, SaucerBody group, SaucerBodyPart part) {
        super(selection, group);
        this.part = part;
    }

    @Override
    public void execute() {
        group.parts.add(part);
        selection.clear();
        selection.add(part);
    }

    @Override
    public void undo() {
        group.parts.remove(part);
        selection.remove(part);
    }
}
