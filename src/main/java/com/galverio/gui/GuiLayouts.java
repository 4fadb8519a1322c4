package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Log;
import com.galverio.engine.Resources;
import com.google.common.collect.Maps;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.simpleframework.xml.core.Persister;

/**
 * Caches layout groups by name. Each group is loaded from its XML resource on first use, and save
 * writes every cached group back to its file.
 */
public class GuiLayouts {
  private static Map<String, GuiLayoutGroup> layouts = Maps.newHashMap();
  
  public static void save() {
    for (String group : layouts.keySet()) {
      try {
        // A failure on one group is logged and the loop moves on to the next group.
        new Persister().write(layouts.get(group), new File(filename(group)));
      } catch (Exception e) {
        Log.debug("Error saving preferences.");
      }
    }
  }
  
  /**
   * Returns the cached box object itself, so later edits to it, such as GuiEditor drags, are what
   * save writes out.
   */
  public static Box bind(String group, String element, Box defaultBox) {
    if (layouts.containsKey(group) && layouts.get(group).boxes.containsKey(element)) {
      return layouts.get(group).boxes.get(element);
    }
    if (!layouts.containsKey(group)) {
      // A missing or unreadable file gives an empty group, which is cached, so loading is not
      // tried again.
      try (InputStream input = Resources.open(filename(group))) {
        layouts.put(group, new Persister().read(GuiLayoutGroup.class, input, false));
      } catch (Exception e) {
        layouts.put(group, new GuiLayoutGroup());
        Log.debug("Gui layout group " + group + " not found, using default.");
      }
    }    
    // Unknown elements take the caller's default box, which is stored and from then on returned by
    // reference.
    if (!layouts.get(group).boxes.containsKey(element)) {
      layouts.get(group).boxes.put(element, defaultBox);
    }
    return layouts.get(group).boxes.get(element);
  }
  
  private static String filename(String group) {
    return "res/layouts/" + group + ".xml";
  }
}
