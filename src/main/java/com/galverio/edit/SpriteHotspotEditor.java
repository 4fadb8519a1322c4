/*
 * Lets the user pick a sprite and shift its current frame, whose hotspot is logged after each key
 * move, by arrow keys or by dragging, with undo through History and saving to an XML file. load
 * must run before process, as it builds the sprite select dialog and the arrows that process uses;
 * enter resets the state to the load dialog and starts a fresh history. Each editor frame runs the
 * quit dialog, history keys, arrow moves, dragging and F2 saving, then centres and draws the
 * sprite. Every move becomes a CommandMove in the history, whose modified flag drives the
 * unsaved-changes prompt on Escape.
 */
package com.galverio.edit;

import com.galverio.engine.AppState;
import com.galverio.engine.Box;
import com.galverio.engine.Font;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Point;
import com.galverio.engine.Renderer;
import com.galverio.engine.Sprite;
import com.galverio.engine.SpriteFrame;
import com.galverio.engine.Sprites;
import com.galverio.gui.ButtonDialog;
import com.galverio.gui.DragFinished;
import com.galverio.gui.Draggable;
import com.galverio.gui.Gui;
import com.galverio.gui.GuiId;
import com.galverio.gui.SpriteSelectDialog;
import org.lwjgl.input.Keyboard;

/**
 * Sprite hotspot editor allowing user to edit location of the hotspot of the sprite.
 */
public class SpriteHotspotEditor implements AppState
{
  private static final int STATE_LOAD_DIALOG = 1;
  private static final int STATE_EDITOR = 2;
  /**
   * Set to the load dialog by enter and by Escape without unsaved changes, and to the editor once
   * a sprite is chosen.
   */
  private int state;

  private EditorArrows arrows;
  protected History history;

  private Sprite sprite;
  /**
   * save builds the path as dir + spriteName + extension, so sprite "hero" is written to
   * res/sprites/hero.xml.
   */
  private String dir = "res/sprites/";
  private String extension = ".xml";
  private String spriteName;

  private ButtonDialog quitDialog;
  private SpriteSelectDialog spriteSelectDialog;

  protected Font standardWhite;
  protected Font standardYellow;
  protected Point dragOrigin;
  protected Runnable quit;

  public SpriteHotspotEditor(Runnable quit, Font standardWhite, Font standardYellow)
  {
    this.quit = quit;
    this.standardWhite = standardWhite;
    this.standardYellow = standardYellow;
  }

  @Override
  public int group()
  {
    return 2;
  }

  @Override
  public void enter(boolean groupChanged)
  {
    // A new History starts unmodified, so Escape right after loading goes straight back to the
    // load dialog.
    state = STATE_LOAD_DIALOG;
    history = new History();
    quitDialog = null;
  }

  @Override
  public void leave(boolean groupChanged)
  {
  }

  @Override
  public void process()
  {
    switch (state) {
    case STATE_LOAD_DIALOG:
      processLoadDialog();
      break;
    case STATE_EDITOR:
      edit();
      break;
    }
  }

  private void processLoadDialog()
  {
    // A finished dialog with no selection counts as a cancel and leaves the editor through quit.
    if (spriteSelectDialog.process()) {
      if (spriteSelectDialog.selected != null) {
        spriteName = spriteSelectDialog.selected;
        sprite = new Sprite(spriteName);
        sprite.layer = 0;
        state = STATE_EDITOR;
      } else {
        quit.run();
      }
    }
  }

  private void edit()
  {
    // The rest of the frame still runs while the dialog is open.
    if (quitDialog != null) {
      processQuitDialog();
    }
    HistoryKeys.process(history);
    processArrowKeys();
    processDrag();

    if (Input.keyboard.pressed(Keyboard.KEY_F2)) {
      save();
    }
    if (Input.keyboard.pressed(Keyboard.KEY_F2)) {
      save();
    }
    arrows.process();
    // Recentred every frame; processDrag adds this position to the sprite's box to get the
    // on-screen box.
    sprite.position.x = Renderer.width() / 2;
    sprite.position.y = Renderer.height() / 2;
    sprite.render();

    if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) {
      if (history.modified()) {
        quitDialog = new ButtonDialog("SpriteEditorSave", "Save",
            "You have unsaved changes, save?",
            new String[] { "Save", "Discard", "Cancel" },
            standardWhite, standardYellow);
      } else {
        state = STATE_LOAD_DIALOG;
      }
    }
  }

  protected void processDrag()
  {
    final SpriteFrame frame = sprite.definition.frames.get(sprite.frame());
    // The box is offset by the sprite's position so Draggable hit-tests and moves it in screen
    // coordinates.
    final Box box = sprite.box();
    box.x += sprite.position.x;
    box.y += sprite.position.y;
    final float x = box.x;
    final float y = box.y;
    // dragOrigin is where a drag starts; it is set before Draggable runs, as a press and a release
    // in one frame start and finish the drag within that call.
    if (!Gui.isActive(new GuiId(sprite, 0))) {
      dragOrigin = new Point(x, y);
    }
    Draggable.process(new GuiId(sprite, 0), box, new DragFinished() {
      @Override
      public void run(GuiId id, float x, float y)
      {
        Log.debug("Added drag move to history " + (box.x - dragOrigin.x) + ", " + (box.y - dragOrigin.y));
        // Passes false because the frame has already been moved step by step below, while
        // moveSelection passes true and moves nothing itself.
        history.add(new CommandMove<SpriteFrame>(frame, box.x - dragOrigin.x, box.y - dragOrigin.y), false);
      }
    });

    // Applies only this frame's part of the drag: a box moved from x 100 to 103 shifts the frame
    // by 3.
    frame.move(box.x - x, box.y - y);
  }

  protected void processQuitDialog()
  {
    // Button indexes follow the dialog's array: 0 saves then quits (the dialog stays when the
    // save fails), 1 discards and quits, 2 cancels.
    switch (quitDialog.process(2)) {
    case 0:
      save();
      // A successful save marks the history saved, so quitting happens only when the file was
      // written.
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

  protected void processArrowKeys()
  {
    // Each arrow press is its own undoable one-pixel step.
    if (Input.keyboard.pressed(Keyboard.KEY_UP)) {
      moveSelection(0, -1);
    }
    if (Input.keyboard.pressed(Keyboard.KEY_DOWN)) {
      moveSelection(0, 1);
    }
    if (Input.keyboard.pressed(Keyboard.KEY_LEFT)) {
      moveSelection(-1, 0);
    }
    if (Input.keyboard.pressed(Keyboard.KEY_RIGHT)) {
      moveSelection(1, 0);
    }
  }

  protected void moveSelection(float dx, float dy)
  {
    // Records the move in the history, then logs the frame's hotspot.
    history.add(new CommandMove<SpriteFrame>(sprite.definition.frames.get(sprite.frame()), dx, dy), true);
    Log.info("Hotspot: " + sprite.definition.frames.get(sprite.frame()).hotspotx + ", " + sprite.definition.frames.get(sprite.frame()).hotspoty);
  }

  private void save()
  {
    String filename = dir + spriteName + extension;
    try {
      // Sprites.save logs its own failure and answers false.
      if (!Sprites.save(sprite.definition, filename))
        return;
      Log.info("Saved to " + filename);
      history.save();
    } catch (Exception e) {
      Log.error("Error saving sprite to " + filename, e);
    }
  }

  @Override
  public void load()
  {
    // process uses both objects, so this has to run before the first process call.
    spriteSelectDialog = new SpriteSelectDialog("SpriteHotspotEditorLoad", "Load sprite", standardWhite, standardYellow);
    arrows = new EditorArrows();
  }
}
