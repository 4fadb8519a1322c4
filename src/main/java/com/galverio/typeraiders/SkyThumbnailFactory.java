/*
 * Makes sky palette thumbnails for the scene editor. Each get call builds a new Sky with the
 * thumbnail's sprite name on the sky layer, so every placement gets its own actor.
 */
package com.galverio.typeraiders;

import com.galverio.edit.SceneEditorPaletteThumbnail;
import com.galverio.edit.SceneEditorPaletteThumbnailSprite;
import com.galverio.engine.Actor;
import com.galverio.engine.ParametrizedFactory;

public class SkyThumbnailFactory implements ParametrizedFactory<SceneEditorPaletteThumbnail, String> {
	@Override
	public SceneEditorPaletteThumbnail create(final String spriteName) {
		return new SceneEditorPaletteThumbnailSprite(spriteName) {
			@Override
			public Actor get() {
				Sky sky = new Sky();
				sky.spriteName = this.spriteName;
				sky.layer = Layer.SKY;
				return sky;
			}
		};
	}
}
