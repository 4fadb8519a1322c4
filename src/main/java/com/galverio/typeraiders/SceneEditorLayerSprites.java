/*
 * Builds a palette from every sprite whose name fully matches a regular expression, turning each
 * name into a thumbnail through the supplied factory.
 */
package com.galverio.typeraiders;

import com.galverio.edit.SceneEditorLayer;
import com.galverio.edit.SceneEditorPaletteThumbnail;
import com.galverio.engine.ParametrizedFactory;
import com.galverio.engine.Sprites;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class SceneEditorLayerSprites extends SceneEditorLayer {

	public String pattern;
	private Pattern patternCompiled;
	private ArrayList<SceneEditorPaletteThumbnail> thumbnails;
	private ParametrizedFactory<SceneEditorPaletteThumbnail, String> factory;

	public SceneEditorLayerSprites(int layer, String name, boolean show, boolean edit, String _pattern, ParametrizedFactory<SceneEditorPaletteThumbnail, String> factory) {
		super(layer, name, show, edit);
		this.pattern = _pattern;
		this.factory = factory;
	}

	@Override
	public ArrayList<? extends SceneEditorPaletteThumbnail> thumbnails() {
		// Built only once, so changing pattern after the first call has no effect.
		if (thumbnails == null) {
			thumbnails = new ArrayList<>();
			patternCompiled = Pattern.compile(pattern);
			for (String n : Sprites.list()) {
				// matches() needs the whole name to fit, so "sky[\\d]+" accepts sky12 but not
				// sky12_night.
				if (patternCompiled.matcher(n).matches()) {
					thumbnails.add(factory.create(n));
				}
			}
		}
		return thumbnails;
	}

}
