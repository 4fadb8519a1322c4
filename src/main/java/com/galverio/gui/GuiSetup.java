/*
 * Holds the sprite factory used by the UI decorators. The default one makes a plain Sprite for
 * each name.
 */
package com.galverio.gui;

import com.galverio.engine.Sprite;
import com.galverio.engine.SpriteBase;
import com.galverio.engine.SpriteFactory;

public class GuiSetup {
  /**
   * Public and replaceable. Decorators that create sprites in a field initializer or constructor
   * use whatever factory is set at that time.
   */
  public static SpriteFactory spriteFactory = new SpriteFactory() {
    @Override
    public SpriteBase create(String name) {
      return new Sprite(name);
    }
  };
}
