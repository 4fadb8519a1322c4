package com.galverio.typeraiders;

import com.galverio.engine.Factory;

/**
 * One row of a {@link StatisticsDisplay}: a title renderer, a value renderer
 * and the factory that supplies the value text.
 * 
 */
public class StatisticsDisplayItem {

	/**
	 * The row label.
	 */
	public ScoreTextRenderer title;
	public ScoreTextRenderer value;
	/**
	 * Called on every render to produce the current value text.
	 */
	public Factory<String> factory;

}
