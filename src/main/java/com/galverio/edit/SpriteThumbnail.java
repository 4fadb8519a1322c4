package com.galverio.edit;

import com.galverio.engine.Sprite;
import com.galverio.engine.SpriteDefinition;
import com.galverio.engine.Sprites;
import com.galverio.gui.Thumbnail;

public class SpriteThumbnail implements Thumbnail
{
  public String spriteName;
  public SpriteDefinition spriteDefinition;
  private String title;

  public SpriteThumbnail(final String spriteName)
  {
    this.spriteName = spriteName;
    this.spriteDefinition = Sprites.get(spriteName);
    // The title includes the first frame's size truncated to int, e.g. "tree 64x128".
    this.title = spriteName + " " + (int) spriteDefinition.width(0) + "x" + (int) spriteDefinition.height(0);
  }

  /**
   * Fits frame 0 inside width x height while keeping its aspect and never enlarging; -1 disables
   * that limit.
   */
  @Override
  public void thumbnail(float x, float y, float width, float height, final int layer)
  {
    Sprite sprite = new Sprite(spriteDefinition);
    float scale = 1.0f;
    // width == -1 ignore width (no scaling by width)
    if (width != -1.0f && sprite.definition.width(0) > width) {
      scale = width / sprite.definition.width(0);
    }
    // if scale maintained by width results in a bigger height than scale it down again
    // get smaller scale to prevent height overflow
    // height == -1 ignore height (no scaling by height)
    if (height != -1.0f && sprite.definition.height(0) * scale > height) {
      scale = Math.min(scale, height / sprite.definition.height(0));
    }
    sprite.scaleHorizontal = scale;
    sprite.scaleVertical = scale;
    // Offsets by the sprite's own box origin so its top-left lands at x, y.
    sprite.position.x = x - sprite.x();
    sprite.position.y = y - sprite.y();
    sprite.layer = layer;
    sprite.render();
  }

  @Override
  public String title()
  {
    return title;
  }
}
