/*
 * A position that reads another position and adds a fixed dx and dy on every call, so it follows
 * an anchor that moves.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Position;

/**
 * Срещу точка с даден изместване
 */
public class Offset implements Position {
	private Position position;
	
	private float dx, dy;
	
	public Offset(Position position, float dx, float dy) {
		this.position = position;
		
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	public float x() {
		return position.x() + dx;
	}

	@Override
	public float y() {
		return position.y() + dy;
	}
}
