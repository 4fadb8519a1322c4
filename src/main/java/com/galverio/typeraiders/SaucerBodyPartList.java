/*
 * Builds a titled window containing a list of saucer body parts. The list holds the caller's
 * ArrayList rather than a copy, so it shows changes made elsewhere. process handles the list and
 * then the frame on each call, passing the click and drag callbacks through.
 */
package com.galverio.typeraiders;

import com.galverio.edit.History;
import com.galverio.engine.Box;
import com.galverio.engine.Font;
import com.galverio.gui.DragFinished;
import com.galverio.gui.GreenUiDialog;
import com.galverio.gui.GreenUiDialogContext;
import com.galverio.gui.GreenUiWindow;
import com.galverio.gui.GuiLayouts;
import com.galverio.gui.List;
import com.galverio.gui.ListContext;
import com.galverio.gui.ListDecorator;
import com.galverio.gui.ListItemClicked;

import java.util.ArrayList;

public class SaucerBodyPartList {

    private GreenUiDialogContext frame = new GreenUiDialogContext();

    public ListContext<SaucerBodyPart> list;

    private ListDecorator<SaucerBodyPart> decorator;

    public SaucerBodyPartList(String prefix, String title,
                              Font fontNormal, Font fontSelected,
                              History history, ArrayList<SaucerBodyPart> items) {

        // Frame and list boxes come from GuiLayouts.bind, keyed by the prefix and a name, with the
        // shown Box values passed in.
        frame.box = GuiLayouts.bind(prefix, "Frame", new Box(50, 50, 400, 400));
        frame.decorator = new GreenUiWindow();
        frame.font = fontNormal;
        frame.title = title;

        list = new ListContext<SaucerBodyPart>();
        list.box = GuiLayouts.bind(prefix, "Layers", new Box(100, 100, 200, 400));
        // The list is parented to the frame window.
        list.parent = frame;
        list.items = items;

        // The decorator receives the editor history along with both fonts.
        decorator = new SaucerBodyPartListDecorator(history, fontNormal, fontSelected);
    }

    public void process(ListItemClicked<SaucerBodyPart> leftClick, ListItemClicked<SaucerBodyPart> rightClick, DragFinished dragFinished) {
        List.process(list, decorator, leftClick, rightClick, dragFinished);
        GreenUiDialog.process(frame);
    }

}
