/*
 * Passes texture creation, pixel uploads and the size limit query straight to Renderer; created
 * textures are square, with size used for both width and height.
 */
package com.galverio.engine;

public class TextureUploaderOpenGl implements TextureUploader {

    @Override
    public Texture createTexture(int size) {
        return Renderer.createTexture(size, size);
    }

    @Override
    public void upload(Texture texture, Image image, int x, int y) {
        Renderer.uploadTextureData(texture, image, x, y);
    }

    @Override
    public int getMaxTextureSize() {
        return Renderer.getMaxTextureSize();
    }
}
