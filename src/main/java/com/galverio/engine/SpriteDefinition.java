/*
 * Describes a sprite as a list of frames read from a sprite XML element, with optional scale
 * attributes. Width and height are a frame's slice size in pixels times the definition's scale.
 */
package com.galverio.engine;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A sprite definition.
 * Can be a single frame or multi-frame.
 */
@Root(name = "sprite", strict = false)
public final class SpriteDefinition {
  @Attribute(name = "scalex", required = false)
  public float scaleHorizontal = 1.0f;
  
  @Attribute(name = "scaley", required = false)
  public float scaleVertical = 1.0f;
  
  @ElementList(inline = true)
  public ArrayList<SpriteFrame> frames;
  
  public SpriteDefinition() {
    this.frames = new  ArrayList<SpriteFrame>();
  }
  
  /**
   * An out-of-range frame index throws from ArrayList.get; the slice must already be set, which
   * Sprites.read does.
   */
  public float width(int frame) {
    return this.frames.get(frame).slice.width * scaleHorizontal;
  }

  public float height(int frame) {
        return this.frames.get(frame).slice.height * scaleVertical;
  }
}
