/*
 * Runs the group's normal widget processing, then draws the frame decorator around the group's
 * absolute box.
 */
package com.galverio.gui;

public class FrameGroup extends WidgetGroup {
  
  public static void process(FrameGroupContext context) {
    WidgetGroup.process(context);
    context.decorator.render(context.box(), 1, 1);
  }
}
