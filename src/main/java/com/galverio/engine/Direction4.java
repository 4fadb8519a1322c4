package com.galverio.engine;

/**
 * Represents the four directions left, right, up, down
 */
public enum Direction4 {
	/**
	 * Declaration order fixes the ordinal values, so reordering changes ordinal() and any stored
	 * ordinals.
	 */
	LEFT,
	RIGHT,
	UP,
	DOWN
}
