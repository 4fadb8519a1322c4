package com.galverio.gui;

import com.galverio.engine.KeyboardShortcut;
import com.galverio.engine.MouseButton;

/**
 * Base context for widgets handled by Clickable.
 */
public abstract class ClickableContext extends GuiContext {
    public ButtonAudio audio;
    public KeyboardShortcut[] keyboardShortcuts;
    public boolean strictFocus; // true: lose focus when pointer leaves the bounding box
    /**
     * Button index matched against mouse events, 0 by default.
     */
    public int mouseButton = MouseButton.LEFT;
    public abstract WidgetDecorator decorator();
}
