package com.galverio.engine;

import java.io.InputStream;

import org.lwjgl.input.Keyboard;
import org.simpleframework.xml.core.Persister;

/**
 * Loads a test scene into a <code>Stage</code> and runs it.
 */
public abstract class SceneTest implements AppState {

	public Stage stage;
	
	protected abstract String getSceneName();

	public abstract void exit();
	
	/**
	 * Loads the scene from its XML file.
	 */
	@Override
	public void load() {
		String sceneName = getSceneName();
	    // A fresh Stage each time; on load failure the error is logged and the stage stays empty.
	    stage = new Stage();
	    
	    try (InputStream input = Resources.open("res/scenes/" + sceneName + ".xml")) {
	      Scene    scene = new Persister().read(Scene.class, input);
	      stage.load(scene);
	    } catch (Exception e) {
	      Log.error("Error loading test scene " + sceneName, e);
	    }
	}

    /**
     * Reloads the scene, resetting all entities to their original position.
     */
    protected void reset() {
    	load();
    }

	@Override
	public void enter(boolean transition) {
	}

	@Override
	public void leave(boolean transition) {
	}

	@Override
	public void process() {		
        // Key codes are raw keyboard scan codes.
        if (Input.keyboard.pressed(Keyboard.KEY_ESCAPE)) exit();
        if (Input.keyboard.pressed(Keyboard.KEY_R)) reset();

        stage.timer.tick();
        stage.ensemble.update();
        stage.ensemble.render();
	}
	
}
