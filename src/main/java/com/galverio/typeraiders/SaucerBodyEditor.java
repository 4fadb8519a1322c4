/*
 * Runs an interactive editor for saucer bodies stored as XML under res/saucers/. Loading or
 * creating a file goes through setBody, which wraps the body in a camera-offset selection
 * container and builds the part list. Each edit frame reads hotkeys, re-sorts parts by layer, and
 * runs the sprite palette and part list. It then updates selection and dragging against the
 * container, draws the body at the camera point and outlines the selected parts. Part inserts,
 * deletes and moves, hotspot moves and rotation speed changes are added to the shared history as
 * commands.
 */
package com.galverio.typeraiders;

import com.galverio.edit.Command;
import com.galverio.edit.CommandMove;
import com.galverio.edit.Editor;
import com.galverio.edit.EditorArrows;
import com.galverio.edit.Selection;
import com.galverio.edit.SelectionContainerEnlarge;
import com.galverio.edit.SelectionContainerOffset;
import com.galverio.edit.SelectionDrag;
import com.galverio.edit.SpriteThumbnail;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Cache;
import com.galverio.engine.Color;
import com.galverio.engine.Dependency;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Point;
import com.galverio.engine.Position;
import com.galverio.engine.Realtime;
import com.galverio.engine.Renderer;
import com.galverio.engine.Resources;
import com.galverio.engine.SelectionContainer;
import com.galverio.engine.Sprites;
import com.galverio.gui.BoxDecorator;
import com.galverio.gui.BoxDecoratorSelection;
import com.galverio.gui.DragFinished;
import com.galverio.gui.GuiId;
import com.galverio.gui.ListItemClicked;
import com.galverio.gui.ThumbnailPalette;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;

import org.lwjgl.input.Keyboard;
import org.simpleframework.xml.core.Persister;

public class SaucerBodyEditor extends Editor {

    protected SaucerBody body;

    /**
     * Body wrapped for hit-testing in screen space. It is assigned only in setBody, so it is null
     * until a file is loaded or created.
     */
    protected SelectionContainer<SaucerBodyPart> container;

    protected Cache<SaucerBodyPart, BoxDecorator> selectionDecorators;

    protected SelectionDrag<SaucerBodyPart> selectionDrag;

    protected Selection<SaucerBodyPart> selection;

    /**
     * Screen point where the body origin is drawn, initially the renderer centre. The container
     * offset and the palette drop handler both use it to convert between screen and body
     * coordinates.
     */
    protected float cameraX = Renderer.width() / 2;

    protected float cameraY = Renderer.height() / 2;

    protected ThumbnailPalette decorations;

    protected boolean showToolbars;

    private EditorArrows arrows;

    private SaucerBodyPartList partList;

    protected ImmutableList<String> tileSpriteNames;

    /**
     * Takes the first item from the selection iterator. The selection must not be empty, because
     * next() on an empty iterator throws NoSuchElementException.
     */
    protected SaucerBodyPart singleSelectedPart() {
        return selection.items.iterator().next();
    }

    public SaucerBodyEditor() {
        // Runnable handed to the Editor base class; when run, it switches the app state to the
        // main menu.
        super(new Runnable() {
            @Override
            public void run() {
                Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
            }
        }, Fonts.smallWhite, Fonts.smallYellow);

        editorName = "SaucerBodyEditor";
        dir = "res/saucers/";
        extension = ".xml";
    }

    @Override
    public int group() {
        return 2;
    }

    @Override
    public void enter(boolean async) {
        super.enter(async);

        selection = new Selection<SaucerBodyPart>(false);

        selectionDecorators = new Cache<SaucerBodyPart, BoxDecorator>() {
            @Override
            public BoxDecorator create(SaucerBodyPart item) {
                return new BoxDecoratorSelection();
            }
        };
        selectionDrag = new SelectionDrag<SaucerBodyPart>(selection, history);

        decorations = new ThumbnailPalette("SpriteThumbnailList", "Part sprites", Fonts.smallWhite);
        // Only sprites whose names start with saucer_body_ are offered in the palette.
        // tileSpriteNames is built with the same filter.
        for (String spriteName : Sprites.list()) {
            if (spriteName.startsWith("saucer_body_")) {
                decorations.list.items.add(new SpriteThumbnail(spriteName));
            }
        }

        tileSpriteNames = ImmutableList.copyOf(Iterables.filter(Sprites.list(), new Predicate<String>() {
            @Override
            public boolean apply(String item) {
                return item.startsWith("saucer_body_");
            }
        }));

        showToolbars = true;
    }

    protected void setBody(SaucerBody body) {
        this.body = body;
        // Parts are hit-tested through two wrappers: an enlargement given 16 and 16, then an
        // offset that reads cameraX and cameraY on each call. Boxes therefore follow the camera
        // without rebuilding the container.
        SelectionContainer<SaucerBodyPart> enlarge = new SelectionContainerEnlarge(body, 16, 16);
        SelectionContainer<SaucerBodyPart> offset = new SelectionContainerOffset(enlarge, new Position() {
            @Override
            public float x() {
                return cameraX;
            }

            @Override
            public float y() {
                return cameraY;
            }
        });
        container = offset;

        // The list is given body.parts itself, so inserts, deletes and the per-frame sort all show
        // up in it.
        partList = new SaucerBodyPartList("SaucerBodyPartList", "Parts", Fonts.smallWhiteDouble, Fonts.smallYellowDouble, history, body.parts);
    }

    protected void loadFile() throws Exception, FileNotFoundException {
        // Simple XML calls SaucerBodyPart.commit for each part it reads, and setBody then rebuilds
        // the container and part list. Try-with-resources closes the stream even if parsing fails.
        try (InputStream input = Resources.open(dir + filename)) {
            setBody(new Persister().read(SaucerBody.class, input));
        }
    }

    @Override
    protected void newFile(String filename) {
        setBody(new SaucerBody());
    }

    @Override
    protected void edit() {
        super.edit();

        // Tab hides or shows the palette and part list; while they are hidden, neither is
        // processed.
        if (Input.keyboard.pressed(Keyboard.KEY_TAB)) {
            showToolbars = !showToolbars;
        }

        // Delete removes all selected parts in one command; nothing is added to history when the
        // selection is empty.
        if (Input.keyboard.pressed(Keyboard.KEY_DELETE)) {
            if (!selection.items.isEmpty()) {
                history.add(new SaucerBodyEditorCommandDelete(selection, body), true);
            }
        }

        processArrowKeys();
        processBodyHotspotKeys();
        processPropertyKeys();

        // Sorting runs every frame before selection and drawing. A part dropped from the palette
        // later in this frame is put in order by the next frame's sort.
        sortLayers();

        if (showToolbars) {
            decorations.process(null, null, new DragFinished() {
                @Override
                public void run(GuiId item, float x, float y) {
                    SpriteThumbnail thumbnail = (SpriteThumbnail) item.owner;
                    SaucerBodyPart part = new SaucerBodyPart();
                    part.spriteName = thumbnail.spriteName;
                    // commit builds the Sprite, which Persister would otherwise do after reading;
                    // render and box both need it.
                    part.commit();
                    // Sprites named saucer_body_main_ go to layer 0 and all others to layer 1.
                    if (part.spriteName.startsWith("saucer_body_main_")) {
                        part.layer = 0;
                    } else {
                        part.layer = 1;
                    }
                    // Converts the drop point to body coordinates: a mouse x of 500 with cameraX
                    // 400 gives part.x 100.
                    part.x = Input.mouse.x() - cameraX;
                    part.y = Input.mouse.y() - cameraY;
                    history.add(new SaucerBodyEditorCommandInsert(selection, body, part), true);
                }
            });
            partList.process(new ListItemClicked<SaucerBodyPart>() {
                @Override
                public void process(SaucerBodyPart item) {
                    // Clicking a list entry replaces the selection with that single part.
                    selection.clear();
                    selection.add(item);
                }
            }, null, null);
        }

        selection.update(body.parts, container);

        selectionDrag.process(container);

        // The body is drawn at the camera point with scale 1 and opaque white, and Realtime.now()
        // drives the part rotation.
        body.render(new Point(cameraX, cameraY), 1, new Color(1, 1, 1, 1), Realtime.now());

        arrows.process();

        if (quitDialog == null) {
            for (SaucerBodyPart part : selection.items) {
                selectionDecorators.get(part).render(container.box(part), 1, 1);
            }
        }
    }

    @Override
    public void load() {
        // arrows is created only here, and edit calls arrows.process, so load must run before the
        // first edit.
        arrows = new EditorArrows();
    }

    protected void processPropertyKeys() {
        boolean shift = Input.keyboard.isKeyDown(Keyboard.KEY_LSHIFT, Keyboard.KEY_RSHIFT);
        if (Input.keyboard.pressed(Keyboard.KEY_P)) {
            // P adds 1 to rotationSpeed and Shift+P subtracts 1, with undo applying the opposite
            // delta. For example, 2 becomes 3, and undo returns it to 2.
            final float delta = shift ? -1 : 1;
            history.add(new Command() {
                @Override
                public void undo() {
                    body.rotationSpeed -= delta;
                    Log.info("Rotation speed: " + body.rotationSpeed);
                }

                @Override
                public void execute() {
                    body.rotationSpeed += delta;
                    Log.info("Rotation speed: " + body.rotationSpeed);
                }
            }, true);
        }
    }

    protected void processBodyHotspotKeys() {
        boolean shift = Input.keyboard.isKeyDown(Keyboard.KEY_LSHIFT, Keyboard.KEY_RSHIFT);

        // X and Y shift the body hotspot by one unit, negatively when Shift is held, so Shift+X
        // from x 0 gives -1.
        if (Input.keyboard.pressed(Keyboard.KEY_X)) {
            moveHotspot(shift ? -1 : 1, 0);
        }

        if (Input.keyboard.pressed(Keyboard.KEY_Y)) {
            moveHotspot(0, shift ? -1 : 1);
        }
    }

    protected void processArrowKeys() {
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

    /**
     * Moves every selected part as one command; an empty selection adds nothing to history.
     */
    protected void moveSelection(float dx, float dy) {
        if (!selection.items.isEmpty()) {
            history.add(new CommandMove(selection.items, dx, dy), true);
        }
    }

    protected void moveHotspot(float dx, float dy) {
        history.add(new CommandMove(body, dx, dy), true);
    }

    private void sortLayers() {
        Collections.sort(body.parts, new Comparator<SaucerBodyPart>() {
            @Override
            public int compare(SaucerBodyPart o1, SaucerBodyPart o2) {
                // Orders parts by descending layer, so a layer-1 part comes before a layer-0 part.
                // Collections.sort is stable, so parts on the same layer keep their relative
                // order.
                return o2.layer - o1.layer;
            }
        });
    }

    @Override
    protected void saveFile() {
        // Failures are logged rather than thrown, and history.save runs only after the write
        // succeeds.
        try {
            new Persister().write(body, new File(dir + filename));
            Log.info("Saved to " + filename);

            history.save();
        } catch (Exception e) {
            Log.error("Error saving map to " + filename, e);
        }
    }

    @Override
    protected void loadFile(String file) throws FileNotFoundException, Exception {
        // Same read as loadFile(); the path comes from the dir and filename fields.
        try (InputStream input = Resources.open(dir + filename)) {
            setBody(new Persister().read(SaucerBody.class, input));
        }
    }
}
