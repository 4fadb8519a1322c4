/*
 * Keeps a static, process-wide cache of sprite definitions by name. get loads a missing name from
 * its XML file under res/sprites. If that fails, it builds a one-frame definition from the atlas
 * slice of the same name and writes that out as XML. Loading resolves each frame's atlas slice and
 * derives its pixel size from texture coordinates. Both paths share setSliceDimensions.
 */
package com.galverio.engine;

import java.io.File;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import org.simpleframework.xml.core.Persister;

/**
 * A sprite definition storage.
 * Sprite definition XML format:
 * sprite (root element)
 * sprite/frame (1 or more)
 *
 * Stored definitions can be saved back to XML format.
 * Unknown sprite names will use implicit single-frame
 * backed by a TextureAtlas slice.
 */
public class Sprites {
  /**
   * Entries are never evicted; a name that fails both ways is stored as null and never retried.
   */
  private static HashMap<String, SpriteDefinition> definitions = new HashMap<String, SpriteDefinition>();

  /**
   * Union of cached names and atlas slice names; sprite files not yet loaded are not listed.
   */
  public static Collection<String> list() {
    final TextureAtlas atlas = Dependency.get(TextureAtlas.class);
    HashSet<String> names = new HashSet<String>();
    names.addAll(definitions.keySet());
    names.addAll(atlas.getSliceNames());
    return names;
  }

  public static SpriteDefinition get(String name) {
    if (!definitions.containsKey(name)) {
      // read logs an error when the file is absent, even though the slice fallback follows.
      SpriteDefinition definition = read(filename(name));

      if (definition == null)
        definition = createFromSlice(name);

      definitions.put(name, definition);
    }

    return definitions.get(name);
  }

  private static String filename(String name) {
    return "res/sprites/" + name + ".xml";
  }

  /**
   * Adds and commits the slice before fetching it; returns null if the atlas still has no such
   * slice.
   */
  private static SpriteDefinition createFromSlice(String name) {
    final TextureAtlas atlas = Dependency.get(TextureAtlas.class);

    atlas.add(name);
    atlas.commit();

    final Slice slice = atlas.getSlice(name);

    if (slice != null) {
      setSliceDimensions(slice);

      final SpriteFrame frame = new SpriteFrame();
      frame.name = name;
      frame.slice = slice;
      
      final SpriteDefinition definition = new SpriteDefinition();
      definition.frames.add(frame);
      
      // The save result is ignored; a failed write is only logged, and the definition is still
      // returned.
      save(definition, filename(name));

      Log.debug("Created SpriteDefinition " + name + " from slice.");
      return definition;
    } else
      return null;
  }
  
  private static SpriteDefinition read(String filename) {
    SpriteDefinition definition;
    try (InputStream input = Resources.open(filename)) {
      definition = new Persister().read(SpriteDefinition.class, input, false);
    } catch (Exception e) {
      Log.error("Error loading sprite definition from " + filename, e);
      return null;
    }

    final TextureAtlas atlas = Dependency.get(TextureAtlas.class);

    // read slices from atlas
    
    for (SpriteFrame frame : definition.frames) {
      // make sure the frame's image is in the atlas
      atlas.add(frame.name);
      atlas.commit();
      // Frames whose slice is missing stay in the list with a null slice. The empty-list warning
      // below does not cover them.
      frame.slice = atlas.getSlice(frame.name);

      if (frame.slice == null) {
        Log.warn("Slice " + frame.name + " not found, skipping.");
        continue;
      }
      
      setSliceDimensions(frame.slice);
    }
    
    if (definition.frames.size() == 0)
      Log.warn("Sprite loaded from " + filename + " has no valid frames.");
    
    return definition;
  }

  protected static void setSliceDimensions(Slice slice) {
      // pixel size from the slice's texture coordinate span
      slice.width = (slice.textureLowerRight.x - slice.textureUpperLeft.x) * slice.texture.width;
      slice.height = (slice.textureLowerRight.y - slice.textureUpperLeft.y) * slice.texture.height;
  }

  public static boolean save(SpriteDefinition definition, String filename) {
    try {
      // Writes through a File path, while read uses Resources.open.
      new Persister().write(definition, new File(filename));
    } catch (Exception e) {
      Log.error("Error saving sprite definition to " + filename, e);
      return false;
    }

    return true;  
  }
}
