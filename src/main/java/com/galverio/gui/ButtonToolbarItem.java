/*
 * Pairs a toolbar button's click state with the action run when it activates.
 */
package com.galverio.gui;

public class ButtonToolbarItem {
    public Runnable run;
    public ButtonContext context;
}
