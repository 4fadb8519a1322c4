/*
 * Layer palette entry that also supplies the thumbnails SceneEditor lists when the layer is
 * chosen.
 */
package com.galverio.edit;

import com.galverio.gui.LayerPaletteItem;

import java.util.ArrayList;

public abstract class SceneEditorLayer extends LayerPaletteItem {
    public SceneEditorLayer(int layer, String name, boolean show, boolean edit) {
        super(layer, name, show, edit);
    }
    public abstract ArrayList<? extends SceneEditorPaletteThumbnail> thumbnails();
}
