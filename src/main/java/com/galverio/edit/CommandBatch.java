package com.galverio.edit;

import java.util.ArrayList;

/**
 * Commands that are done and undone as one.
 */
public class CommandBatch implements Command {
    private ArrayList<Command> commands = new ArrayList<Command>();

    public void add(Command command) {
        commands.add(command);
    }

    public void execute() {
        // In the order added, so undo() in reverse finds each command's own result in place.
        for (Command command : commands) {
            command.execute();
        }
    }

    /**
     * Undoes the commands in reverse order.
     */
    public void undo() {
        for (int i = commands.size() - 1; i >= 0; i--) {
            commands.get(i).undo();
        }
    }
}
