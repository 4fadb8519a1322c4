/*
 * Configures the shared scene editor for this game with a fixed list of palette layers, two fonts
 * and a state that returns to the main menu. On top of the base editing, it keeps a level counter
 * that the + and - keys adjust. It recomputes building shadows after loading a file and on every
 * edit call, because each building's shadows are computed from the full set of buildings.
 */
package com.galverio.typeraiders;

import com.galverio.edit.SceneEditor;
import com.galverio.edit.SceneEditorLayer;
import com.galverio.edit.SceneEditorPropFactory;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.google.common.collect.ImmutableList;

import java.io.FileNotFoundException;

import org.lwjgl.input.Keyboard;

public class SceneEditorTr extends SceneEditor {
	
	private int level = 0;

	/**
	 * trLayers is declared below, but as a static field it is initialised when the class loads,
	 * before this constructor runs.
	 */
	public SceneEditorTr() {
		super(new SetAppState(AppStates.MAIN_MENU), Fonts.smallWhite, Fonts.smallYellow, trLayers);
	}

	protected void initializeLayers() {
	}

	@Override
	public int group() {
		return 2;
	}
	
	/**
	 * Static, so these layers and the thumbnail lists they cache are shared by every editor
	 * instance. The two cloud layers use the same sprite pattern and differ in their layer and in
	 * the layer passed to their factory. Buildings come last and use their own XML-based palette.
	 */
	private static final ImmutableList<SceneEditorLayer> trLayers =
		ImmutableList.of(
			new SceneEditorLayerSprites(
				Layer.SKY, 
				"Sky", 
				true, 
				true, 
				"sky[\\d]+",
				new SkyThumbnailFactory()),
			new SceneEditorLayerSprites(
				Layer.BACKDROP_BACK,
				"Backdrop back",
				true, 
				true, 
				"backdropback_.*",
				new SceneEditorPropFactory(Layer.BACKDROP_BACK)),
			new SceneEditorLayerSprites(
				Layer.BACKDROP,
				"Backdrop",
				true, 
				true, 
				"backdrop_[\\d]+",
				new SceneEditorPropFactory(Layer.BACKDROP)),
			new SceneEditorLayerSprites(
				Layer.BACKDROP_FRONT,
				"Blinking lights",
				true, 
				true, 
				"blinking_light_[\\d]+",
				new BlinkingLightThumbnailFactory()),
			new SceneEditorLayerSprites(
				Layer.BACKDROP_BUILDINGS_BACK,
				"Backdrop buildings back",
				true, 
				true, 
				"backdrop_buildings_back_[\\d]+",
				new SceneEditorPropFactory(Layer.BACKDROP_BUILDINGS_BACK)),
			new SceneEditorLayerSprites(
				Layer.BACKDROP_BUILDINGS_FRONT,
				"Backdrop buildings front",
				true, 
				true, 
				"backdrop_buildings_front_[\\d]+",
				new SceneEditorPropFactory(Layer.BACKDROP_BUILDINGS_FRONT)),
			new SceneEditorLayerSprites(
				Layer.CLOUD_BACK,
				"Cloud back",
				true, 
				true, 
				"cloud[\\d]+",
				new CloudFactory(Layer.CLOUD_BACK)),
			new SceneEditorLayerSprites(
				Layer.CLOUD_FRONT,
				"Cloud front",
				true, 
				true, 
				"cloud[\\d]+",
				new CloudFactory(Layer.CLOUD_FRONT)),
			new SceneEditorLayerSprites(
				Layer.ROAD,
				"Road", 
				true, 
				true, 
				"road_[\\d]+",
				new SceneEditorPropFactory(Layer.ROAD)),
			new SceneEditorLayerSprites(
				Layer.ROAD_SURFACE,
				"Road surface", 
				true, 
				true, 
				"roadsurface_.*",
				new SceneEditorPropFactory(Layer.ROAD_SURFACE)),
			new SceneEditorLayerSprites(
				Layer.ROAD_SHADOW,
				"Road shadow", 
				true, 
				true, 
				"roadshadow_.*",
				new SceneEditorPropFactory(Layer.ROAD_SHADOW)),
			new SceneEditorLayerSprites(
				Layer.ROAD_DECORATION,
				"Road decoration",
				true, 
				true, 
				"roaddecoration_.*",
				new SceneEditorPropFactory(Layer.ROAD_DECORATION)),
			new SceneEditorLayerSprites(
				Layer.TREE_TRUNK,
				"Tree trunk",
				true, 
				true, 
				"treetrunk_.*",
				new SceneEditorPropFactory(Layer.TREE_TRUNK)),
			new SceneEditorLayerSprites(
				Layer.TREE_TOP,
				"Tree top",
				true, 
				true, 
				"treetop_.*",
				new SceneEditorPropFactory(Layer.TREE_TOP)),
			new SceneEditorLayerSprites(
				Layer.TREE_BOTTOM,
				"Tree bottom",
				true, 
				true, 
				"treebottom_.*",
				new SceneEditorPropFactory(Layer.TREE_BOTTOM)),
			new SceneEditorLayerBuildings(
				true, 
				true));
	
	@Override
	protected void loadFile(String filename) throws FileNotFoundException, Exception {		
		super.loadFile(filename);
		// Recomputed after the load so the shadows reflect the buildings just placed.
		updateBuildingShadows();
	}

	@Override
	protected void edit() {
		super.edit();
		if (Input.keyboard.pressed(Keyboard.KEY_ADD)) {
			level++;
			Log.info("Level: " + level);
		}
		if (Input.keyboard.pressed(Keyboard.KEY_SUBTRACT)) {
			// The level never drops below 0; both keys log the resulting value.
			if (level > 0) {
				level--;
			}
			Log.info("Level: " + level);
		}
		if (Input.keyboard.pressed(Keyboard.KEY_E)) {
			Log.info("Exporting scene as plist...");
		}
		// Runs on every edit call, so buildings moved or added this frame get current shadows.
		updateBuildingShadows();
	}

	protected void updateBuildingShadows() {
		// Each building receives the whole set, so the cost grows with the square of the building
		// count.
		Iterable<Building> buildings = stage.ensemble.filter(Building.class);
		for (Building b : buildings) {
			b.updateShadows(buildings);
		}
	}

}
