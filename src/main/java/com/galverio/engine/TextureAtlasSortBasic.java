/*
 * Orders allocations by the qualifier's score of each image, in ascending or descending order.
 */
package com.galverio.engine;

public class TextureAtlasSortBasic implements TextureAtlasSort {

    private TextureAtlasQualifier qualifier;
    private boolean descending;

    public TextureAtlasSortBasic(TextureAtlasQualifier qualifier, boolean descending) {
        this.qualifier = qualifier;
        this.descending = descending;
    }

    @Override
    public int compare(TextureAtlasAllocation o1, TextureAtlasAllocation o2) {
        if (descending) {
            // Swapping the operands reverses the order, e.g. scores 10 and 30 give 20, so the
            // image scoring 30 sorts first.
            return qualifier.qualify(o2.image) - qualifier.qualify(o1.image);
        }
        return qualifier.qualify(o1.image) - qualifier.qualify(o2.image);
    }

}
