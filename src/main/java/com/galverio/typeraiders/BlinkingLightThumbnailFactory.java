package com.galverio.typeraiders;

import com.galverio.edit.SceneEditorPaletteThumbnail;
import com.galverio.edit.SceneEditorPropFactory;
import com.galverio.engine.ParametrizedFactory;

/**
 * Editor palette entries that place a blinking light sprite as a Prop on layer 300.
 */
public class BlinkingLightThumbnailFactory implements ParametrizedFactory<SceneEditorPaletteThumbnail, String> {

	/**
	 * One prop factory serves every sprite name; only the sprite differs between entries.
	 */
	private final SceneEditorPropFactory props = new SceneEditorPropFactory(Layer.BACKDROP_FRONT);

	@Override
	public SceneEditorPaletteThumbnail create(String spriteName) {
		return props.create(spriteName);
	}
}
