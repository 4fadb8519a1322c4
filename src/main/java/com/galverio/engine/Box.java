package com.galverio.engine;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Mutable rectangle: upper left corner and size. A width or height of -1 asks the widget to size
 * itself. Saved in GUI layout files.
 */
@Root
public class Box implements Position {

	@Attribute
	public float x;
	@Attribute
	public float y;
	@Attribute
	public float width;
	@Attribute
	public float height;

	/**
	 * All four fields start at 0.
	 */
	public Box() { }

	public Box(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * A new object, so changing this copy leaves box unchanged.
	 */
	public Box(Box box) {
		this(box.x, box.y, box.width, box.height);
	}

	@Override
	public float x() {
		return x;
	}

	@Override
	public float y() {
		return y;
	}

}
