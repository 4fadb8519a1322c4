/*
 * Editor palette layer that offers, as thumbnails, every sprite whose whole name matches the
 * layer's regular expression.
 */
package com.galverio.typeraiders;

import com.galverio.edit.SpriteThumbnail;
import com.galverio.engine.Sprites;
import com.galverio.gui.LayerPaletteItem;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class BuildingDecorationLayer extends LayerPaletteItem
{
    public String pattern;
    private Pattern patternCompiled;
    private ArrayList<SpriteThumbnail> thumbnails;
    
    public BuildingDecorationLayer(int layer, String name, boolean show, boolean edit, String pattern)
    {
        super(layer, name, show, edit);
        this.pattern = pattern;
    }
    
    public ArrayList<SpriteThumbnail> thumbnails()
    {
        // The list is built on the first call and cached, so changing pattern afterwards does not
        // rebuild it. matches() requires the entire name to match, not just a part of it.
        if (thumbnails == null)
        {
            thumbnails = new ArrayList<>();
            this.patternCompiled = Pattern.compile(pattern);
            
            for (String spriteName : Sprites.list())
            {
                if (patternCompiled.matcher(spriteName).matches())
                    thumbnails.add(new BuildingEditorPaletteThumbnail(spriteName, layer));
            }
        }
        
        return thumbnails;
    }
}
