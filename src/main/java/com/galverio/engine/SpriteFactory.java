package com.galverio.engine;

/**
 * Interface for creating a sprite instance by name.
 */
public interface SpriteFactory {
  /**
   * Builds a sprite for the given name.
   */
  SpriteBase create(String name);
}
