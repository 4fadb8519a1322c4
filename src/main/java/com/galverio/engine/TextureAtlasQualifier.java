/*
 * Scores an image as an int, used by TextureAtlasSortBasic as the sort key.
 */
package com.galverio.engine;

public interface TextureAtlasQualifier {
    public int qualify(Image image);
}
