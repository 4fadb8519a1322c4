/*
 * Holds one keyboard or mouse event, with the fields used depending on type. It is read and
 * written as an XML "event" element, where missing attributes keep their defaults.
 */
package com.galverio.engine;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;

/**
 * This class may be serialized to an XML event log.
 */
@Root(strict = false, name = "event")
public class InputEvent {
	@Attribute(required = false)
	public int frame;
	@Attribute
	public InputEventType type;
	@Attribute(required = false)
	public int key;
	@Attribute(required = false)
	public int characterCode;
	/**
	 * Not stored in XML; commit rebuilds it from characterCode after reading.
	 */
	public char character;
	@Attribute(required = false)
	public boolean isRepeat;
	@Attribute(required = false)
	public float x;
	@Attribute(required = false)
	public float y;
	@Attribute(required = false)
	public float dx;
	@Attribute(required = false)
	public float dy;
	@Attribute(required = false)
	public int wheelDelta;
	@Attribute(required = false)
	public int button;

	/**
	 * Leaves the event in the queue but makes every type check skip it.
	 */
	public void discard() {
		type = InputEventType.NONE;
	}

	@Commit
	public void commit() {
		character = (char) characterCode;
	}

}
