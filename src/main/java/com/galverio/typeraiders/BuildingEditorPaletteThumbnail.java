/*
 * Sprite thumbnail that also carries the layer number given to decorations inserted from it.
 */
package com.galverio.typeraiders;

import com.galverio.edit.SpriteThumbnail;

public class BuildingEditorPaletteThumbnail extends SpriteThumbnail
{
	public int layer;

	public BuildingEditorPaletteThumbnail(String spriteName, int layer)
	{
		super(spriteName);
		this.layer = layer;
	}
}
