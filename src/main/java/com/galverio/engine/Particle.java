/*
 * Sprite that also carries a world position and a timestamp.
 */
package com.galverio.engine;

public class Particle extends Sprite {

	public float x;
	public float y;
	public float timestamp;
	
	public Particle(String spriteName) {
		super(spriteName);
	}
	
}
