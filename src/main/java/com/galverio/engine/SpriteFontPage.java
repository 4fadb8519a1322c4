/*
 * One page entry of a font: its id and image file name.
 */
package com.galverio.engine;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "page")
public class SpriteFontPage {
	@Attribute
	public int id;

	@Attribute
	public String file;
}
