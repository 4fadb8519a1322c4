/*
 * Events that TypingProcessor raises while matching key presses against words.
 */
package com.galverio.typeraiders;

public interface TypingCallback {
	public void typo();
	public void typo(Word word);
	public void completed(Word word);
	public void reset(Word word);
}
