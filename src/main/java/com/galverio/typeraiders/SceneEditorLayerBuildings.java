/*
 * Supplies the scene editor's building palette by reading every .xml file under res/buildings/
 * into a Building with Simple XML's Persister. The list is built on the first thumbnails call and
 * cached, and later calls return it unchanged. Each entry draws and titles itself from the parsed
 * Building and hands out a fresh BuildingWrapper that refers to the building only by id.
 */
package com.galverio.typeraiders;

import com.galverio.edit.SceneEditorLayer;
import com.galverio.edit.SceneEditorPaletteThumbnail;
import com.galverio.engine.Actor;
import com.galverio.engine.Dir;
import com.galverio.engine.FilenameFilterExtension;
import com.galverio.engine.Log;
import com.galverio.engine.Resources;

import java.io.InputStream;
import java.util.ArrayList;

import org.simpleframework.xml.core.Persister;

public class SceneEditorLayerBuildings extends SceneEditorLayer {

	protected ArrayList<SceneEditorPaletteThumbnail> thumbnails;
	protected String dir = "res/buildings/";
	protected String extension = ".xml";

	public SceneEditorLayerBuildings(final boolean _show, final boolean _edit) {
		super(Layer.BUILDING, "Buildings", _show, _edit);
	}

	@Override
	public ArrayList<? extends SceneEditorPaletteThumbnail> thumbnails() {		
		if (thumbnails == null) {
			thumbnails = new ArrayList<>();
			String[] files = Dir.list(dir, new FilenameFilterExtension(this.extension));
			for (String f : files) {
		        // A file that fails to open or parse is logged and skipped, so the rest still
		        // load; try-with-resources closes the stream either way.
		        try (InputStream input = Resources.open(dir + f)) {
		            final Building building = new Persister().read(Building.class, input);
		            thumbnails.add(new SceneEditorPaletteThumbnail() {
		            	public Actor get() {
		            		final String filename = dir + building.id + extension;
		            		try {
		    		            BuildingWrapper actor = new BuildingWrapper();
		    		            actor.buildingId = building.id;		    		            
		            			return actor;
		            		} catch (Exception e) {
		            			Log.debug("Error loading building from " + filename, e);
		            			return null;
		            		}
		            	}
		            	public String title() {
		            		// Sizes are truncated to int, e.g. a width of 120.7 shows as 120.
		            		return building.title() + " " + (int) building.width + " x " + (int) building.height;
		            	}
		            	public void thumbnail(float x, float y, float w, float h, int layer) {
		            		building.thumbnail(x, y, w, h, layer);
		            	}
		            });
		        } catch (Exception e) {
		            Log.debug("Error loading building from " + f, e);
		        }				
			}
		}
		return thumbnails;
	}

}
