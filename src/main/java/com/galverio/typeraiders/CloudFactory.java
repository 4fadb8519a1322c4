/*
 * Builds scene-editor palette thumbnails. Each thumbnail's get() makes a Cloud that carries the
 * thumbnail's sprite name and this factory's layer, so every cloud placed from one factory lands
 * on the same layer.
 */
package com.galverio.typeraiders;

import com.galverio.edit.SceneEditorPaletteThumbnail;
import com.galverio.edit.SceneEditorPaletteThumbnailSprite;
import com.galverio.engine.Actor;
import com.galverio.engine.ParametrizedFactory;

/** Produces actors that appear in scene editor's palette. */
class CloudFactory implements ParametrizedFactory<SceneEditorPaletteThumbnail,String> {

	protected int layer;
	
	public CloudFactory(int layer) {
		this.layer = layer;
	}
	
	@Override
	public SceneEditorPaletteThumbnail create(String spriteName) {
		return new SceneEditorPaletteThumbnailSprite(spriteName) {
			@Override
			public Actor get() {
				Cloud cloud = new Cloud();
				cloud.spriteName = this.spriteName;
				// The qualified this reads the enclosing factory's layer, not a field of the
				// anonymous thumbnail.
				cloud.layer = CloudFactory.this.layer;
				return cloud;
			}
		};
	}
	
}
