/*
 * Checked exception type that adds nothing to Exception beyond a serial version.
 */
package com.galverio.engine;

public class TextureAtlasUnsupportedTextureDimensions extends Exception {
    private static final long serialVersionUID = 1L;
}
