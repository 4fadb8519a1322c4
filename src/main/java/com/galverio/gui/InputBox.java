/*
 * Runs one frame of an immediate-mode single-line text field. It sizes the box from the decorator
 * when width or height is -1, and lets GuiEditor claim the frame. Otherwise it turns hover, clicks
 * and queued key events into Gui hot/active changes and edits of the context's value and cursor.
 * It then picks the slice of text that fits the box with the cursor visible and hands it to the
 * decorator. The result is true only in a frame where Enter was pressed while the box was hot.
 */
package com.galverio.gui;

import com.galverio.engine.Box;
import com.galverio.engine.Geometry;
import com.galverio.engine.Input;
import com.galverio.engine.InputEvent;
import com.galverio.engine.MouseButton;

import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;

public class InputBox {
	public static boolean process(InputBoxContext context) {
		Box box = context.box();
		if (box.width == -1) context.box.width = context.decorator.getWidth(context.value);
		if (box.height == -1) context.box.height = context.decorator.getHeight();
		
		boolean enterPressed = false;
		boolean escPressed = false;
		// The value may have been replaced from outside, so the cursor is clamped before any
		// substring uses it, also in frames that GuiEditor handles.
		if (context.cursor > context.value.length()) context.cursor = context.value.length();
		if (!GuiEditor.process(context)) {
			if (Input.mouse.moved() && !Gui.isActive(context.id) && Geometry.pointInBox(Input.mouse.x(), Input.mouse.y(), box)) Gui.makeHot(context.id);
			
			for (InputEvent inputEvent : Input.queue) {
				switch (inputEvent.type) {
					case MOUSE_PRESS: {
						if (inputEvent.button == MouseButton.LEFT && Gui.isHot(context.id)) Gui.makeActive(context.id);
						// While the box is active, a press anywhere outside it clears both the
						// active and hot ids, which ends editing.
						if (Gui.isActive(context.id) && !Geometry.pointInBox(Input.mouse.x(), Input.mouse.y(), box)) { // outside
							Gui.makeActive(null); Gui.makeHot(null);
						}
						break;
					}
					case KEY_PRESS:
					case KEY_PRESS_REPEAT: {
						boolean ctrlDown = Input.keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Input.keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
						boolean altDown = Input.keyboard.isKeyDown(Keyboard.KEY_LMENU) || Input.keyboard.isKeyDown(Keyboard.KEY_RMENU);
						boolean shiftDown = Input.keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Input.keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
						
						// With nothing hot, a box marked defaultFocus takes the key press, so
						// typing reaches it without a click first.
						if (Gui.isHot(null) && context.defaultFocus) Gui.makeHot(context.id);
						
						if (Gui.isHot(context.id)) {
							switch (inputEvent.key) {
								case Keyboard.KEY_RETURN:
								case Keyboard.KEY_NUMPADENTER: enterPressed = true; break;
								case Keyboard.KEY_ESCAPE: escPressed = true; break;
								case Keyboard.KEY_UP: Gui.previous(context); inputEvent.discard(); break;
								case Keyboard.KEY_TAB:
								case Keyboard.KEY_DOWN: Gui.next(context); inputEvent.discard(); break;
								case Keyboard.KEY_BACK:
									// Removes the character before the cursor: "abc" with cursor 2
									// becomes "a" + "c" = "ac" and the cursor moves to 1. At
									// cursor 0 nothing changes.
									if (context.cursor > 0) {
										if (context.cursor < context.value.length())
											context.value = context.value.substring(0, context.cursor - 1) + context.value.substring(context.cursor);
										else
											context.value = context.value.substring(0, context.cursor - 1);
										context.cursor--;
									}
									break;
								case Keyboard.KEY_LEFT: if (context.cursor > 0) context.cursor--; break;
								case Keyboard.KEY_HOME: context.cursor = 0; break;
								case Keyboard.KEY_RIGHT: if (context.cursor < context.value.length()) context.cursor++; break;
								case Keyboard.KEY_END: context.cursor = context.value.length(); break;
								// Removes the character after the cursor and leaves the cursor in
								// place, so "abc" with cursor 1 becomes "ac".
								case Keyboard.KEY_DELETE: if (context.cursor < context.value.length()) context.value = context.value.substring(0, context.cursor) + context.value.substring(context.cursor + 1); break;
								case Keyboard.KEY_INSERT: if(shiftDown) pasteClipboard(context); break;
								default: {
									// Ctrl+V / Alt+V pastes, anything else is typed if the filter allows it
									if (inputEvent.key == Keyboard.KEY_V && (ctrlDown || altDown)) {
										pasteClipboard(context);
									} else if (context.keyFilter.isValidKey(inputEvent.key, inputEvent.character)) {
										context.value = context.value.substring(0, context.cursor) + inputEvent.character + context.value.substring(context.cursor);
										context.cursor++;
									}
								}
							}
							// Up, Down or Tab may have moved hot to another control, so only a box
							// still hot becomes active. Every key event a hot box handled is
							// discarded.
							if (Gui.isHot(context.id)) Gui.makeActive(context.id);
							inputEvent.discard();
						}
						break;
					}
				}
			
			}
			
			// Enter and Escape both end editing by clearing the active id, but only Enter is
			// reported to the caller.
			if (enterPressed || escPressed) Gui.makeActive(null);
		}

		
		// offset is the first visible character. It advances until the text from offset to the
		// cursor fits the box width, so the cursor stays on screen when the text is wider than the
		// box.
		int offset = 0;
		if (context.cursor > 0) {
			while (context.decorator.getFont().width(context.value.substring(offset, context.cursor), context.scale, 1f) > box.width)
				offset++;
		}
		int numVisibleChars = context.decorator.getFont().fit(context.value.substring(offset), box.width, context.scale, 1f);
		String visibleText = context.value.substring(offset, offset + numVisibleChars);
		int visibleCursorPosition = context.cursor - offset;
		
		context.decorator.render(box, visibleText, visibleCursorPosition, Gui.isHot(context.id), Gui.isActive(context.id), context.viewport, context.scale);

		return enterPressed;
	}

	/**
	 * Inserts the clipboard text at the cursor and moves the cursor past it: "ab" with cursor 1
	 * and clipboard "XY" gives "aXYb" with cursor 3. A null clipboard leaves the context
	 * unchanged.
	 */
	private static void pasteClipboard(InputBoxContext text) {
		String clipboard = Sys.getClipboard();
		if (clipboard == null) return;
		text.value = text.value.substring(0, text.cursor) + clipboard + text.value.substring(text.cursor);
		text.cursor += clipboard.length();
	}
}
