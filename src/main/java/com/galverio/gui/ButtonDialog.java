/*
 * Shows a titled window, a multi-line label and a row of buttons, each box resolved through
 * GuiLayouts under the given group. process is meant to run every frame: it runs the buttons,
 * label and window, maps a click or Escape to a choice index, then discards every remaining key
 * press, key release and mouse button or wheel event.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Font;
import com.galverio.engine.Input;
import com.galverio.engine.InputEvent;

import org.lwjgl.input.Keyboard;

public class ButtonDialog {
    private GreenUiDialogContext frame = new GreenUiDialogContext();
    private ButtonContext[] buttons;
    private LabelContext label;

    public ButtonDialog(String group, String title, String text, String[] buttonList, Font fontStandard, Font fontSelected) {
        this.frame.box = GuiLayouts.bind(group, "Frame", new Box(256, 100, 512, 400));
        this.frame.decorator = new GreenUiWindow();
        this.frame.font = fontStandard;
        this.frame.title = title;

        this.label = new LabelContext();
        this.label.box = GuiLayouts.bind(group, "Label", new Box(256 + 10, 100 + 10, 450, 100));
        // Each newline in text becomes a separate label line.
        this.label.text = text.split("\n");
        this.label.font = fontStandard;
        this.label.parent = frame;

        buttons = new ButtonContext[buttonList.length];
        for (int i = 0; i < buttonList.length; i++) {
            buttons[i] = new ButtonContext();
            buttons[i].decorator = new GreenUiButtonDecorator(buttonList[i], fontStandard, fontSelected);
            // Width and height -1 let Clickable size each button from its decorator on first use;
            // default x steps 50 per button.
            buttons[i].box = GuiLayouts.bind(group, "Button" + i, new Box(256 + i * 50, 130, -1, -1));
            buttons[i].parent = frame;
        }
        Gui.cycle(buttons);
    }

    /**
     * Returns the activated button's index, choiceEscapedKey when Escape was pressed, or -1 when
     * neither happened.
     */
    public int process(int choiceEscapedKey) {
        int choice = -1;
        for (int i = 0; i < buttons.length; i++) {
            // If several buttons activate in one frame, the highest index wins.
            if (Button.process(buttons[i])) {
                choice = i;
            }
        }
        Label.process(label);
        GreenUiDialog.process(frame);

        // Escape overrides any button clicked in the same frame.
        if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
            choice = choiceEscapedKey;
        }

        // Runs after the widgets, so they see this frame's input first, while later handlers get
        // none of these event types; mouse motion is left in the queue.
        for (InputEvent e : Input.queue) {
            switch (e.type) {
                case KEY_PRESS:
                case KEY_PRESS_REPEAT:
                case KEY_RELEASE:
                case MOUSE_PRESS:
                case MOUSE_RELEASE:
                case MOUSE_WHEEL:
                    e.discard();
                    break;
            }
        }

        return choice;
    }
}
