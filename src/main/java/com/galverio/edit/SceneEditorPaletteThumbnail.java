/*
 * Palette thumbnail that also builds the Actor inserted when dropped.
 */
package com.galverio.edit;

import com.galverio.engine.Actor;
import com.galverio.engine.Factory;
import com.galverio.gui.Thumbnail;

public interface SceneEditorPaletteThumbnail extends Thumbnail, Factory<Actor> { }
