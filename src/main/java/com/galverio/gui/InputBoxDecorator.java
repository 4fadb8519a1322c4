/*
 * Drawing and measuring hooks for InputBox. render gets only the visible slice and a cursor index
 * within it, and getWidth and getHeight size boxes given as -1.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Font;

public interface InputBoxDecorator {

	void render(Box box, String visibleText, int visibleCursorPosition, boolean isHot, boolean isActive, int viewport, float scale);

	Font getFont();

	float getWidth(String value);

	float getHeight();
}
