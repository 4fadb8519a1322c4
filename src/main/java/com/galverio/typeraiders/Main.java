/*
 * Runs the game as start, a loop of frame calls, and stop, all over shared static state. start
 * registers services with Dependency and opens the display. It then sets up the renderer, input,
 * sound, texture atlas, console, play log and preloaders before the app states are created. frame
 * polls input, updates the current state, runs overlays, sound and rendering, and tells whether to
 * go on. stop saves the preferences and releases sound and display. The hotkey runnables change
 * the same statics, such as the video settings and the screenshot flag that frame reads.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Console;
import com.galverio.engine.Dependency;
import com.galverio.engine.Devconfig;
import com.galverio.engine.Dir;
import com.galverio.engine.Display;
import com.galverio.engine.DisplayLwjgl;
import com.galverio.engine.FpsCounter;
import com.galverio.engine.Hotkeys;
import com.galverio.engine.Image;
import com.galverio.engine.Input;
import com.galverio.engine.Loading;
import com.galverio.engine.LoadingScreen;
import com.galverio.engine.Log;
import com.galverio.engine.LogOutputFile;
import com.galverio.engine.LogOutputSystem;
import com.galverio.engine.Mixer;
import com.galverio.engine.MusicPlayer;
import com.galverio.engine.PreloadSound;
import com.galverio.engine.PreloadSprites;
import com.galverio.engine.PreloadTextures;
import com.galverio.engine.Preloader;
import com.galverio.engine.Realtime;
import com.galverio.engine.Renderer;
import com.galverio.engine.ScreenTransitionEffectFadeIn;
import com.galverio.engine.ScreenTransitionEffectFadeOut;
import com.galverio.engine.Screenshot;
import com.galverio.engine.SoundLoader;
import com.galverio.engine.SystemInfo;
import com.galverio.engine.TextureAtlas;
import com.galverio.engine.TextureAtlasQualifier;
import com.galverio.engine.TextureAtlasSortBasic;
import com.galverio.engine.TextureUploaderOpenGl;
import com.galverio.engine.Transitions;
import com.galverio.engine.VideoSettings;
import com.galverio.gui.GuiEditor;
import com.galverio.gui.GuiLayouts;
import com.galverio.registration.Product;

import java.io.File;
import java.io.FileNotFoundException;

import org.lwjgl.input.Keyboard;

/**
 * Starts the game: sets up logging, display, renderer, input, sound and the texture atlas, then
 * runs the app states frame by frame, from the loading screen to Quit or the window's closing.
 */
public class Main {

	/**
	 * File names inside Dir.preferences(). The play log is loaded by full path but saved with
	 * folder and name passed apart.
	 */
	private static final String VIDEO_SETTINGS = "VideoSettings.txt";
	private static final String PLAY_LOG = "PlayLog.txt";

	/**
	 * Loaded in start, flipped by F11, and saved after a successful switch and again in stop.
	 */
	private static VideoSettings video = new VideoSettings();
	private static Display display;
	private static Console console;
	private static PlayLog playLog;
	private static AppStateSwitch appStateSwitch;
	private static Hotkeys hotkeys;
	/**
	 * Set by F12 and cleared in frame right after the screenshot is saved.
	 */
	private static boolean screenshot;

	public static void main(String[] args) {
		// Exits with code 1 when the display can't be opened, and stop is never reached.
		if (!start()) {
			System.exit(1);
		}
		// frame does all the work; the loop ends once it returns false.
		while (frame()) {
		}
		stop();
	}

	/**
	 * @return false when the display could not be opened
	 */
	public static boolean start() {
		// The same threshold serves the system, file and console log outputs.
		int threshold = Devconfig.debug() ? Log.PRIORITY_DEBUG : Log.PRIORITY_INFO;
		Log.addOutput(new LogOutputSystem(threshold));

		Dependency.add(Product.class, new ProductTypeRaiders());
		Dependency.add(SystemInfo.class, new SystemInfo());

		// The folder must exist before LogOutputFile opens its file. If opening fails, only the
		// error is logged and start goes on.
		new File(Dir.logs()).mkdirs();
		try {
			Log.addOutput(new LogOutputFile(Dir.logs() + "log.txt", threshold));
		} catch (FileNotFoundException e) {
			Log.error("Error opening log file", e);
		}

		// Read before the display opens, because openDisplay uses fullscreenEnabled and setupView
		// uses widescreenEnabled.
		video.load(Dir.preferences() + VIDEO_SETTINGS);

		display = new DisplayLwjgl();
		Dependency.add(Display.class, display);
		// openDisplay is skipped when initialize fails. Either failure returns false before any
		// renderer, input or sound exists.
		if (!display.initialize() || !openDisplay()) {
			return false;
		}
		// Renderer, keyboard and mouse need the open display. setupView must come after
		// createMouse, since it sets the mouse's screen size.
		Renderer.initialize();
		Renderer.setVirtualSize(Preferences.virtualScreenWidth, Preferences.virtualScreenHeight);
		Input.keyboard = display.createKeyboard();
		Input.mouse = display.createMouse(Preferences.grabMouse);
		setupView();

		Mixer.initialize(Preferences.maxSoundChannels);
		SoundLoader.initialize(Preferences.maxSoundBuffers);

		// Tallest images first.
		TextureAtlasQualifier height = new TextureAtlasQualifier() {
			@Override
			public int qualify(Image image) {
				return image.height;
			}
		};
		Dependency.add(TextureAtlas.class, new TextureAtlas(new TextureUploaderOpenGl(),
				new TextureAtlasSortBasic(height, true), Preferences.minTextureSize, Preferences.maxTextureSize, true, 0));

		// The console receives log messages only from here on; earlier ones reach only the system
		// and file outputs.
		console = new Console(Fonts.smallWhiteDouble, Fonts.smallRedDouble, threshold);
		Log.addOutput(console);
		Dependency.add(Console.class, console);
		GuiEditor.font = Fonts.smallWhiteDouble;

		playLog = new PlayLog();
		playLog.load(Dir.preferences() + PLAY_LOG);
		Dependency.add(PlayLog.class, playLog);

		Preloader.add(new PreloadTextures());
		Preloader.add(new PreloadSprites("res/sprites/", "res/preloads/sprites.txt"));
		Preloader.add(new PreloadSound("res/sound/", "res/preloads/sound.txt"));

		// AppStates.initialize needs the display, renderer, atlas and fonts set up above.
		AppStates.initialize();
		// The switch starts in the loading state, which holds a SetAppState for a TypeOk state.
		// frame skips the fps sync while the current state is a Loading.
		Loading loading = new Loading(10, new LoadingScreen(), new SetAppState(new TypeOk()));
		appStateSwitch = new AppStateSwitch(loading);
		appStateSwitch.setTransitions(new Transitions(new ScreenTransitionEffectFadeIn(), new ScreenTransitionEffectFadeOut(), 0.35f));
		Dependency.add(AppStateSwitch.class, appStateSwitch);

		addHotkeys();
		return true;
	}

	/**
	 * Shared by start and the F11 hotkey. Only the fullscreen flag comes from the video settings;
	 * the rest comes from Preferences.
	 */
	private static boolean openDisplay() {
		return display.open(video.fullscreenEnabled, Preferences.fullscreenDesktopMode,
				Preferences.physicalScreenWidth, Preferences.physicalScreenHeight, Preferences.fps);
	}

	/**
	 * Fits the virtual screen and the mouse to the display's current mode.
	 */
	private static void setupView() {
		// Needs to run after every display open, because a new mode can change the physical size
		// and with it the mouse mapping.
		Renderer.setPhysicalSize(display.width(), display.height());
		Renderer.setupOrthoView(video.widescreenEnabled);
		Input.mouse.setScreenSize(Renderer.width(), Renderer.height(), display.width(), display.height(), Renderer.physicalMargin());
	}

	private static void addHotkeys() {
		hotkeys = new Hotkeys();
		// The fifth argument is true only for the F7 to F10 keys: layout editor, layout saving and
		// renderer diagnostics.
		hotkeys.add(Keyboard.KEY_F3, false, false, "Hotkey help", false, new Runnable() {
			public void run() {
				hotkeys.toggleHelp();
			}
		});
		hotkeys.add(Keyboard.KEY_F4, false, false, "Frames per second", false, new Runnable() {
			public void run() {
				FpsDisplay.enabled = !FpsDisplay.enabled;
			}
		});
		hotkeys.add(Keyboard.KEY_F5, false, false, "Sound on/off", false, new Runnable() {
			public void run() {
				if (Mixer.soundEnabled()) {
					Mixer.disableSound();
				} else {
					Mixer.enableSound();
				}
			}
		});
		hotkeys.add(Keyboard.KEY_F6, false, false, "Music on/off", false, new Runnable() {
			public void run() {
				if (MusicPlayer.isEnabled()) {
					MusicPlayer.disable();
				} else {
					MusicPlayer.enable();
				}
			}
		});
		hotkeys.add(Keyboard.KEY_F7, false, false, "GUI layout editor on/off", true, new Runnable() {
			public void run() {
				GuiEditor.enabled = !GuiEditor.enabled;
			}
		});
		hotkeys.add(Keyboard.KEY_F8, false, false, "Save GUI layouts", true, new Runnable() {
			public void run() {
				GuiLayouts.save();
			}
		});
		hotkeys.add(Keyboard.KEY_F9, false, false, "Renderer statistics", true, new Runnable() {
			public void run() {
				Renderer.printStatistics();
			}
		});
		hotkeys.add(Keyboard.KEY_F10, false, false, "Log sprites of next frame", true, new Runnable() {
			public void run() {
				Renderer.makeTextureUsageSnapshot();
			}
		});
		hotkeys.add(Keyboard.KEY_F11, false, false, "Fullscreen on/off", false, new Runnable() {
			public void run() {
				// The flag is flipped before reopening so that openDisplay uses the new value. If
				// the reopen fails, it is flipped back and nothing is saved.
				video.fullscreenEnabled = !video.fullscreenEnabled;
				if (openDisplay()) {
					setupView();
					video.save(Dir.preferences() + VIDEO_SETTINGS);
				} else {
					video.fullscreenEnabled = !video.fullscreenEnabled;
				}
			}
		});
		hotkeys.add(Keyboard.KEY_F12, false, false, "Screenshot", false, new Runnable() {
			public void run() {
				// Taken once the frame is rendered.
				screenshot = true;
			}
		});
	}

	/**
	 * Runs one frame.
	 * 
	 * @return false once the game is to end
	 */
	public static boolean frame() {
		// The clock ticks and input is polled and updated before the state update, so the state
		// sees this frame's input.
		Realtime.tick();
		Input.keyboard.poll();
		Input.mouse.poll();
		Input.keyboard.update();
		Input.mouse.update();

		appStateSwitch.update();
		// The shade, hotkey handling, console and fps display run after the app state, once each
		// frame.
		Shade.render();
		hotkeys.process(Fonts.smallWhiteDouble);
		console.render();
		FpsDisplay.render();

		Mixer.update();
		MusicPlayer.update();
		// Rendering follows all of the frame's drawing calls, so the screenshot right after it
		// holds the whole frame.
		Renderer.render();
		if (screenshot) {
			Screenshot.save();
			screenshot = false;
		}
		FpsCounter.tick();
		display.update();
		// Loading runs as fast as it can.
		if (!(appStateSwitch.getState() instanceof Loading)) {
			display.sync(Preferences.fps);
		}
		// Events that no one took this frame are dropped.
		Input.queue.clear();

		// The loop ends on a window close request or once the current state is AppStates.QUIT.
		return !display.closeRequested() && appStateSwitch.getState() != AppStates.QUIT;
	}

	/**
	 * Saves statistics, mistyped words, the play log and the video settings, and shuts down.
	 */
	public static void stop() {
		// The preferences folder may not exist yet, and every save below writes into it.
		new File(Dir.preferences()).mkdirs();
		Preferences.save();
		playLog.save(Dir.preferences(), PLAY_LOG);
		video.save(Dir.preferences() + VIDEO_SETTINGS);
		// Music and mixer are shut down first; the display is destroyed last.
		MusicPlayer.stop();
		Mixer.destroy();
		display.destroy();
	}

}
