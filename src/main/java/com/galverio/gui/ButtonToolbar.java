/*
 * Builds a debugging-tools window holding buttons, each tied to a Runnable; process handles and
 * draws them and runs the action of each button activated this frame.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Font;

import java.util.ArrayList;

public class ButtonToolbar {
    private Font fontNormal;
    private Font fontActive;
    private GreenUiDialogContext toolbar;
    private ArrayList<ButtonToolbarItem> items = new ArrayList<>();
    private String group;

    public ButtonToolbar(String group, Font fontNormal, Font fontActive) {
        this.group = group;
        this.fontNormal = fontNormal;
        this.fontActive = fontActive;

        toolbar = new GreenUiDialogContext();
        toolbar.box = GuiLayouts.bind(group, "toolbar", new Box(50, 50, 400, 400));
        toolbar.decorator = new GreenUiWindow();
        toolbar.font = fontNormal;
        toolbar.title = "Debugging tools";
    }

    /**
     * The box for id is resolved through GuiLayouts under the toolbar's group, with pos passed as
     * the default.
     */
    public void add(String id, String text, Runnable run, Box pos) {
        ButtonToolbarItem ti = new ButtonToolbarItem();
        ti.run = run;
        ti.context = new ButtonContext();
        ti.context.box = GuiLayouts.bind(group, id, pos);
        ti.context.decorator = new GreenUiButtonDecorator(text, fontNormal, fontActive);
        ti.context.parent = toolbar;

        items.add(ti);
    }

    public void add(String id, String text, Runnable run) {
        // Default box stacks items 5 units apart in insertion order and lets Clickable size them
        // from the decorator; example: the third item gets y 10.
        add(id, text, run, new Box(10, items.size() * 5, -1, -1));
    }

    public void process() {
        // Actions run immediately, in insertion order, before the window itself is processed.
        for (ButtonToolbarItem i : items) {
            if (Button.process(i.context)) {
                i.run.run();
            }
        }
        GreenUiDialog.process(toolbar);
    }
}
