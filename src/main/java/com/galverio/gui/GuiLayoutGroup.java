/*
 * Serialisable set of named layout boxes for one group, read from and written to XML as a map from
 * element name to box.
 */
package com.galverio.gui;

import com.galverio.engine.Box;

import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;

@Root(name = "gui")
public class GuiLayoutGroup {
  @ElementMap
  public Map<String, Box> boxes = new HashMap<String, Box>();
}
