/*
 * Scene editor built on Editor that keeps scenes as XML files under res/scenes/ and reads and
 * writes them with the Simple XML Persister. enter builds a Stage, a Selection, and drag, move and
 * scale helpers that share the selection and the history, plus thumbnail and layer palettes. Each
 * edit frame runs the base editing and then adds deletes and palette drops to the history as
 * commands. It then sorts the actors by layer, refreshes the selection from editable layers,
 * applies the selection tools, commits and renders, and finally outlines the selected actors.
 */
package com.galverio.edit;

import com.galverio.engine.Actor;
import com.galverio.engine.Cache;
import com.galverio.engine.Font;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Resources;
import com.galverio.engine.Scene;
import com.galverio.engine.Stage;
import com.galverio.gui.BoxDecorator;
import com.galverio.gui.BoxDecoratorSelection;
import com.galverio.gui.DragFinished;
import com.galverio.gui.GuiId;
import com.galverio.gui.LayerPalette;
import com.galverio.gui.LayerPaletteItem;
import com.galverio.gui.ListItemClicked;
import com.galverio.gui.Thumbnail;
import com.galverio.gui.ThumbnailPalette;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;

import org.lwjgl.input.Keyboard;
import org.simpleframework.xml.core.Persister;

public abstract class SceneEditor extends Editor {

    protected Stage stage;

    protected Cache<Actor, BoxDecorator> selectionDecorators;
    protected Selection<Actor> selection;
    protected SelectionDrag<Actor> selectionDrag;
    protected SelectionMove<Actor> selectionMove;
    protected SelectionScale<Actor> selectionScale;
    protected LayerPalette layerPalette;
    protected ArrayList<SceneEditorLayer> layers;
    protected boolean showToolbars;
    protected ThumbnailPalette thumbnailPalette;

    public SceneEditor(
    		Runnable quit,
            Font standardWhite,
            Font standardYellow,
            Iterable<SceneEditorLayer> layers) {
        super(quit, standardWhite, standardYellow);
        // Set here, before enter, because Editor.enter reads them for dialog ids and the file
        // picker.
        editorName = "SceneEditor";
        dir = "res/scenes/";
        extension = ".xml";
        // The layers are copied into a list that the layer palette is built from on each enter.
        this.layers = Lists.newArrayList(layers);
    }

    public void enter(boolean groupChanged) {
        // super.enter must run first, because it creates the new History that the drag, move and
        // scale helpers receive below.
        super.enter(groupChanged);
        thumbnailPalette = new ThumbnailPalette(
                "ThumbnailList",
                "Palette",
                standardWhite);
        selection = new Selection<Actor>(true);
        // create builds a BoxDecoratorSelection for an actor; at the end of edit, get fetches one
        // for each selected actor to draw its outline.
        selectionDecorators = new Cache<Actor, BoxDecorator>() {
            public BoxDecorator create(Actor key) {
                return new BoxDecoratorSelection();
            }
        };
        selectionDrag = new SelectionDrag<Actor>(selection, history);
        selectionMove = new SelectionMove<Actor>(selection, history);
        selectionScale = new SelectionScale<Actor>(selection, history, 0.1f);
        stage = new Stage();
        showToolbars = true;
        layerPalette = new LayerPalette(
                "SceneEditorPalette",
                "Layers",
                standardWhite,
                standardYellow,
                layers);
    }

    @Override
    protected void loadFile(String filename) throws FileNotFoundException, Exception {
        Scene scene;
        // Reads dir plus the filename field, which loadDialog sets just before calling. The stream
        // is closed by try-with-resources, and any read or parse error goes up to loadDialog,
        // which logs it.
        try (InputStream input = Resources.open(dir + this.filename)) {
            scene = new Persister().read(
                Scene.class,
                input);
        }
        for (Actor element : scene.elements) {
            stage.ensemble.add(element);
        }
        // All loaded actors are added first and then committed once, the same add-then-commit
        // order that edit follows every frame.
        stage.ensemble.commit();
    }

    @Override
    protected void newFile(String filename) {
        stage.clear();
    }

    protected void selectLayer(SceneEditorLayer layer) {
        // The thumbnail list is replaced rather than extended, so only the chosen layer's
        // thumbnails show.
        thumbnailPalette.list.items.clear();
        for (Thumbnail thumbnail : layer.thumbnails()) {
            thumbnailPalette.list.items.add(thumbnail);
        }
    }

    protected void edit() {
        super.edit();
        if (Input.keyboard.pressed(Keyboard.KEY_TAB)) {
            showToolbars = !showToolbars;
        }

        // Skipping an empty selection keeps a no-op command out of the history, which would
        // otherwise count as an unsaved change.
        if (Input.keyboard.pressed(Keyboard.KEY_DELETE) && !selection.items.isEmpty()) {
            history.add(new SceneEditorCommandDelete(
                    selection,
                    stage.ensemble), true);
        }
        // The palettes take input only while the toolbars are shown and no quit prompt is open.
        if (showToolbars && quitDialog == null) {
            thumbnailPalette.process(null, null, new DragFinished() {
                public void run(GuiId id, float x, float y) {
                    // The dropped thumbnail's id and the drop point build an insert command, which
                    // runs at once.
                    history.add(new SceneEditorCommandInsert(
                            selection,
                            stage.ensemble,
                            x, y,
                            id), true);
                    Log.debug("Finished drag at " + x + ", " + y);
                }
            });
            layerPalette.process(
                new ListItemClicked<LayerPaletteItem>() {
                    public void process(LayerPaletteItem item) {
                        // Choosing a layer fills the thumbnail palette with that layer's
                        // thumbnails.
                        selectLayer((SceneEditorLayer)item);
                    }
                },
                new ListItemClicked<LayerPaletteItem>() {
                    public void process(LayerPaletteItem item) {
                        // Without Shift, the actors of the palette's selected layer replace the
                        // selection; with Shift they are added to it.
                        if (!Input.keyboard.isKeyDown(Keyboard.KEY_LSHIFT, Keyboard.KEY_RSHIFT)) {
                            selection.clear();
                        }
                        for (Actor actor : stage.ensemble) {
                            if (actor.layer == layerPalette.list.items.get(
                                    layerPalette.list.selected).layer) {
                                selection.add(actor);
                            }
                        }
                    }
                },
                null);
        }
        // Sorting, the selection update, the three selection tools, commit and render run every
        // frame in this order, whether or not the toolbars are shown.
        sortLayers();
        // Only actors on layers that the palette marks editable are offered for selection, and the
        // full ensemble is passed as well.
        selection.update(Iterables.filter(
                stage.ensemble,
                new Predicate<Actor>() {
                    public boolean apply(Actor actor) {
                        return layerPalette.editable.accept(actor.layer);
                    }
                }),
               stage.ensemble);
        selectionDrag.process(stage.ensemble);
        selectionMove.process(stage.ensemble);
        selectionScale.process(stage.ensemble);
        stage.ensemble.commit();
        stage.ensemble.render();
        // Selection outlines are drawn after the scene and are hidden while the quit prompt is
        // open.
        if (quitDialog == null) {
            for (Actor actor : selection.items) {
                selectionDecorators.get(actor).render(
                        stage.ensemble.box(actor),
                        1.0f,
                        1.0f);
            }
        }
    }

    private void sortLayers() {
        stage.ensemble.sort(new Comparator<Actor>() {
            public int compare(Actor o1, Actor o2) {
                // Sorts by layer, highest first: actors on layers 1, 3, 2 end up in the order 3,
                // 2, 1.
                return o2.layer - o1.layer;
            }
        });
    }

    protected void saveFile() {
        try {
            stage.ensemble.save();
            Scene scene = new Scene();
            // The written scene holds the ensemble's persistent actors, which are read after
            // ensemble.save.
            for (Actor actor : stage.ensemble.persistent) {
                scene.elements.add(actor);
            }
            new Persister().write(scene, new File(dir + filename));
            Log.info("Saved to " + filename);
            // history.save is reached only when the write succeeds. On any exception the error is
            // logged and the history stays modified, which keeps Editor's quit prompt open.
            history.save();
        }
        catch (Exception e) {
            Log.error("Error saving scene to " + filename, e);
        }
    }

}
