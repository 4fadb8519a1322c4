package com.galverio.typeraiders;

/**
 * A text of the score board, drawn at x, y with the given alpha.
 */
public class ScoreBoardHeader {

	public float x, y;
	public String text;
	public float alpha;

	/**
	 * alpha stays 0 until set.
	 */
	public ScoreBoardHeader(float x, float y, String text) {
		this.x = x;
		this.y = y;
		this.text = text;
	}

}
