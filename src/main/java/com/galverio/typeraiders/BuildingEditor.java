/*
 * Edits building layouts stored as XML under res/buildings/. It loads or creates a Building, lets
 * the user place sprite decorations by dragging thumbnails from a palette filtered per layer, and
 * select, drag, move, delete and arrange them. Each frame edit() reads keys, queues undoable
 * commands into the shared history, re-sorts decorations by layer and limits the selection to
 * layers the layer palette marks editable. It then renders the building and the selection boxes.
 * Delete and insert are separate command classes that change building.decorations and the
 * selection together. enter() must run before edit(), since it creates the palettes, selection
 * helpers and camera.
 */
package com.galverio.typeraiders;

import com.galverio.edit.CommandBatch;
import com.galverio.edit.CommandMove;
import com.galverio.edit.Editor;
import com.galverio.edit.Selection;
import com.galverio.edit.SelectionDrag;
import com.galverio.edit.SelectionMove;
import com.galverio.edit.SpriteThumbnail;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Box;
import com.galverio.engine.Cache;
import com.galverio.engine.Camera;
import com.galverio.engine.CameraOrtho;
import com.galverio.engine.Dependency;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Resources;
import com.galverio.gui.BoxDecorator;
import com.galverio.gui.BoxDecoratorSelection;
import com.galverio.gui.DragFinished;
import com.galverio.gui.GuiId;
import com.galverio.gui.LayerPalette;
import com.galverio.gui.LayerPaletteItem;
import com.galverio.gui.ListItemClicked;
import com.galverio.gui.ThumbnailPalette;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.lwjgl.input.Keyboard;
import org.simpleframework.xml.core.Persister;

public class BuildingEditor extends Editor
{
// Fields
	private ArrayList<BuildingDecorationLayer> layers;
    /**
     * Thumbnail palette; its items are replaced whenever a layer is chosen.
     */
    private ThumbnailPalette decorations;

	protected Building			building;
	/**
	 * Creates a selection box for a decoration on first lookup and reuses it in later frames.
	 */
	protected Cache<BuildingDecoration, BoxDecorator> selectionDecorators;
	protected Selection<BuildingDecoration>				selection;
    protected SelectionDrag<BuildingDecoration>			selectionDrag;
    protected SelectionMove<BuildingDecoration>			selectionMove;
	/**
	 * Toggled by Tab; when false neither palette is processed, but the building can still be
	 * edited.
	 */
	private boolean	showToolbars;
	protected LayerPalette layerPalette;
	private	Camera	camera;

// Construction
    public BuildingEditor()
    {
        // The Runnable handed to Editor switches the app back to the main menu when Editor runs
        // it.
        super(new Runnable() { public void run() { Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU); } },
              Fonts.smallWhite, Fonts.smallYellow);

		editorName = "BuildingEditor";
        // dir is joined with the editor's filename when loading and saving, e.g.
        // res/buildings/12.xml.
        dir = "res/buildings/";
        extension = ".xml";
    }

// Methods
    @Override
    public void enter(boolean groupChanged)
    {
		super.enter(groupChanged);

		layers = new ArrayList<BuildingDecorationLayer>();
		layers.add(new BuildingDecorationLayer(BuildingLayer.BALCONY,				"balcony",		true,	true, "building-balcony-[\\d]+"));
		layers.add(new BuildingDecorationLayer(BuildingLayer.WINDOW,				"window",		true,	true, "window[\\d]+"));
		layers.add(new BuildingDecorationLayer(BuildingLayer.DOOR,					"door",			true,	true, "door[\\d]+"));
		layers.add(new BuildingDecorationLayer(BuildingLayer.PLASTER,				"facade",		true,	true, "facade[\\d]+"));
		layers.add(new BuildingDecorationLayer(BuildingLayer.DAMAGE,				"damage",		true,	true, "building-damage-[\\d]+"));
		layers.add(new BuildingDecorationLayer(BuildingLayer.DECORATION_FRONT,		"extra",		true,	true, "building-extra-[\\d]+"));
		layers.add(new BuildingDecorationLayer(BuildingLayer.FOLIAGE,				"foliage",		true,	true, "building-foliage-[\\d]+"));
		layers.add(new BuildingDecorationLayer(BuildingLayer.TOP,					"top",			true,	true, "building-top-[\\d]+"));

        decorations= new ThumbnailPalette("SpriteThumbnailList", "Decorations",	Fonts.smallWhite);
		// Needs the palette created just above; fills it with the first layer's (balcony)
		// thumbnails.
		selectLayer(layers.get(0));

		selection = new Selection<BuildingDecoration>(true);
		// Every decoration gets the same kind of decorator, a BoxDecoratorSelection, whatever the
		// decoration is.
		selectionDecorators = new Cache<BuildingDecoration, BoxDecorator>()
		{
			@Override
			public BoxDecorator create(BuildingDecoration actor)
			{
				return new BoxDecoratorSelection();
			}
		};
		// The drag and move helpers are given this same selection and the editor history.
		selectionDrag = new SelectionDrag<BuildingDecoration>(selection, history);
		selectionMove = new SelectionMove<BuildingDecoration>(selection, history);

		showToolbars = true;
		camera = new CameraOrtho();
		layerPalette = new LayerPalette("BuildingEditorLayerList", "Layers", Fonts.smallWhite, Fonts.smallYellow, layers);
    }

	protected void selectLayer(BuildingDecorationLayer layer)
	{
		// Clears first so that switching layers replaces the thumbnails rather than appending to
		// them.
		decorations.list.items.clear();
		for(SpriteThumbnail thumb: layer.thumbnails())
			decorations.list.items.add(thumb);
	}
	
	protected void loadFile() throws Exception, FileNotFoundException
	{
		try(InputStream input = Resources.open(dir + filename))
		{
			building = new Persister().read(Building.class, input);
		}
		// Loaded buildings are placed at a fixed screen position of 400, 300.
		building.x = 400;
		building.y = 300;
	}
    
	@Override
    protected void newFile(String filename)
    {
		building = new Building();

		// The filename is expected to consist of a building ID
		try
		{
			// For example "12.xml" gives id 12. A name like "tower.xml" throws, is logged, and
			// leaves the new building without the 400, 300 position, because those assignments
			// come after the parse.
			building.id = Integer.valueOf(filename.replace(".xml", ""));
			building.x = 400;
			building.y = 300;
		}
		catch(NumberFormatException e)
		{
			Log.error("Error determining building ID from filename " + filename);
		}
	}

	@Override
    protected void edit()
    {
        super.edit();
		if(Input.keyboard.pressed(Keyboard.KEY_TAB))
			showToolbars = !showToolbars;

		// Only queues a command when something is selected; the command copies the selection when
		// it is created.
		if(Input.keyboard.pressed(Keyboard.KEY_DELETE) && !selection.items.isEmpty())
			history.add(new BuildingEditorCommandDelete(selection, building), true);

		if(Input.keyboard.pressed(Keyboard.KEY_W))
		{
			// Select all windows
			selection.items.clear();
			// Replaces the current selection with every decoration the window filter accepts.
			for(BuildingDecoration window: Iterables.filter(building.decorations, BuildingDecorationFilters.isWindow))
				selection.items.add(window);
		}

		// Layout moves go into history before the re-sort and before the selection update below;
		// the arrow keys are SelectionMove's.
		processArrangeColumns();

		// Runs every frame, so decorations appended by insert or undo are put back into descending
		// layer order.
		sortLayers();

		// The palettes take no input while hidden or while the quit dialog is open.
		if(showToolbars && quitDialog == null)
		{
			decorations.process(null, null, new DragFinished()
			{
				@Override
				public void run(GuiId id, float x, float y)
				{
					// The drop position and the dragged thumbnail's GuiId go to the insert
					// command, which turns them into building coordinates.
					history.add(new BuildingEditorCommandInsert(selection, building, x, y, id), true);
					Log.debug("Finished drag at " + x + ", " + y);
				}
			});
			layerPalette.process(new ListItemClicked<LayerPaletteItem>()
			{
				@Override
				public void process(LayerPaletteItem item)
				{
					// Choosing a layer swaps the thumbnails shown in the decoration palette.
					selectLayer((BuildingDecorationLayer) item);
				}
			},
			new ListItemClicked<LayerPaletteItem>()
			{
				@Override
				public void process(LayerPaletteItem item)
				{
					// Select all decorations on selected layer
					if(!Input.keyboard.isKeyDown(Keyboard.KEY_LSHIFT, Keyboard.KEY_RSHIFT))
						selection.clear();
					// The selection was cleared just above unless a Shift key is held, so Shift
					// extends it instead. The match uses the layer of the palette list's selected
					// row.
					for(BuildingDecoration d: building.decorations)
					{
						if(d.layer == layerPalette.list.items.get(layerPalette.list.selected).layer)
							selection.add(d);
					}
				}
			},
			null);
		}

		// Only decorations on layers the layer palette marks editable are passed to the selection
		// update.
		selection.update(Iterables.filter(building.decorations, new Predicate<BuildingDecoration>()
		{
			@Override
			public boolean apply(BuildingDecoration decoration)
			{
				return layerPalette.editable.accept(decoration.layer);
			}
		}), building);
		selectionDrag.process(building);
		selectionMove.process(building);

		// The box is refreshed after drag and move, so the render and the selection boxes below
		// use the moved positions.
		building.updateBox();
		building.render(camera, layerPalette.visible);
		// Selection boxes are not drawn while the quit dialog is shown.
		if(quitDialog == null)
		{
			for(BuildingDecoration selected: selection.items)
				selectionDecorators.get(selected).render(building.box(selected), 1, 1);
		}
    }

	/**
	 * Keys 1 to 5 lay out the selection as a grid with that many columns. The grid spans the range
	 * of the selected boxes' top-left corners and is recorded in history as one batch.
	 */
	private void processArrangeColumns()
	{
		// Arrange selection into multiple columns
		int numColumns = 0;
		// If several number keys are pressed in one frame, the highest one wins, because later
		// checks overwrite the earlier ones.
		if(Input.keyboard.pressed(Keyboard.KEY_1))
			numColumns = 1;
		if(Input.keyboard.pressed(Keyboard.KEY_2))
			numColumns = 2;
		if(Input.keyboard.pressed(Keyboard.KEY_3))
			numColumns = 3;
		if(Input.keyboard.pressed(Keyboard.KEY_4))
			numColumns = 4;
		if(Input.keyboard.pressed(Keyboard.KEY_5))
			numColumns = 5;
		if(numColumns > 0 && !selection.items.isEmpty())
		{
			// -1 means "not set yet"; the loop finds the minimum and maximum of box.x and box.y.
			float left = -1, right = -1, top = -1, bottom = -1;
			for(BuildingDecoration selected: selection.items)
			{
				Box box = building.box(selected);
				if(left == -1 || left > box.x)
					left = box.x;
				if(top == -1 || top > box.y)
					top = box.y;
				if(right == -1 || right < box.x)
					right = box.x;
				if(bottom == -1 || bottom < box.y)
					bottom = box.y;
			}

			// Ceiling division: 7 items in 3 columns gives (7 + 2) / 3 = 3 rows.
			final int numRows = (selection.items.size() + numColumns - 1) / numColumns;
			// Math.max(1, ...) avoids dividing by zero for a single column or row. For example,
			// left 0, right 200 and 3 columns give a spacing of 100, so the columns sit at 0, 100
			// and 200.
			float h_spacing = (right - left) / Math.max(1, numColumns - 1);
			float v_spacing = (bottom - top) / Math.max(1, numRows - 1);

			CommandBatch batch = new CommandBatch();
			int index = 0;
			for(BuildingDecoration selected: selection.items)
			{
				Box box = building.box(selected);
				// Items fill each row left to right in selection order; index 4 with 3 columns
				// lands in column 1 of row 1.
				float x = left + (index % numColumns) * h_spacing;
				float y = top + (index / numColumns) * v_spacing;
				// The move commands hold offsets from the current box position, not absolute
				// positions.
				float dx = x - box.x;
				float dy = y - box.y;
				batch.add(new CommandMove<>(selected, dx, dy));
				++index;
			}
			history.add(batch, true);
		}
	}

	private void sortLayers()
	{
		Collections.sort(building.decorations, new Comparator<BuildingDecoration>()
		{
			@Override
			public int compare(BuildingDecoration o1, BuildingDecoration o2)
			{
				// Sorts by descending layer, so for example TOP (90) comes before PLASTER (4).
				return o2.layer - o1.layer;
			}
		});
	}

	@Override
    protected void saveFile()
	{
		try
		{
			new Persister().write(building, new File(dir + filename));
			Log.info("Saved to " + filename);
			// History is marked as saved only after the write succeeds; a failure is logged and
			// leaves it unsaved.
			history.save();
		}
		catch(Exception e)
		{
			Log.info("Error saving building to " + filename, e);
		}
	}

	@Override
	protected void loadFile(String file) throws FileNotFoundException, Exception
	{
		// Reads dir plus the current filename field, then places the building at 400, 300 like the
		// no-argument loadFile.
		try(InputStream input = Resources.open(dir + filename))
		{
			building = new Persister().read(Building.class, input);
		}
		building.x = 400;
		building.y = 300;
	}
	
	/**
	 * Returns 2, the same group number as BuildingExport.
	 */
	@Override
	public int group() { return 2; }
}
