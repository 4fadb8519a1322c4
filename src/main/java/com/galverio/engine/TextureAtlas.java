/*
 * Queues named images and, on commit, packs them into square textures to be looked up later as
 * slices by name. add only queues an image (the String overload loads it from a file first), so
 * getSlice finds nothing until commit runs. commit sorts the queue with the sort comparator and
 * places each image in the first existing texture whose area allocator finds room, creating a new
 * texture when none does. It then uploads the pixels and stores a Slice under the image's name.
 */
package com.galverio.engine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

public class TextureAtlas {

    public TextureUploader uploader;
    
    private TextureAtlasSort sort;
    
    /**
     * Images waiting for commit; cleared at the end of every commit, including ones that failed to
     * place.
     */
    private ArrayList<TextureAtlasAllocation> pending;
    
    /**
     * A later commit under an existing name replaces that entry, since add(name, image) does not
     * check for duplicates.
     */
    private HashMap<String, Slice> slices;
    
    private ArrayList<Texture> textures;
    
    /**
     * Side length of every created texture, e.g. uploader maximum 4096 and maxTextureSize 2048
     * give 2048.
     */
    private int textureSize;
    
    private boolean repeat;
    
    private int padding;
    
    public TextureAtlas(TextureUploader uploader, TextureAtlasSort sort, int minTextureSize, int maxTextureSize, boolean repeat, int padding) {
        
        this.uploader = uploader;
        
        this.sort = sort;
        
        this.repeat = repeat;
        
        this.padding = padding;
        
        textures = new ArrayList<Texture>();
        
        slices = new HashMap<String, Slice>();
        
        pending = new ArrayList<TextureAtlasAllocation>();
        
        // If this fails, only an error is logged and textureSize keeps its default of 0.
        if (uploader.getMaxTextureSize() < minTextureSize) {
            Log.error("Minimum texture dimensions not available");
        } else {
            textureSize = Math.min(uploader.getMaxTextureSize(), maxTextureSize);
            Log.debug("TextureAtlas texture dimensions: " + textureSize + "x" + textureSize);
        }
    }

    public void add(String name, Image image) {
        pending.add(new TextureAtlasAllocation(image, name));
    }
    
    /**
     * Checks committed slices only, so calling this twice before commit queues the same name
     * twice; returns false only when the PNG cannot be loaded.
     */
    public boolean add(String sliceName) {

        if (slices.containsKey(sliceName)) {
            return true;
        }

        // Load the slice image
        String filename = "res/slices/" + sliceName + ".png";
        
        Image image;
        
        try {
            image = ImageIo.load(filename, false);
        } catch (IOException e) {
            Log.debug("Failed to load slice - ", e);
            return false;
        }
        
        add(sliceName, image);
        
        return true;
    }

    public void commit() {
        
        if (pending.isEmpty()) {
            return;
        }
        
        Log.debug("TextureAtlas commit...");
        
        int countAdded = 0;
        int countFailed = 0;

        // The comparator fixes the packing order for the whole batch before any space is
        // allocated.
        Collections.sort(pending, sort);

        for (TextureAtlasAllocation allocation : pending) {

            int areaWidth = allocation.image.width;
            int areaHeight = allocation.image.height;

            // Repeat mode reserves 2 extra pixels in each dimension of the allocated area.
            if (repeat) {
                areaWidth += 2;
                areaHeight += 2;
            }

            Quad area = null;
            
            Texture texture = null;
            
            int paddingHorizontal = 0;
            int paddingVertical = 0;

            // Check the currently allocated textures for free area
            for (int i = 0 ; i < textures.size() ; i++) {

                texture = textures.get(i);

                // Padding is added only when the area is smaller than the texture, so an image
                // exactly as wide as the texture still fits.
                paddingHorizontal = (areaWidth < texture.area.width ? padding : 0);
                paddingVertical = (areaHeight < texture.area.height ? padding : 0);
                
                // Allocate a new area to the texture
                area = texture.area.allocate(areaWidth + paddingHorizontal, areaHeight + paddingVertical);

                // First fit: the earliest texture with room wins.
                if (area != null) {
                    break;
                }
            }

            if (area == null) {
                
                // Create a new texture
                texture = uploader.createTexture(textureSize);
                
                // The image is skipped without counting as a failure, and it is still dropped when
                // pending is cleared.
                if (texture == null) {
                    Log.debug("Could not allocate new texture for " + allocation.name);
                    continue;
                }

                textures.add(texture);

                paddingHorizontal = (areaWidth < textureSize ? padding : 0);
                paddingVertical = (areaHeight < textureSize ? padding : 0);
                
                // Allocate space for the requested slice
                area = texture.area.allocate(areaWidth + paddingHorizontal, areaHeight + paddingVertical);
            }

            // If area is not null it means that it has successfully been added into an
            // existing partially filled texture, or a new one created for purpose
            
            if (area != null) {
                
                // Create a new slice
                Slice slice = new Slice(texture, area, paddingHorizontal, paddingVertical);
                
                // Upload image data
                uploader.upload(texture, allocation.image, area.x, area.y);

                // Integer division on the padded area, e.g. 64x64 gives 4096 / 20 = 204 samples,
                // and 4x4 gives 0, raised to the floor of 2.
                int numSamples = Math.max(2, area.width * area.height / 20);
                
                slice.average = allocation.image.average(numSamples);
                
                // Add slice info
                slices.put(allocation.name, slice);                
                
                countAdded += 1;
                
            } else {
                countFailed += 1;
                Log.debug("Could not allocate texture space for " + allocation.name);
            }

        }
        
        pending.clear();

        Log.debug("TextureAtlas commit finished.");
    }

    public Slice getSlice(String sliceName) {
        return slices.get(sliceName);
    }
    
    public Collection<String> getSliceNames() {
        // Returns the map's live key set, so later commits change what the caller sees.
        return slices.keySet();
    }
    
}
