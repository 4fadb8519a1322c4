/*
 * Contract for undoable edit actions that History stores and replays.
 */
package com.galverio.edit;

public interface Command {
    public void execute();
    public void undo();
}
