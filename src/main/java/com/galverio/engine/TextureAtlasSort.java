/*
 * Comparator over pending allocations that sets the order TextureAtlas packs them in.
 */
package com.galverio.engine;

import java.util.Comparator;

public interface TextureAtlasSort extends Comparator<TextureAtlasAllocation>
{ }
