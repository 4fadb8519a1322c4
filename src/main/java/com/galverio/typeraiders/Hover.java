/*
 * Wraps another Position and adds a sine wobble to each axis over timer age. The amplitude fields
 * act as angular frequency and the magnitude fields as peak offset. For example, with
 * magnitudeVertical 4 and amplitudeVertical 2, y swings ±4 around the base with a period of π
 * timer units. reset restarts the wobble from phase zero.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Position;
import com.galverio.engine.Timer;

public class Hover implements Position {
	private float amplitudeVertical;
	private float amplitudeHorizontal;
	private float magnitudeVertical;
	private float magnitudeHorizontal;
	private Timer timer;
	private Position position;
	private float timestamp;

	public Hover(Position position, Timer timer, float amplitudeHorizontal, float amplitudeVertical,
			float magnitudeHorizontal, float magnitudeVertical) {
		super();
		this.position = position;
		this.timer = timer;
		this.amplitudeHorizontal = amplitudeHorizontal;
		this.amplitudeVertical = amplitudeVertical;
		this.magnitudeHorizontal = magnitudeHorizontal;
		this.magnitudeVertical = magnitudeVertical;
		timestamp = timer.now();
	}
	
	public void reset() {
		timestamp = timer.now();
	}
	
	@Override
	public float x() {
		return position.x() + magnitudeHorizontal * (float) Math.sin(timer.age(timestamp) * amplitudeHorizontal);
	}

	@Override
	public float y() {
		return position.y() + magnitudeVertical * (float) Math.sin(timer.age(timestamp) * amplitudeVertical);
	}

}
