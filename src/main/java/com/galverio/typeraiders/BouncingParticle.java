package com.galverio.typeraiders;

import com.galverio.engine.Particle;

/** A particle that falls, bounces on its floor and spins, such as a glass shard or a boulder. */
@SuppressWarnings("serial")
public class BouncingParticle extends Particle {

	/**
	 * Emitters such as Boulders set these field by field; the constructor sets only the sprite.
	 */
	public float floor;
	public float dx;
	public float dy;
	public float gravity;
	public float bounceDampening;
	public float rotation;
	public float rotationMultiplierAfterBounce;
	public float opacity;
	/**
	 * Seconds; -1 means forever.
	 */
	public float duration;
	public float durationFadeIn;
	public float durationFadeOut;

	public BouncingParticle(String spriteName) {
		super(spriteName);
	}

}
