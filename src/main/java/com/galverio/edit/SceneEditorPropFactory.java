/*
 * Turns sprite names into palette thumbnails; each call to get() on one returns a new Prop
 * carrying that sprite name and the factory's layer.
 */
package com.galverio.edit;

import com.galverio.engine.Actor;
import com.galverio.engine.ParametrizedFactory;
import com.galverio.engine.Prop;

public final class SceneEditorPropFactory implements ParametrizedFactory<SceneEditorPaletteThumbnail, String>
{
  protected int layer;

  public SceneEditorPropFactory(int layer)
  {
    super();
    this.layer = layer;
  }

  @Override
  public SceneEditorPaletteThumbnail create(final String spriteName)
  {
    return new SceneEditorPaletteThumbnailSprite(spriteName) {
      @Override
      public Actor get()
      {
        Prop prop = new Prop();
        prop.spriteName = this.spriteName;
        // The factory's layer field is read when get() runs, not when the thumbnail is created, so
        // a later change to it affects props made afterwards.
        prop.layer = layer;
        return prop;
      }
    };
  }

}
