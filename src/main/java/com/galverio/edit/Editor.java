/*
 * Drives a file-based editing session as an application state. enter rebuilds the history,
 * dialogs, guides and background. process then dispatches on state each frame, from a new-or-load
 * choice, through a file picker or a new-filename prompt, into editing. Subclasses set editorName,
 * dir and extension before enter runs, and they supply loadFile, newFile and saveFile. While
 * editing, History.modified decides whether Escape quits at once or first opens a save prompt.
 */
package com.galverio.edit;

import com.galverio.engine.AppState;
import com.galverio.engine.Color;
import com.galverio.engine.Font;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.gui.ButtonDialog;
import com.galverio.gui.FileSelectDialog;
import com.google.common.base.Function;
import com.google.common.collect.Iterators;
import org.lwjgl.input.Keyboard;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;

public abstract class Editor implements AppState {

    /**
     * The session starts in state 0, the first dialog moves it to 1 or 2, and it reaches 3 once a
     * file is loaded or created.
     */
    protected static final int STATE_NEW_OR_LOAD_DIALOG = 0,
        STATE_LOAD_DIALOG = 1,
        STATE_NEW_DIALOG = 2,
        STATE_EDITOR = 3;

    /**
     * dir is joined to filenames by plain concatenation, so it needs its trailing separator, as in
     * res/scenes/. editorName prefixes every dialog id.
     */
    protected String editorName, dir, extension, filename;
    protected int state;

    private Guides guides;
    public History history;
    protected ButtonDialog quitDialog;
    protected ButtonDialog newOrLoadDialog;
    protected FileSelectDialog fileSelectDialog;
    protected NewFileDialog newFileDialog;
    /**
     * Endless iterator over the background grays; each next call advances one step and wraps
     * around.
     */
    private Iterator<Color> backgroundColors;
    private EditorBackground background;
    protected Font standardWhite, standardYellow;
    /**
     * Run to leave the editor: on Cancel in the first dialog, on Escape in the new-file prompt,
     * and on quitting from editing.
     */
    protected Runnable quit;
    
    public Editor(Runnable quit, Font standardWhite, Font standardYellow)
    {
    	this.quit = quit;
    	this.standardWhite = standardWhite;
    	this.standardYellow = standardYellow;
    }

    public void enter(boolean groupChanged) {
        // Everything is rebuilt on each entry, so the history and unsaved state of an earlier
        // session are dropped.
        state = STATE_NEW_OR_LOAD_DIALOG;
        history = new History();
        quitDialog = null;
        newOrLoadDialog = new ButtonDialog(
            editorName + "NewOrLoad",
            editorName,
            "Load or create new?",
            new String[]{"Create new", "Load", "Cancel"},
            standardWhite,
            standardYellow);
        fileSelectDialog = new FileSelectDialog(
            editorName + "Load",
            "Load",
            dir,
            extension,
            standardWhite,
            standardYellow);
        // The input box starts out holding the extension text, which is .xml for SceneEditor.
        newFileDialog = new NewFileDialog(
            editorName + "New",
            "New",
            "Enter a new filename",
            extension,
            new Function<String, Boolean>() {
                public Boolean apply(String name) {
                    // Rejects a name whose file already exists under dir, so the prompt refuses a
                    // name that is already taken.
                    return !new File(dir + name).exists();
                }
            },
            standardWhite,
            standardYellow);
        guides = new Guides();
        background = new EditorBackground();
        background.enable();
        // Six grays run from black to white. The first next call below sets black, and after six
        // presses of B the background is black again.
        backgroundColors = Iterators.cycle(new Color[] {
                new Color(0.0f, 0.0f, 0.0f, 1.0f),
                new Color(0.2f, 0.2f, 0.2f, 1.0f),
                new Color(0.4f, 0.4f, 0.4f, 1.0f),
                new Color(0.6f, 0.6f, 0.6f, 1.0f),
                new Color(0.8f, 0.8f, 0.8f, 1.0f),
                new Color(1.0f, 1.0f, 1.0f, 1.0f),
        });
        background.color(backgroundColors.next());
    }

    public void leave(boolean groupChanged) {};

    public void process() {
        switch (state) {
            case STATE_NEW_OR_LOAD_DIALOG:
                // The result follows the button order: Create new, Load, or Cancel, which leaves
                // the editor.
                switch (newOrLoadDialog.process(2)) {
                    case 0:
                        state = STATE_NEW_DIALOG;
                        break;
                    case 1:
                        state = STATE_LOAD_DIALOG;
                        break;
                    case 2:
                        quit.run();
                        break;
                }
                break;
            case STATE_LOAD_DIALOG:
                loadDialog();
                break;
            case STATE_NEW_DIALOG:
                newDialog();
                break;
            case STATE_EDITOR:
                edit();
                break;
        }
    }

    private void loadDialog() {
        // Once process returns true, a chosen file is loaded; a null selection goes back to the
        // first dialog.
        if (fileSelectDialog.process()) {
            if (fileSelectDialog.selected != null) {
                filename = fileSelectDialog.selected;
                try {
                    loadFile(dir + filename);
                    state = STATE_EDITOR;
                } catch (Exception e) {
                    Log.info("Error loading " + dir + filename, e);
                }
            }
            else {
                state = STATE_NEW_OR_LOAD_DIALOG;
            }
        }
    }

    protected abstract void loadFile(String filename) throws FileNotFoundException, Exception;
    
    protected abstract void newFile(String filename);
    
    protected abstract void saveFile();

    private void newDialog() {
        // 0 means the prompt is still open and 1 means a name passed the validator. 2 is the
        // Escape result passed in, and it quits the editor rather than going back to the first
        // dialog.
        switch (newFileDialog.process(2)) {
            case 0:
                break;
            case 1:
                filename = newFileDialog.input.value;
                state = STATE_EDITOR;
                newFile(filename);
                break;
            case 2:
                quit.run();
        }
    }

    protected void edit() {
        if (quitDialog != null) {
            // The quit dialog result 0 saves then quits (the dialog stays when the save fails), 1
            // discards, 2 cancels and closes the dialog.
            switch (quitDialog.process(2)) {
                case 0:
                    saveFile();
                    // SceneEditor's saveFile calls history.save only after the write succeeds, so
                    // a failed save leaves modified true.
                    if (!history.modified())
                        quit.run();
                    break;
                case 1:
                    quit.run();
                    break;
                case 2:
                    quitDialog = null;
                    break;
            }
        }
        // Undo keys and the other keys below are still handled while the quit prompt is open.
        HistoryKeys.process(history);
        if (Input.keyboard.pressed(Keyboard.KEY_B)) {
            background.color(backgroundColors.next());
        }
        background.render();
        if (Input.keyboard.pressed(Keyboard.KEY_F2)) {
            saveFile();
        }
        // isKeyDown shows the guides only while G is held, unlike the single-press keys around it.
        if (Input.keyboard.isKeyDown(Keyboard.KEY_G)) {
            guides.render();
        }
        // With no unsaved changes Escape quits at once. Otherwise a new save prompt replaces any
        // prompt already open.
        if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
            if (history.modified()) {
                quitDialog = new ButtonDialog(
                editorName + "Save",
                "Save",
                "You have unsaved changes, save?",
                new String[]{"Save", "Discard", "Cancel"},
                standardWhite,
                standardYellow);
            }
            else {
                quit.run();
            }
        }
    }

    public void load() {};

}
