/*
 * Modal prompt for a new filename, built from a frame, a label and an input box. The caller polls
 * process each frame. It returns 0 while the prompt is open, 1 once submitted text passes the
 * validator, and the given esc value when Escape is pressed. A rejected submission is logged and
 * focus returns to the input so it can be corrected. Keyboard and mouse events are discarded after
 * each call so that the editor behind the prompt ignores them.
 */
package com.galverio.edit;

import com.galverio.engine.Box;
import com.galverio.engine.Font;
import com.galverio.engine.Input;
import com.galverio.engine.InputEvent;
import com.galverio.engine.Log;
import com.galverio.gui.GreenUiDialog;
import com.galverio.gui.GreenUiDialogContext;
import com.galverio.gui.GreenUiInputBoxDecorator;
import com.galverio.gui.GreenUiWindow;
import com.galverio.gui.Gui;
import com.galverio.gui.GuiLayouts;
import com.galverio.gui.InputBox;
import com.galverio.gui.InputBoxContext;
import com.galverio.gui.Label;
import com.galverio.gui.LabelContext;
import com.google.common.base.Function;
import org.lwjgl.input.Keyboard;

public class NewFileDialog {

    private GreenUiDialogContext frame;
    /**
     * Public so that the caller can read the accepted name from input.value.
     */
    public InputBoxContext input;
    private LabelContext label;
    /**
     * Returns true when the entered text is acceptable; Editor passes one that rejects names of
     * existing files.
     */
    private Function<String, Boolean> validator;

    public NewFileDialog(
        String id,
        String title,
        String text,
        String value,
        Function<String, Boolean> validator,
        Font fontStandard,
        Font fontSelected) {
        this.validator = validator;
        frame = new GreenUiDialogContext();
        // Each box is bound through GuiLayouts under the dialog id and a part name, with these
        // boxes as defaults.
        frame.box = GuiLayouts.bind(id, "Frame", new Box(256, 100, 512, 400));
        frame.decorator = new GreenUiWindow();
        frame.font = fontStandard;
        frame.title = title;
        label = new LabelContext();
        label.box = GuiLayouts.bind(id, "Label", new Box(266, 110, 450, 100));
        // Label text is split on newlines, one entry per displayed line.
        label.text = text.split("\n");
        label.font = fontStandard;
        label.parent = frame;
        input = new InputBoxContext();
        input.decorator = new GreenUiInputBoxDecorator(fontStandard, fontSelected);
        input.box = GuiLayouts.bind(id, "Input", new Box(306, 130, -1, -1));
        input.parent = frame;
        input.value = value;
    }

    public int process(int esc) {
        int result = 0;
        // The validator runs only on a frame when the input box reports a submission.
        if (InputBox.process(input)) {
            if (validator.apply(input.value)) {
                result = 1;
            }
            else {
                Log.info("Error, check your input. Duplicate filename?");
                Gui.makeActive(input.id);
            }
        }
        Label.process(label);
        GreenUiDialog.process(frame);
        // Escape is read before the events are discarded below, and its result replaces a 1
        // accepted on the same frame.
        if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
            result = esc;
        }
        // The dialog is modal: swallow keyboard and mouse events
        for (InputEvent event : Input.queue) {
            switch (event.type) {
                case KEY_PRESS:
                case KEY_PRESS_REPEAT:
                case KEY_RELEASE:
                case MOUSE_PRESS:
                case MOUSE_RELEASE:
                case MOUSE_WHEEL:
                    event.discard();
                    break;
            }
        }
        return result;
    }

}
