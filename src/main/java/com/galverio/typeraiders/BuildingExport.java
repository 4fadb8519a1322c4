/*
 * Shows the building XML files in res/buildings/ one at a time. The arrow keys step through the
 * list, and the current file is loaded when the index changes and rendered at 100, 100 each frame.
 * Space saves a PNG of the building's area and Escape returns to the main menu.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.Dir;
import com.galverio.engine.FilenameFilterExtension;
import com.galverio.engine.Image;
import com.galverio.engine.ImageIo;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.Renderer;
import com.galverio.engine.Resources;
import com.galverio.engine.Stage;

import java.io.InputStream;

import org.lwjgl.input.Keyboard;
import org.simpleframework.xml.core.Persister;

@SuppressWarnings("unused")
public class BuildingExport implements AppState
{
    /**
     * Directory listing, taken anew on each enter().
     */
    private String[]    files;
    private String dir = "res/buildings/";
    private String extension = ".xml";
    private int index;
    private	Stage stage;
	private	Building building;
    
    @Override
    public void enter(boolean groupChanged)
    {
		files = Dir.list(dir, new FilenameFilterExtension(extension));
		index = 0;
		// Null makes process() load the file at index 0 on its first frame.
		building = null;

		Log.debug(files.length + " buildings");
    }

    @Override
    public void process()
    {
		// Kept to detect an index change, which triggers the reload below.
		int old = index;
		// The index is clamped to the list bounds.
		if(Input.keyboard.pressed(Keyboard.KEY_LEFT) && index > 0)
			--index;
		if(Input.keyboard.pressed(Keyboard.KEY_RIGHT) && index + 1 < files.length)
			++index;

		// With no building files there is nothing to show; escape still leaves.
		if(files.length == 0)
		{
			if(Input.keyboard.pressed(Keyboard.KEY_ESCAPE))
				Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
			return;
		}
		String filename = files[index];
		if(old != index)
			Log.debug(filename);

		if(building == null || old != index)
		{
			// Load the new building and initialize it
			try(InputStream input = Resources.open(dir + filename))
			{
				building = new Persister().read(Building.class, input);
			}
			catch(Exception e)
			{
				Log.debug("Error loading building from " + files[index], e);
				// After a failed load no building is left, so the same file is retried next frame;
				// escape still leaves.
				building = null;
				if(Input.keyboard.pressed(Keyboard.KEY_ESCAPE))
					Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
				return;
			}
			building.x = 100;
			building.y = 100;
			building.commit();

			// Each loaded building gets a fresh Stage, whose ensemble is updated before the
			// building's box is computed.
			stage = new Stage();
			stage.ensemble.add(building);
			stage.ensemble.update();

			building.updateBox();
		}

		building.render();

		if(Input.keyboard.pressed(Keyboard.KEY_SPACE))
		{
			// Captures the rectangle given by the building's position and size, truncated to ints.
			Image screenshot = Renderer.getScreenshot((int) building.x, (int) building.y, (int) building.width, (int) building.height);
			// The name keeps the XML extension, so file "12.xml" gives "building12.xml.png".
			ImageIo.savePng(screenshot, true, "building" + filename + ".png");
		}

		if(Input.keyboard.pressed(Keyboard.KEY_ESCAPE))
			Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
    }
    
    /**
     * load() and leave() have nothing to prepare or release.
     */
    @Override
    public void load()
    {
    }

    @Override
    public void leave(boolean groupChanged)
    {
    }

	@Override
	public int group() { return 2; }
}
