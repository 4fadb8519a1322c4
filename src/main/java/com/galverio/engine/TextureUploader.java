/*
 * Abstracts texture creation, pixel upload and the maximum supported texture size.
 */
package com.galverio.engine;

public interface TextureUploader {

    public Texture createTexture(int size);
    
    public void upload(Texture texture, Image image, int x, int y);
    
    public int getMaxTextureSize();
}
