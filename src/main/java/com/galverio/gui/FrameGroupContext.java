/*
 * Group context that also holds the decorator FrameGroup.process draws around the group.
 */
package com.galverio.gui;

public class FrameGroupContext extends GuiContext {
  public BoxDecorator decorator;
}
