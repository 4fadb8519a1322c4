/*
 * Undoable deletion of the selected decorations from a building. Execute removes them from the
 * building and the selection; undo appends them back and makes them the only selection.
 */
package com.galverio.typeraiders;

import com.galverio.edit.CommandBase;
import com.galverio.edit.Selection;

import java.util.ArrayList;

public class BuildingEditorCommandDelete extends CommandBase<BuildingDecoration, Building>
{
	// State
	private	ArrayList<BuildingDecoration> items;

	// Construction
	public BuildingEditorCommandDelete(Selection<BuildingDecoration> selection, Building building)
	{
		super(selection, building);
		// Copied, so later changes to the selection do not alter what this command removes or
		// restores.
		items = new ArrayList<BuildingDecoration>(selection.items);
	}

	// Methods
	@Override
	public void execute()
	{
		group.decorations.removeAll(items);
		selection.remove(items);
	}

	@Override
	public void undo()
	{
		group.decorations.addAll(items);
		selection.clear();
		selection.add(items);
	}
}
