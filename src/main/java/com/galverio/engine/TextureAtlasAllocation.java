/*
 * Pairs an image with the name it is stored under after packing.
 */
package com.galverio.engine;

public class TextureAtlasAllocation {

    public Image image;

    public String name;
    
    TextureAtlasAllocation(Image image, String name) {
        this.image = image;
        this.name = name;
    }
}
