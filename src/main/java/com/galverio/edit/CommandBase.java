/*
 * Base for commands that keep the shared Selection and the group they change.
 */
package com.galverio.edit;

public abstract class CommandBase<Item, Group> implements Command {
    protected Group group;
    protected Selection<Item> selection;
    public CommandBase(Selection<Item> selection, Group group) {
        this.selection = selection;
        this.group = group;
    }
}
