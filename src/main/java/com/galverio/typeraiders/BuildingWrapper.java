/*
 * Stores a building in level XML as just its id and position. wrap() copies those from the wrapped
 * Building. unwrap() reloads res/buildings/<id>.xml, applies the saved position and the BUILDING
 * layer, and binds the result.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Log;
import com.galverio.engine.Resources;
import com.galverio.engine.WrappingActor;

import java.io.InputStream;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

@Root(name="Building")
public class BuildingWrapper extends WrappingActor
{
	@Attribute(name="BuildingId", required=false)
	public	int		buildingId;

// Methods
	@Override
	protected void wrap()
	{
		Building building = (Building) wrapped;
		buildingId 			= building.id;
		x					= building.x;
		y					= building.y;
	}

	@Override
	protected void unwrap()
	{
		// For example, id 12 reads res/buildings/12.xml; a failed load is only logged and nothing
		// is bound.
		try (InputStream input = Resources.open("res/buildings/" + buildingId + ".xml"))
		{
			Building building = new Persister().read(Building.class, input);
			building.x = x;
			building.y = y;
			building.layer = Layer.BUILDING;
			width = building.width;
			height = building.height;
			bind(building);
		}
		catch (Exception e)
		{
			Log.debug("Error loading building", e);
		}
		width = 0;
		height = 0;
	}
}
