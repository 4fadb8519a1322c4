/*
 * Root "events" XML element; inline puts each event directly under it.
 */
package com.galverio.engine;

import java.util.LinkedList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "events", strict = false)
class InputEventList {
	@ElementList(inline = true)
	public LinkedList<InputEvent> events = new LinkedList<InputEvent>();

	public InputEventList() {
	}
}
