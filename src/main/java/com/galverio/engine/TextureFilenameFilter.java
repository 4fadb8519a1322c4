package com.galverio.engine;

/**
 * Accepts the images that the texture atlas loads.
 */
public class TextureFilenameFilter extends FilenameFilterExtension {

	public TextureFilenameFilter() {
		// Lowercase only: ".PNG" files are not accepted.
		super(".png");
	}

}
