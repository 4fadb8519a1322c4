package com.galverio.typeraiders;

import com.galverio.edit.SpriteHotspotEditor;
import com.galverio.engine.AppState;

/**
 * The game's app states. initialize() creates them once the display, renderer, texture atlas and
 * fonts are set up; CUTSCENE is set by whoever starts a cutscene.
 */
public class AppStates {

	/**
	 * All null until initialize(); CUTSCENE stays null until a cutscene is started.
	 */
	public static AppState
		MAIN_MENU,
		LEVEL_SELECT,
		PLAYING,
		PAUSED,
		MISSION_COMPLETED,
		MISSION_FAILED,
		CREDITS,
		QUIT,
		CUTSCENE,
		BUILDING_EDITOR,
		SCENE_EDITOR,
		SAUCER_BODY_EDITOR,
		SPRITE_HOTSPOT_EDITOR,
		EXPORT_BUILDINGS,
		EXPORT_SCENES,
		SCENE_TEST_SAUCER_DESTROY,
		SCENE_TEST_BUILDING_DESTROY,
		SCENE_TEST_SAUCER_GRAPHICS,
		GUI_TEST,
		CURTAIN_TEST,
		SHADE_TEST,
		SCORE_BOARD_TEST,
		SEQUENCER_TEST,
		BOX_DECORATOR_TEST,
		PARTICLE_TEST,
		SOUND_TEST,
		MUSIC_TEST,
		WORD_TEST,
		NEWSPAPER_TEST,
		SOUND_PANNING_TEST;

	/**
	 * The main menu comes first: the editors take it as the state they return to.
	 */
	public static void initialize() {
		MAIN_MENU = new MainMenu();
		LEVEL_SELECT = new LevelSelect();
		PLAYING = new Playing();
		PAUSED = new Paused();
		MISSION_COMPLETED = new MissionCompleted();
		MISSION_FAILED = new MissionFailed();
		CREDITS = new Credits();
		// Main.frame() ends the game once the switch reaches this state.
		QUIT = new Quit();
		BUILDING_EDITOR = new BuildingEditor();
		SCENE_EDITOR = new SceneEditorTr();
		SAUCER_BODY_EDITOR = new SaucerBodyEditor();
		// Needs MAIN_MENU set above, as the state the editor returns to, and the fonts already
		// loaded.
		SPRITE_HOTSPOT_EDITOR = new SpriteHotspotEditor(new SetAppState(MAIN_MENU), Fonts.standardWhite, Fonts.standardYellow);
		EXPORT_BUILDINGS = new BuildingExport();
		EXPORT_SCENES = new SceneExport();
		SCENE_TEST_SAUCER_DESTROY = new TestSaucerDestroy();
		SCENE_TEST_BUILDING_DESTROY = new TestBuildingDestroy();
		SCENE_TEST_SAUCER_GRAPHICS = new TestSaucerGraphics();
		GUI_TEST = new TestGui();
		CURTAIN_TEST = new TestCurtain();
		SHADE_TEST = new TestShade();
		SCORE_BOARD_TEST = new TestScoreBoard();
		SEQUENCER_TEST = new TestSequencer();
		BOX_DECORATOR_TEST = new TestBoxDecorator();
		PARTICLE_TEST = new TestParticles();
		SOUND_TEST = new TestSound();
		MUSIC_TEST = new TestMusic();
		WORD_TEST = new TestWords();
		NEWSPAPER_TEST = new TestNewspaper();
		SOUND_PANNING_TEST = new TestSoundPanning();
	}

}
