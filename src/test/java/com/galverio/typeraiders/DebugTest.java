/*
 * Drives the running game through its debug toolbar with the simulated clicks and keys of Play,
 * after setting Devconfig's private static fields by reflection as a DEVCONFIG of CATTLE would.
 * Each test opens a tool, checks its effect through the log, the stage's ensemble, screenshots or
 * files on disk, and leaves with escape. Files a test rewrites are read into kept first; back
 * writes them back after every test and returns to the main menu, so no test sees another's
 * changes. start runs once, before any test.
 */
package com.galverio.typeraiders;

import static com.galverio.typeraiders.Play.click;
import static com.galverio.typeraiders.Play.frames;
import static com.galverio.typeraiders.Play.log;
import static com.galverio.typeraiders.Play.logged;
import static com.galverio.typeraiders.Play.press;
import static com.galverio.typeraiders.Play.states;
import static com.galverio.typeraiders.Play.type;
import static com.galverio.typeraiders.Play.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galverio.engine.AppState;
import com.galverio.engine.Devconfig;
import com.galverio.engine.Input;
import com.galverio.engine.InputEvent;
import com.galverio.engine.InputEventType;
import com.galverio.engine.MusicPlayer;
import com.galverio.engine.NameGenerator;
import com.galverio.engine.Scene;
import com.galverio.engine.SceneTest;
import com.google.common.collect.Iterables;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.simpleframework.xml.core.Persister;

/**
 * Debug mode, as DEVCONFIG=CATTLE gives it: the toolbar, its screens and actions, the cheats and
 * the console.
 */
public class DebugTest {

	/**
	 * Original bytes of each file a test rewrites, keyed by file; JUnit makes a new instance for
	 * each test, so the map starts empty every time.
	 */
	private Map<File, byte[]> kept = new HashMap<File, byte[]>();

	@BeforeClass
	public static void start() throws Exception {
		// What Devconfig reads from a DEVCONFIG of CATTLE
		for (String[] field : new String[][] { { "devconfig", "CATTLE" }, { "checked", "" }, { "allowed", "" } }) {
			Field f = Devconfig.class.getDeclaredField(field[0]);
			f.setAccessible(true);
			// The fields are static, so the target is null; an empty value in the table stands for
			// true, so devconfig gets "CATTLE" and checked and allowed get true.
			f.set(null, field[1].isEmpty() ? (Object) true : field[1]);
		}
		Play.toMainMenu();
		press(Keyboard.KEY_TAB);
	}

	@After
	public void back() throws Exception {
		for (Map.Entry<File, byte[]> file : kept.entrySet()) {
			// Files are restored before the menu is reached, so the next test reads the originals.
			Files.write(file.getKey().toPath(), file.getValue());
		}
		Play.backToTheMainMenu();
	}

	/**
	 * Clicks the toolbar's button of the given place in res/layouts/DebugToolbar.xml.
	 */
	private static void toolbar(int button) {
		// Buttons stand in columns of 14: button / 14 picks the column, 330 pixels apart from x
		// 370, and button % 14 the row, 36 pixels apart from y 139; button 17 gives column 1, row
		// 3, a click at 700, 247.
		click(370 + (button / 14) * 330, 139 + (button % 14) * 36);
	}

	private static void open(int button, AppState state) {
		toolbar(button);
		// The test goes on only once the tool's state is current.
		until(state);
	}

	/**
	 * Presses the key in this and the next frames, as a key held down repeats.
	 */
	private static void hold(int key, int frames) {
		for (int i = 0; i < frames; i++) {
			press(key);
		}
	}

	/**
	 * Takes a screenshot with the game's hotkey, the given keys held, and reads it back.
	 */
	private static BufferedImage screenshot(int... held) throws Exception {
		int before = log.size();
		for (int key : held) {
			InputEvent event = new InputEvent();
			event.type = InputEventType.KEY_PRESS;
			event.key = key;
			// Held keys go straight into Input.queue as KEY_PRESS events, ahead of the F12 press,
			// so they arrive with the hotkey.
			Input.queue.add(event);
		}
		press(Keyboard.KEY_F12);
		// The file path is the text after the first "to " in the last line logged during the
		// press; if the press logs nothing, getLast throws and the test fails.
		String saved = Iterables.getLast(log.subList(before, log.size()));
		return ImageIO.read(new File(saved.substring(saved.indexOf("to ") + 3).trim()));
	}

	private static int red(BufferedImage image, int x, int y) {
		// Bits 16 to 23 of the ARGB int hold the red channel.
		return (image.getRGB(x, y) >> 16) & 0xff;
	}

	/**
	 * Whether a line of the console, at the upper left, is red.
	 */
	private static boolean redText(BufferedImage image) {
		for (int y = 8; y < 90; y++) {
			for (int x = 8; x < 40; x++) {
				// A pixel with red above 200 and green below 50 counts as red, searched in a 32 by
				// 82 pixel patch from 8, 8.
				if (red(image, x, y) > 200 && ((image.getRGB(x, y) >> 8) & 0xff) < 50) {
					return true;
				}
			}
		}
		return false;
	}

	private void keep(String file) throws Exception {
		// Reads the whole file before the test changes it; a file that is missing makes this
		// throw.
		kept.put(new File(file), Files.readAllBytes(new File(file).toPath()));
	}

	@Test
	public void theSceneTestsDestroySaucersAndBuildingsAndDrawTheirEffects() {
		open(0, AppStates.SCENE_TEST_SAUCER_DESTROY);
		SceneTest scene = (SceneTest) AppStates.SCENE_TEST_SAUCER_DESTROY;
		press(Keyboard.KEY_SPACE);
		frames(5);
		// Five frames after space no saucer is left; typing A then brings exactly one within two
		// frames.
		assertTrue(Iterables.isEmpty(scene.stage.ensemble.filter(Saucer.class)));
		type("A");
		frames(2);
		assertEquals(1, Iterables.size(scene.stage.ensemble.filter(Saucer.class)));
		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);

		open(1, AppStates.SCENE_TEST_BUILDING_DESTROY);
		scene = (SceneTest) AppStates.SCENE_TEST_BUILDING_DESTROY;
		Play.realClick(200, 500, 1);
		// find throws if no building spans x 200, so the click must land on one, and that building
		// must have no energy left.
		Building building = Iterables.find(scene.stage.ensemble.filter(Building.class), b -> b.x <= 200 && 200 <= b.x + b.width);
		assertTrue(building.energy() <= 0);
		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);

		open(17, AppStates.PARTICLE_TEST);
		scene = (SceneTest) AppStates.PARTICLE_TEST;
		Play.realClick(500, 300, 0);
		assertEquals(1, Iterables.size(scene.stage.ensemble.filter(Spark.class)));
		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);

		open(7, AppStates.SCENE_TEST_SAUCER_GRAPHICS);
		type("A");
		frames(2);
		assertFalse(Iterables.isEmpty(((SceneTest) AppStates.SCENE_TEST_SAUCER_GRAPHICS).stage.ensemble.filter(Saucer.class)));
	}

	@Test
	public void theCurtainShadeAndConsoleShowOnScreen() throws Exception {
		open(10, AppStates.CURTAIN_TEST);
		// The menu's shade fades out first.
		frames(30);
		BufferedImage open = screenshot();
		// Space is held for 40 frames and is still queued for the shot, so the closed frame is
		// compared with the open one at the same pixels.
		hold(Keyboard.KEY_SPACE, 40);
		BufferedImage closed = screenshot(Keyboard.KEY_SPACE);
		assertTrue(red(open, 512, 20) > 200);
		assertTrue(red(closed, 512, 20) < 10);
		// Lower down, at y 400, the curtain must not change the picture.
		assertEquals(red(open, 512, 400), red(closed, 512, 400));
		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);

		open(11, AppStates.SHADE_TEST);
		open = screenshot();
		hold(Keyboard.KEY_SPACE, 40);
		assertTrue(red(screenshot(Keyboard.KEY_SPACE), 512, 400) < red(open, 512, 400));
		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);

		// The console's error line is red, and fades away.
		toolbar(21);
		// Button 21 opens no app state, so there is nothing to wait for; 15 frames let the console
		// line show.
		frames(15);
		BufferedImage console = screenshot();
		assertTrue(logged("This is an error. It should be red."));
		assertTrue(redText(console));
		// After 330 more frames the red line must be gone.
		frames(330);
		assertFalse(redText(screenshot()));
	}

	@Test
	public void theSequencerScoreBoardGuiBoxAndPanningTestsRun() {
		open(13, AppStates.SEQUENCER_TEST);
		frames(250);
		assertTrue(logged("done!"));
		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);
		// Cleared so the score board's "done!" below cannot be matched by the sequencer's.
		log.clear();

		open(12, AppStates.SCORE_BOARD_TEST);
		frames(330);
		assertTrue(logged("done!"));
		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);

		// The second list of the GUI test holds strings; a click logs one.
		open(2, AppStates.GUI_TEST);
		int before = log.size();
		click(600, 110);
		assertTrue(log.size() > before);
		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);

		open(15, AppStates.BOX_DECORATOR_TEST);
		click(300, 300);
		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);

		open(24, AppStates.SOUND_PANNING_TEST);
		Play.realClick(500, 500, 0);
		assertTrue(logged("Click"));
	}

	@Test
	public void theSoundAndMusicTestsListTheirFilesAndPlayTheClickedOne() {
		open(18, AppStates.SOUND_TEST);
		int before = log.size();
		click(150, 112);
		// Each new log line's text before " (" is taken as a file name under res/sound; a line
		// "a.ogg (1)" names res/sound/a.ogg, and at least one such file must exist.
		assertTrue(Iterables.any(log.subList(before, log.size()), line -> new File("res/sound/" + line.split(" \\(")[0]).isFile()));
		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);

		open(19, AppStates.MUSIC_TEST);
		click(150, 112);
		assertNotNull(MusicPlayer.getSoundChannel());
		press(Keyboard.KEY_SPACE);
		// Space must stop the music and leave no channel.
		assertNull(MusicPlayer.getSoundChannel());
	}

	@Test
	public void theWordAndNewspaperTestsAndTheNameGeneratorsMakeTheirText() throws Exception {
		open(20, AppStates.WORD_TEST);
		press(Keyboard.KEY_RIGHT);
		press(Keyboard.KEY_SPACE);
		assertTrue(logged("Level 1 - CITY UNDER FIRE, 10 words"));
		press(Keyboard.KEY_ESCAPE);
		until(AppStates.MAIN_MENU);

		int before = log.size();
		toolbar(22);
		// Button 22 logs exactly 20 lines, each a newspaper name matching the pattern, with
		// trailing whitespace allowed.
		assertEquals(20, log.size() - before);
		for (String name : log.subList(before, log.size())) {
			assertTrue(name, name.matches("(The |The Daily )?(Springfield |Riverton |Lakeside )?(Times|Herald|Gazette|Post|Tribune)\\s*"));
		}

		open(23, AppStates.NEWSPAPER_TEST);
		frames(120);
		press(Keyboard.KEY_SPACE);
		frames(60);
		for (String issue : new String[] { "attack", "victory", "part1", "part2" }) {
			assertFalse(Newspapers.issues.get(issue).name.isEmpty());
		}

		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// System.out is swapped to capture what main prints; finally puts it back even if main
		// throws.
		System.setOut(new PrintStream(printed));
		try {
			NameGenerator.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String[] lines = printed.toString().trim().split("\n");
		assertEquals("NameGenerator.", lines[0].trim());
		// The heading line plus 15 more.
		assertEquals(16, lines.length);
		assertTrue(lines[1], lines[1].trim().matches("(Private|Corporal|Sergeant) (Smith|Jones|Brown|Black)"));
	}

	@Test
	public void theLoadSaveToolsRewriteTheFilesUnchangedInMeaning() throws Exception {
		for (int i = 1; i <= 10; i++) {
			keep("res/buildings/" + i + ".xml");
		}
		keep("res/scenes/3.xml");
		keep("res/scenes/4.xml");
		keep("res/campaigns/default.xml");
		// Read before the tool rewrites the files, so the values after can be compared.
		Building before = new Persister().read(Building.class, new File("res/buildings/7.xml"));
		Campaign campaign = new Persister().read(Campaign.class, new File("res/campaigns/default.xml"));

		toolbar(3);
		assertTrue(logged("Buildings loaded and saved successfuly"));
		Building after = new Persister().read(Building.class, new File("res/buildings/7.xml"));
		assertEquals(before.decorations.size(), after.decorations.size());
		// A delta of 0 demands the float stay exactly the same.
		assertEquals(before.decorations.get(3).x, after.decorations.get(3).x, 0);
		assertEquals(before.decorations.get(3).spriteName, after.decorations.get(3).spriteName);

		toolbar(8);
		assertTrue(logged("Scenes loaded and saved successfuly"));
		assertEquals(5, new Persister().read(Scene.class, new File("res/scenes/4.xml")).elements.size());

		toolbar(9);
		Campaign saved = new Persister().read(Campaign.class, new File("res/campaigns/default.xml"));
		assertEquals(campaign.levels.size(), saved.levels.size());
		assertEquals(campaign.levels.get(0).prologue, saved.levels.get(0).prologue);
		assertEquals(campaign.levels.get(3).lists, saved.levels.get(3).lists);
	}

	@Test
	public void theExportsWriteABuildingAndASceneAsPng() throws Exception {
		// Each row holds the toolbar button, the export state, the resource folder and the prefix
		// of the PNG's name.
		for (Object[] export : new Object[][] { { 25, AppStates.EXPORT_BUILDINGS, "res/buildings", "building" }, { 26, AppStates.EXPORT_SCENES, "res/scenes", "scene" } }) {
			open((Integer) export[0], (AppState) export[1]);
			press(Keyboard.KEY_SPACE);
			File png = null;
			for (String name : new File((String) export[2]).list()) {
				// The PNG is looked for in the working directory as prefix + folder entry +
				// ".png"; the last entry whose file exists is kept.
				File file = new File(export[3] + name + ".png");
				png = file.isFile() ? file : png;
			}
			assertNotNull(png);
			BufferedImage image = ImageIO.read(png);
			// Deleted once read, so a later run cannot pass on a file left by this one.
			png.delete();
			assertTrue(image.getWidth() > 100);
			press(Keyboard.KEY_ESCAPE);
			until(AppStates.MAIN_MENU);

			// A folder with no files shows nothing, and escape still leaves.
			Field dir = export[1].getClass().getDeclaredField("dir");
			dir.setAccessible(true);
			// The private dir field is pointed at a new empty temporary folder, with the trailing
			// separator its own value also has, and put back below.
			dir.set(export[1], Files.createTempDirectory("empty").toString() + File.separator);
			open((Integer) export[0], (AppState) export[1]);
			frames(5);
			press(Keyboard.KEY_ESCAPE);
			until(AppStates.MAIN_MENU);
			dir.set(export[1], export[2] + "/");
		}
	}

	@Test
	public void inALevelF1WinsAndF2Fails() {
		// Set before PLAY, so the level select's return starts this level.
		Preferences.currentLevel = 1;
		type("PLAY");
		until(AppStates.LEVEL_SELECT);
		press(Keyboard.KEY_RETURN);
		until(AppStates.PLAYING);
		press(Keyboard.KEY_F1);
		until(AppStates.MISSION_COMPLETED);
		type("OK");
		// A cutscene comes between the completed mission and the level select, so the test waits
		// for it before pressing return.
		until(() -> states().getState() == AppStates.CUTSCENE);
		frames(30);
		press(Keyboard.KEY_RETURN);
		until(AppStates.LEVEL_SELECT);
		press(Keyboard.KEY_UP);
		press(Keyboard.KEY_RETURN);
		until(AppStates.PLAYING);
		press(Keyboard.KEY_F2);
		until(AppStates.MISSION_FAILED);
		type("EXIT");
		until(AppStates.MAIN_MENU);
	}

}
