/*
 * One frame of a sprite: atlas slice name, hotspot offset, and the slice resolved at load time.
 */
package com.galverio.engine;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "frame", strict = false)
public final class SpriteFrame implements Moveable {
  @Attribute
  public String name;

  @Attribute
  public float hotspotx;

  @Attribute
  public float hotspoty;

  /**
   * Not read from XML; Sprites.read or SpriteFont.commit fill it.
   */
  public Slice slice;

  /**
   * Shifts only the hotspot; the slice is untouched.
   */
  public void move(float deltaX, float deltaY) {
    hotspotx += deltaX;
    hotspoty += deltaY;
  }
}
