package com.galverio.edit;

import java.util.ArrayList;

/**
 * Linear undo stack; lastExecuted indexes the newest applied command, -1 if none, and lastSaved
 * marks the saved point, below -1 once it can't be reached.
 */
public class History {
    
    private ArrayList<Command> history;
    private int lastExecuted;
    private int lastSaved;
    
    public History() {
        history = new ArrayList<Command>();
        lastExecuted = -1;
        lastSaved = -1;
    }
    
    public void clear() {
        history.clear();
        lastExecuted = -1;
        lastSaved = -1;
    }
    
    public void save() {
        lastSaved = lastExecuted;
    }
    
    public boolean modified() {
        // The document counts as modified whenever the current position differs from the saved
        // one.
        return !(lastSaved == lastExecuted);
    }
    
    /**
     * Dropping the oldest entries shifts both indices down so they still point at the same
     * commands. Only applied commands are dropped, as the undone ones build on them; a save
     * before a dropped command can't be reached again.
     */
    public void limit(int numCommands) {
        while (history.size() > numCommands && lastExecuted >= 0) {
            history.remove(0);
            if (lastExecuted >= 0) {
                lastExecuted--;
            }
            if (lastSaved >= -1) {
                lastSaved--;
            }
        }
    }
    
    public void add(Command command, boolean execute) {
        // Adding after an undo discards the redo tail; the saved point may lie in that tail, so it
        // is invalidated, with a mark that no position has.
        if (lastExecuted + 1 < history.size()) {
            int numCommandsToRemove = history.size() - (lastExecuted + 1);
            for (int i = 0; i < numCommandsToRemove; i++) {
                history.remove(lastExecuted + 1);
            }
            lastSaved = -2;
        }
        if (execute) {
            command.execute();
        }
        history.add(command);
        lastExecuted = history.size() - 1;
    }
    
    public void revert() {
        // Undoes everything, newest first, back to the empty state.
        while (lastExecuted >= 0) {
            history.get(lastExecuted).undo();
            lastExecuted--;
        }
    }
    
    public void undo() {
        if (lastExecuted >= 0 && history.size() > 0) {
            history.get(lastExecuted).undo();
            lastExecuted--;
        }
    }
    
    public void redo() {
        if (lastExecuted + 1 < history.size()) {
            history.get(lastExecuted + 1).execute();
            lastExecuted++;
        }
    }
    
}
