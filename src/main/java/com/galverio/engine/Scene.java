package com.galverio.engine;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Represents the root object of a scene file.
 * @see Stage
 */
@Root(name="Scene", strict=false)
public class Scene {
    /**
     * Optional and inline; an empty scene still gets an empty list.
     */
    public @ElementList(inline=true, required=false) ArrayList<Actor> elements;
    
    public Scene() {
        elements = new ArrayList<Actor>();
    }    
}
