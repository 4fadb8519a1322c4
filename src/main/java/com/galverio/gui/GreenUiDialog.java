package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Geometry;
import com.galverio.engine.Input;
import com.galverio.engine.LayerUi;
import com.galverio.engine.SpriteBase;

public class GreenUiDialog {

  /**
   * Handles one frame of a decorated dialog: editor handling, then mouse focus, then drawing the
   * title, the header bar and the frame. Focus logic runs only when GuiEditor did not take the
   * frame. It makes the dialog hot when the mouse moves or clicks inside its box, and no child
   * already holds hot.
   */
  public static void process(GreenUiDialogContext context) {
    boolean processed = GuiEditor.process(context);
    if (!processed) {
      // Skipping this while a child is hot keeps the dialog from taking hot back from its own
      // widgets.
      if (context.allowFocus && !childrenHot(context) && (Input.mouse.moved() || Input.mouse.clicked())) {
        if (Geometry.pointInBox(Input.mouse.x(), Input.mouse.y(), context.box())) {
          if (!Gui.isHot(context.id)) {
            Gui.makeHot(context.id);
          }
        } else if (context.strictFocus) {
          if (Gui.isHot(context.id)) {
            Gui.makeHot(null);
          }
        }
      }
    }
    
    Box box = context.box();
    
    // Centres the title using its width measured at scale 1, then draws it 4 units above the box
    // top.
    final float w = context.font.width(context.title, 1, 1);
    final float x = box.x + (box.width - w) / 2;
    context.font.draw(context.title, x, box.y - 4, LayerUi.UI_WINDOW_LABEL, context.scale, 1, 0);
    
    SpriteBase header = GuiSetup.spriteFactory.create("greenui-window-header");
    header.position.x = box.x - 3;
    header.position.y = box.y - 4;
    // Stretches the header to the box width plus 3 units on each side. For example, a header
    // sprite 10 wide over a 94-wide box gives (94 + 6) / 10 = 10.
    header.scaleHorizontal = (box.width + 6) / header.width(0);
    header.scaleVertical = 1;
    header.layer = LayerUi.UI_WINDOW_DECORATION;
    header.render();
    
    context.decorator.render(context.box(), 1, context.scale);
  }
  
  /**
   * True as soon as any listed child id is hot. An empty child list gives false.
   */
  public static boolean childrenHot(GreenUiDialogContext context) {
    for (GuiId guiId : context.children) {
      if (Gui.isHot(guiId)) {
        return true;
      }
    }
    return false;
  }

  /**
   * True as soon as any listed child id is active. An empty child list gives false.
   */
  public static boolean childrenActive(GreenUiDialogContext context) {
    for (GuiId guiId : context.children) {
      if (Gui.isActive(guiId)) {
        return true;
      }
    }
    return false;
  }
}
