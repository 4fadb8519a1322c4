/*
 * Undoable insertion of one decoration dropped from the palette. The constructor builds it once
 * from the thumbnail's sprite and layer; execute adds it and makes it the only selection, and undo
 * removes it from the building and the selection.
 */
package com.galverio.typeraiders;

import com.galverio.edit.CommandBase;
import com.galverio.edit.Selection;
import com.galverio.gui.GuiId;

public class BuildingEditorCommandInsert extends CommandBase<BuildingDecoration, Building>
{
	// State
	private	BuildingDecoration decoration;

	// Construction
	public BuildingEditorCommandInsert(Selection<BuildingDecoration> selection, Building building, float x, float y, GuiId id)
	{
		super(selection, building);

		// The owner of the drag id must be a BuildingEditorPaletteThumbnail, or this cast throws.
		BuildingEditorPaletteThumbnail thumbnail = (BuildingEditorPaletteThumbnail) id.owner;
		decoration = new BuildingDecoration();
		decoration.layer = thumbnail.layer;
		// Converts the screen drop point to building-local coordinates: drop x 450, building.x 400
		// and boxX -20 give 30.
		decoration.x = x - building.x + building.boxX;
		decoration.y = y - building.y + building.boxY;
		decoration.spriteName = thumbnail.spriteName;
		decoration.commit();
	}

	// Methods
	@Override
	public void execute()
	{
		group.decorations.add(decoration);
		selection.clear();
		selection.add(decoration);
	}

	@Override
	public void undo()
	{
		group.decorations.remove(decoration);
		selection.remove(decoration);
	}
}
