/*
 * Development toolbar with one button per tool. Most buttons switch the app to a test, editor or
 * export state; the rest run a one-off test action object. Every button gets a distinct
 * identifier, a label and an action, and is added in the order listed.
 */
package com.galverio.typeraiders;

import com.galverio.gui.ButtonToolbar;

/** Debug/testing toolbar used during development. */
public class DebugToolbar extends ButtonToolbar {
	
	public DebugToolbar() {
		// Passes the toolbar's name and the white and yellow double fonts to the base toolbar.
		super("DebugToolbar", Fonts.smallWhiteDouble, Fonts.smallYellowDouble);
		
		// Scene tests for destroying a saucer or a building, each switching to its own app state.
		add("buttonTestSaucerDestroy", "Test Scene: Destroy Saucer", new SetAppState(AppStates.SCENE_TEST_SAUCER_DESTROY));
		add("buttonTestBuildingDestroy", "Test Scene: Destroy Building", new SetAppState(AppStates.SCENE_TEST_BUILDING_DESTROY));
		add("buttonGuiTest", "GUI Test", new SetAppState(AppStates.GUI_TEST));
		// Load/save buttons take action objects directly, so pressing them runs a test in place
		// instead of changing state.
		add("buttonLoadSaveBuildings", "Load/save buildings", new TestLoadSaveBuildings());
		add("buttonQuit", "Quit", new SetAppState(AppStates.QUIT));
		// Editors for buildings and scenes, reached through app-state switches like the tests.
		add("buttonBuildingEditor", "Building editor", new SetAppState(AppStates.BUILDING_EDITOR));
		add("buttonSceneEditor", "Scene editor", new SetAppState(AppStates.SCENE_EDITOR));
		add("buttonSaucerGraphics", "Saucer graphics", new SetAppState(AppStates.SCENE_TEST_SAUCER_GRAPHICS));
		add("buttonLoadSaveScenes", "Load/save scenes", new TestLoadSaveScenes());
		add("buttonLoadSaveCampaign", "Load/save campaign", new TestLoadSaveCampaign());
		add("buttonCurtainTest", "Curtain test", new SetAppState(AppStates.CURTAIN_TEST));
		add("buttonShadeTest", "Shade test", new SetAppState(AppStates.SHADE_TEST));
		add("buttonScoreTest", "ScoreBoard test", new SetAppState(AppStates.SCORE_BOARD_TEST));
		add("buttonSequencerTest", "Sequencer test", new SetAppState(AppStates.SEQUENCER_TEST));
		add("buttonSpriteHotspotEditor", "Sprite hotspot editor", new SetAppState(AppStates.SPRITE_HOTSPOT_EDITOR));
		add("buttonBoxDecoratorTest", "Box decorator test", new SetAppState(AppStates.BOX_DECORATOR_TEST));
		add("buttonSaucerBodyEditor", "Saucer body editor", new SetAppState(AppStates.SAUCER_BODY_EDITOR));
		add("buttonTestParticles", "Test particles", new SetAppState(AppStates.PARTICLE_TEST));
		add("buttonSoundTest", "Sound test", new SetAppState(AppStates.SOUND_TEST));
		add("buttonMusicPlay1", "Music test", new SetAppState(AppStates.MUSIC_TEST));
		add("buttonTestWords", "Test words", new SetAppState(AppStates.WORD_TEST));
		// Console error and newspaper names, like the load/save buttons, run their own actions
		// rather than switching state.
		add("buttonTestConsoleError", "Console error", new TestConsoleError());
		add("buttonTestNewspaperNames", "Newspaper names", new TestNewspaperNames());
		add("buttonTestNewspaper", "Newspaper", new SetAppState(AppStates.NEWSPAPER_TEST));
		add("buttonTestSoundPanning", "Sound panning", new SetAppState(AppStates.SOUND_PANNING_TEST));
		// Export buttons switch to states dedicated to exporting buildings and scenes.
		add("buttonExportBuildings", "Export buildings", new SetAppState(AppStates.EXPORT_BUILDINGS));
		add("buttonExportScenes", "Export scenes", new SetAppState(AppStates.EXPORT_SCENES));
	}

}
