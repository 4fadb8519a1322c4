/*
 * Holds one glyph entry from the font XML: pixel rectangle on its page image, drawing offsets, pen
 * advance and page number.
 */
package com.galverio.engine;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "char")
public class SpriteFontGlyph {
	@Attribute
	public int id;

	@Attribute
	public float x;

	@Attribute
	public float y;

	@Attribute
	public float width;

	@Attribute
	public float height;

	@Attribute(name = "xoffset")
	public float xOffset;

	@Attribute(name = "yoffset")
	public float yOffset;

	@Attribute(name = "xadvance")
	public float xAdvance;

	/**
	 * Used by commit as a position in the pages list, not matched against a page's id.
	 */
	@Attribute
	public int page;
}
