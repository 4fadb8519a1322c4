package com.galverio.engine;

import com.galverio.registration.Product;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * Implements display / window management in std LWJGL style
 */
public class DisplayLwjgl implements Display {
	private DisplayMode[] modes;
	private boolean systemInfoUpdated;

	@Override
	public boolean initialize() {
		// Mode lookup in findMode uses this array, so open in fullscreen with a fixed size needs
		// initialize to have succeeded first.
		modes = getModes();

		return modes != null;
	}

	@Override
	public boolean open(boolean fullscreen, boolean fullscreenDesktopResolution, int physicalScreenWidth, int physicalScreenHeight, int fps) {
		DisplayMode mode = null;

		// Desktop resolution is only used for fullscreen; other fullscreen modes need an exact
		// width, height and 32 bpp match, while a window may take any size.
		if (fullscreen && fullscreenDesktopResolution) {
			mode = org.lwjgl.opengl.Display.getDesktopDisplayMode();
		} else if (fullscreen) {
			mode = findMode(physicalScreenWidth, physicalScreenHeight, 32);
		} else {
			mode = new DisplayMode(physicalScreenWidth, physicalScreenHeight);
		}

		if (mode == null) {
			Log.error("Could not find a suitable display mode.");
			return false;
		}

		Log.debug("Opening " + (fullscreen ? "fullscreen" : "windowed") + " mode " + mode.getWidth() + "x" + mode.getHeight());

		if (!setMode(mode, fullscreen)) {
			return false;
		}

		// Runs after setMode so that a GL context exists for the glGetString queries.
		updateSystemInfo();

		return true;
	}

	/**
	 * Update system information, such as OpenGL / graphics device / desktop resolution etc
	 */
	private void updateSystemInfo() {
		// The system info is only gathered once, even when open is called again to switch modes.
		if (!systemInfoUpdated) {
			SystemInfo info = Dependency.get(SystemInfo.class);

			if (info != null) {
				// Add GPU information
				try {
					info.add("displayAdapter", org.lwjgl.opengl.Display.getAdapter());
					info.add("displayAdapterVersion", org.lwjgl.opengl.Display.getVersion());
					info.add("glVendor", GL11.glGetString(GL11.GL_VENDOR));
					info.add("glRenderer", GL11.glGetString(GL11.GL_RENDERER));
					info.add("glVersion", GL11.glGetString(GL11.GL_VERSION));
					info.add("desktopWidth", String.valueOf(org.lwjgl.opengl.Display.getDesktopDisplayMode().getWidth()));
					info.add("desktopHeight", String.valueOf(org.lwjgl.opengl.Display.getDesktopDisplayMode().getHeight()));
				} catch (Exception e) {
					Log.error("Error retrieving OpenGL/display information", e);
				}				
			}

			// Set even if a query failed, so a failure is not retried on later opens.
			systemInfoUpdated = true;
		}
	}

	/**
	 * Attempts to switch display modes (resolutions, fullscreen/windowed)
	 */
	private boolean setMode(DisplayMode mode, boolean fullscreen) {
		try {
			org.lwjgl.opengl.Display.setTitle(Dependency.get(Product.class).getTitle());

			if (fullscreen) {
				org.lwjgl.opengl.Display.setDisplayModeAndFullscreen(mode);
			} else {
				org.lwjgl.opengl.Display.setDisplayMode(mode);
				// Leaving fullscreen is explicit so a switch from fullscreen to windowed takes
				// effect.
				org.lwjgl.opengl.Display.setFullscreen(false);
			}

			// VSync is on only in fullscreen; vsync() applies the same rule.
			org.lwjgl.opengl.Display.setVSyncEnabled(fullscreen);

			// The display is created once and kept across mode changes.
			if (!org.lwjgl.opengl.Display.isCreated()) {
				org.lwjgl.opengl.Display.create();
			}
		
			// Binds the GL context to the calling thread, which must then do the rendering.
			org.lwjgl.opengl.Display.makeCurrent();
			return true;
		} catch (LWJGLException e) {
			Log.error("Error setting display mode " + mode, e);
			return false;
		}
	}

	/**
	 * Attempt to find a mode that matches the desired width, height and bits per pixel
	 */
	private DisplayMode findMode(int targetWidth, int targetHeight, int targetBpp) {
		// Returns the first match, so the order of the available modes decides between equal
		// candidates.
		for (int i=0; i<modes.length; i++) {
			DisplayMode mode = modes[i];

			if (mode.getWidth() == targetWidth && mode.getHeight() == targetHeight && mode.getBitsPerPixel() == targetBpp) {
				return mode;
			}
		}

		return null;
	}

	/**
	 * @return array of available display modes
	 */
	private DisplayMode[] getModes() {
		try {
			return org.lwjgl.opengl.Display.getAvailableDisplayModes();
		} catch (LWJGLException e) {
			Log.error("Error getting list of available display modes, ", e);
		}

		return null;
	}

	/**
	 * @see com.galverio.engine.Display#fullscreen()
	 */
	@Override
	public boolean fullscreen() {
		return org.lwjgl.opengl.Display.isFullscreen();
	}

	/**
	 * @return whether we can run this game display in fullscreen
	 */
	@Override
	public boolean fullscreenCapable() {
		return true;
	}

	/**
	 * Cleanly destroys the display - called when the app exits
	 */
	@Override
	public void destroy() {
		// Input devices are destroyed before the display they depend on.
		if (Mouse.isCreated()) {
			Mouse.destroy();
		}

		if (Keyboard.isCreated()) {
			Keyboard.destroy();
		}

		if (org.lwjgl.opengl.Display.isCreated()) {
			org.lwjgl.opengl.Display.destroy();
		}
	}

	/**
	 * @see com.galverio.engine.Display#createKeyboard()
	 */
	@Override
	public InputDeviceKeyboard createKeyboard() {
		return new InputDeviceKeyboardLwjgl();
	}

	/**
	 * @see com.galverio.engine.Display#createMouse(boolean)
	 */
	@Override
	public InputDeviceMouse createMouse(boolean confine) {
		return new InputDeviceMouseLwjgl(confine);
	}

	/**
	 * @return whether the display has been requested by the operating System to close
	 */
	@Override
	public boolean closeRequested() {
		// The isCreated check keeps this from querying a display that was never created or was
		// already destroyed.
		return org.lwjgl.opengl.Display.isCreated() && org.lwjgl.opengl.Display.isCloseRequested();
	}

	@Override
	public void vsync(boolean vsync) {
		// A vsync request has no effect in windowed mode.
		org.lwjgl.opengl.Display.setVSyncEnabled(fullscreen() && vsync);
	}

	@Override
	public void sync(int fps) {
		org.lwjgl.opengl.Display.sync(fps);
	}

	@Override
	public void update() {
		org.lwjgl.opengl.Display.update();
	}

	@Override
	public int height() {
		return org.lwjgl.opengl.Display.getDisplayMode().getHeight();
	}

	@Override
	public int width() {
		return org.lwjgl.opengl.Display.getDisplayMode().getWidth();
	}

	@Override
	public boolean isVisible() {
		return org.lwjgl.opengl.Display.isVisible();
	}
}
