/*
 * Abstract sprite thumbnail that is also a scene editor palette thumbnail.
 */
package com.galverio.edit;

public abstract class SceneEditorPaletteThumbnailSprite extends SpriteThumbnail
	implements SceneEditorPaletteThumbnail
{

  public SceneEditorPaletteThumbnailSprite(final String spriteName)
  {
    super(spriteName);
  }
}
