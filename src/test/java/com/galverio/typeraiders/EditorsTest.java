package com.galverio.typeraiders;

import static com.galverio.typeraiders.Play.click;
import static com.galverio.typeraiders.Play.drag;
import static com.galverio.typeraiders.Play.frames;
import static com.galverio.typeraiders.Play.logged;
import static com.galverio.typeraiders.Play.point;
import static com.galverio.typeraiders.Play.press;
import static com.galverio.typeraiders.Play.states;
import static com.galverio.typeraiders.Play.type;
import static com.galverio.typeraiders.Play.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galverio.edit.SpriteThumbnail;
import com.galverio.engine.AppState;
import com.galverio.engine.Input;
import com.galverio.engine.InputEvent;
import com.galverio.engine.InputEventType;
import com.galverio.engine.Scene;
import com.galverio.engine.Stage;
import com.galverio.gui.GuiEditor;
import com.galverio.gui.GuiLayoutGroup;
import com.galverio.gui.GuiLayouts;
import com.galverio.gui.ThumbnailPalette;
import com.google.common.collect.Iterables;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.simpleframework.xml.core.Persister;

/**
 * The editors, driven with the mouse and keys on their dialogs and palettes as laid out in
 * res/layouts/.
 */
public class EditorsTest {

	/**
	 * The first thumbnail of the palette, where every drag from it starts.
	 */
	private static final float THUMBNAIL_X = 632, THUMBNAIL_Y = 128;

	private Map<File, byte[]> kept = new HashMap<File, byte[]>();

	private List<String> keptDirs = new ArrayList<String>();

	@BeforeClass
	public static void start() {
		Play.toMainMenu();
	}

	/**
	 * Keeps the files of the folder as they are, to put them back after the test.
	 */
	private void keep(String dir) throws Exception {
		keptDirs.add(dir);
		// listFiles gives null when the folder does not exist, so the folder must be there.
		for (File file : new File(dir).listFiles()) {
			kept.put(file, Files.readAllBytes(file.toPath()));
		}
	}

	@After
	public void putFilesBack() throws Exception {
		for (String dir : keptDirs) {
			// Anything new in a kept folder, such as 99.xml, is deleted; File.delete removes a
			// folder only when it is empty.
			for (File file : new File(dir).listFiles()) {
				if (!kept.containsKey(file)) {
					file.delete();
				}
			}
		}
		for (Map.Entry<File, byte[]> file : kept.entrySet()) {
			Files.write(file.getKey().toPath(), file.getValue());
		}
		// Set off here too, so a test that fails midway does not leave the layout editor on.
		GuiEditor.enabled = false;
		Play.backToTheMainMenu();
	}

	private static void chord(int modifier, int key) {
		// The modifier is queued as a press with no release, so it is down in the key's frame.
		InputEvent event = new InputEvent();
		event.type = InputEventType.KEY_PRESS;
		event.key = modifier;
		Input.queue.add(event);
		press(key);
	}

	private static void layer(int row) {
		// Rows of the layer list are one small-font line apart, from y 104.
		click(80, 104 + row * Fonts.smallWhite.height(1));
	}

	/**
	 * Opens the editor and creates a new file 99.xml; 1.xml is refused as it exists.
	 */
	private static void newFile(AppState editor) {
		states().setState(editor);
		until(editor);
		click(300, 378);
		// The name box takes its size in its first frame, and the pointer on the next.
		point(400, 358);
		point(401, 358);
		type("1");
		press(Keyboard.KEY_RETURN);
		// 1.xml exists, so the name is refused and the box stays open for another.
		assertTrue(logged("Error, check your input. Duplicate filename?"));
		// Back erases the "1" before 99 is typed.
		press(Keyboard.KEY_BACK);
		type("99");
		press(Keyboard.KEY_RETURN);
	}

	private static <T> T saved(Class<T> type, String file) throws Exception {
		// F2 saves, so the file read back shows what the editor holds.
		press(Keyboard.KEY_F2);
		return new Persister().read(type, new File(file));
	}

	@Test
	public void theBuildingEditorInsertsMovesArrangesUndoesAndSaves() throws Exception {
		keep("res/buildings");
		newFile(AppStates.BUILDING_EDITOR);
		// Two windows dragged from the palette onto the building
		layer(1);
		drag(THUMBNAIL_X, THUMBNAIL_Y, 430, 330);
		drag(THUMBNAIL_X, THUMBNAIL_Y, 480, 400);
		type("W");
		Building building = saved(Building.class, "res/buildings/99.xml");
		assertEquals(99, building.id);
		BuildingDecoration first = building.decorations.get(0), second = building.decorations.get(1);

		// An arrow moves the selection by one.
		press(Keyboard.KEY_RIGHT);
		// The deltas of 0 check that each arrow, undo and redo moves x by exactly one.
		assertEquals(first.x + 1, saved(Building.class, "res/buildings/99.xml").decorations.get(0).x, 0);
		chord(Keyboard.KEY_LCONTROL, Keyboard.KEY_Z);
		assertEquals(first.x, saved(Building.class, "res/buildings/99.xml").decorations.get(0).x, 0);
		chord(Keyboard.KEY_LCONTROL, Keyboard.KEY_Y);
		assertEquals(first.x + 1, saved(Building.class, "res/buildings/99.xml").decorations.get(0).x, 0);

		// Two columns put both windows on one row; one undo puts both back.
		type("2");
		building = saved(Building.class, "res/buildings/99.xml");
		// Arranging both windows is one undo step, so one undo restores both rows.
		assertEquals(building.decorations.get(0).y, building.decorations.get(1).y, 0);
		chord(Keyboard.KEY_LCONTROL, Keyboard.KEY_Z);
		building = saved(Building.class, "res/buildings/99.xml");
		assertEquals(first.y, building.decorations.get(0).y, 0);
		assertEquals(second.y, building.decorations.get(1).y, 0);
	}

	@Test
	public void aClickWhosePressAndReleaseComeInOneFrameRecordsNoMove() throws Exception {
		keep("res/buildings");
		newFile(AppStates.BUILDING_EDITOR);
		layer(1);
		drag(THUMBNAIL_X, THUMBNAIL_Y, 430, 330);
		drag(THUMBNAIL_X, THUMBNAIL_Y, 480, 400);
		float x = saved(Building.class, "res/buildings/99.xml").decorations.get(1).x;
		// The second window, 40 to the right; the first stays, so the building's box stays too.
		drag(490, 416, 530, 416);
		// A quick tap on the window: the press and the release in the queue of one frame
		for (InputEventType type : new InputEventType[] { InputEventType.MOUSE_PRESS, InputEventType.MOUSE_RELEASE }) {
			InputEvent event = new InputEvent();
			event.type = type;
			event.x = 530;
			event.y = 416;
			Input.queue.add(event);
		}
		// Both events are handled in this one frame, with no frame between press and release.
		frames(1);
		// The first undo takes back the tap's zero move, the second the drag.
		chord(Keyboard.KEY_LCONTROL, Keyboard.KEY_Z);
		assertEquals(x + 40, saved(Building.class, "res/buildings/99.xml").decorations.get(1).x, 0);
		chord(Keyboard.KEY_LCONTROL, Keyboard.KEY_Z);
		assertEquals(x, saved(Building.class, "res/buildings/99.xml").decorations.get(1).x, 0);
	}

	@Test
	public void escapeAsksFirstWhileTheFileDiffersAndAFailedSaveKeepsTheEditorOpen() throws Exception {
		keep("res/buildings");
		newFile(AppStates.BUILDING_EDITOR);
		layer(1);
		drag(THUMBNAIL_X, THUMBNAIL_Y, 430, 330);
		press(Keyboard.KEY_F2);
		// Undone, another window, undone too: the file still has the first window.
		chord(Keyboard.KEY_LCONTROL, Keyboard.KEY_Z);
		drag(THUMBNAIL_X, THUMBNAIL_Y, 480, 400);
		chord(Keyboard.KEY_LCONTROL, Keyboard.KEY_Z);
		press(Keyboard.KEY_ESCAPE);
		// Escape does not leave while the editor differs from the file; 60 frames gives it time
		// to.
		frames(60);
		assertEquals(AppStates.BUILDING_EDITOR, states().getState());

		// Save, where a folder stands in the file's place
		File file = new File("res/buildings/99.xml");
		// A folder where the file was makes the save fail.
		assertTrue(file.delete() && file.mkdir());
		click(285, 380);
		assertTrue(logged("Error saving building to 99.xml"));
		frames(60);
		assertEquals(AppStates.BUILDING_EDITOR, states().getState());
		// Discard
		click(455, 380);
	}

	@Test
	public void theSceneEditorPlacesScalesDeletesAndSavesAScene() throws Exception {
		keep("res/scenes");
		newFile(AppStates.SCENE_EDITOR);
		// Cloud back, then Buildings
		layer(6);
		drag(THUMBNAIL_X, THUMBNAIL_Y, 500, 200);
		type("S");
		layer(15);
		drag(THUMBNAIL_X, THUMBNAIL_Y, 600, 400);
		// Delete removes the building just placed; the undo brings it back.
		press(Keyboard.KEY_DELETE);
		assertEquals(1, saved(Scene.class, "res/scenes/99.xml").elements.size());
		chord(Keyboard.KEY_LCONTROL, Keyboard.KEY_Z);
		Scene scene = saved(Scene.class, "res/scenes/99.xml");
		Cloud cloud = Iterables.getOnlyElement(Iterables.filter(scene.elements, Cloud.class));
		// One S leaves the cloud at a scale of 1.1.
		assertEquals(1.1f, cloud.scalex, 0.001f);

		// The scene plays as a level's.
		Stage stage = new Stage();
		stage.load(scene);
		assertEquals(1, Iterables.size(stage.ensemble.filter(Building.class)));
	}

	@Test
	public void theSaucerBodyEditorAddsAPartAndSavesTheBody() throws Exception {
		keep("res/saucers");
		newFile(AppStates.SAUCER_BODY_EDITOR);
		drag(THUMBNAIL_X, THUMBNAIL_Y, 500, 400);
		type("P");
		SaucerBody body = saved(SaucerBody.class, "res/saucers/99.xml");
		assertEquals(1, body.rotationSpeed, 0);
		assertEquals(1, body.parts.size());
		assertTrue(body.parts.get(0).spriteName.startsWith("saucer_body_"));
	}

	@Test
	public void theHotspotEditorMovesTheHotspotOfTheChosenSprite() throws Exception {
		keep("res/sprites");
		states().setState(AppStates.SPRITE_HOTSPOT_EDITOR);
		until(AppStates.SPRITE_HOTSPOT_EDITOR);
		click(100, 95);
		press(Keyboard.KEY_LEFT);
		press(Keyboard.KEY_F2);
		// The editor logs the path it saved to; 9 is the length of "Saved to ".
		String saved = Iterables.find(Play.log, line -> line.startsWith("Saved to ")).substring(9).trim();
		String xml = new String(Files.readAllBytes(new File(saved).toPath()));
		// One left press moves the chosen sprite's hotspot to x -1.0.
		assertTrue(xml, xml.contains("hotspotx=\"-1.0\""));

		// Moved again; Save in the prompt, where a folder stands in the file's place, keeps the move.
		press(Keyboard.KEY_LEFT);
		File file = new File(saved);
		assertTrue(file.delete() && file.mkdir());
		press(Keyboard.KEY_ESCAPE);
		click(285, 380);
		assertTrue(logged("Error saving sprite definition to " + saved));
		frames(60);
		assertEquals(AppStates.SPRITE_HOTSPOT_EDITOR, states().getState());
		// The folder goes before Discard; putFilesBack then writes the kept file back.
		file.delete();
		// Discard
		click(455, 380);
	}

	@Test
	public void pageDownTurnsAPaletteOfThumbnailsByAWholeScreen() {
		ThumbnailPalette palette = new ThumbnailPalette("SpriteThumbnailList", "Decorations", Fonts.smallWhite);
		for (int i = 0; i < 30; i++) {
			palette.list.items.add(new SpriteThumbnail("window1"));
		}
		// Three columns of three rows: nine thumbnails a screen
		point(700, 200);
		InputEvent event = new InputEvent();
		event.type = InputEventType.KEY_PRESS;
		event.key = Keyboard.KEY_NEXT;
		Input.queue.add(event);
		// The palette is run by itself, and the queue is cleared after, so the key reaches nothing
		// else.
		palette.process(null, null, null);
		Input.queue.clear();
		// Nine thumbnails a screen, so one page down moves the offset from 0 to 9.
		assertEquals(9, palette.list.offset);
	}

	@Test
	public void theLayoutEditorMovesAMenuWordAndItsLayoutIsSavedForTheNextRun() throws Exception {
		keep("res/layouts");
		GuiEditor.enabled = true;
		point(200, 238);
		drag(200, 238, 400, 438);
		GuiEditor.enabled = false;
		GuiLayouts.save();
		GuiLayoutGroup layout = new Persister().read(GuiLayoutGroup.class, new File("res/layouts/MainMenu.xml"));
		assertEquals(390, layout.boxes.get("PLAY").x, 0);
		assertEquals(430, layout.boxes.get("PLAY").y, 0);
		// bind gives the position read from the saved layout, so the next run places the word the
		// same way.
		assertEquals(layout.boxes.get("PLAY").x, GuiLayouts.bind("MainMenu", "PLAY", null).x, 0);
	}

}
