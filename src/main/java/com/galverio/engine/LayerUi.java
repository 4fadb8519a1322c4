package com.galverio.engine;

public class LayerUi {

	// For zooming backgrounds
	public static final int UI_BACKGROUND = 8190;

	// Selection layer over windows; however still behind title labels
	public static final int UI_SELECTION = 8195;

	// UI layer reference
	public static final int UI = 8200;

	// UI window assets
	public static final int UI_WINDOW = 8200;

	// UI window decoration
	public static final int UI_WINDOW_DECORATION = 8201;

	// UI sprite group assets
	public static final int UI_GROUP = 8201;

	// Window label
	public static final int UI_WINDOW_LABEL = 8202;

	// Label and list cursor defaults
	public static final int UI_LABEL = 8202;
	/**
	 * Several constants share a value, so sprites on them rely on draw order rather than layer to
	 * stack.
	 */
	public static final int UI_LIST_CURSOR = 8202;

	// List defaults
	public static final int UI_LIST_ITEM = 8203;
	/**
	 * Sits far above the other UI layers, so list titles draw over all UI, console and mouse
	 * cursor included.
	 */
	public static final int UI_LIST_TITLE = 9204;

	// Button defaults
	public static final int UI_BUTTON = 8202;
	public static final int UI_INPUT = 8202;

	// Button state
	public static final int UI_BUTTON_DECORATION = 8203;

	// Caption
	public static final int UI_CAPTION = 8210;
	public static final int UI_CAPTION_TEXT_BACKGROUND = 8211;
	public static final int UI_CAPTION_TEXT = 8212;

	// Editor
	public static final int UI_EDITOR = 8215;
	/**
	 * Lies below every other UI layer, so editor arrows draw beneath the UI.
	 */
	public static final int UI_EDITOR_ARROWS = 1990;

	// Debug Console
	public static final int UI_CONSOLE = 8320;

	// Hot Keys
	public static final int UI_HOTKEYS = 8321;

	// Drag & Drop
	public static final int UI_DRAG = 8323;

	// Mouse Cursor
	public static final int UI_MOUSE = 8324;

	// Transitions
    public static final int UI_TRANSITION = 8399;

	public static final int UI_ROUNDED_CORNERS = 8400;

}
