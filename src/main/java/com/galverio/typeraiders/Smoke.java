/*
 * A particle system that emits smoke particles at its own position and layer. update measures each
 * particle's age on the stage timer and drops it once the age reaches its lifetime. Otherwise it
 * grows the particle, spins it, fades it in and out, and moves it by its velocity times the frame
 * delta.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Easing;
import com.galverio.engine.ParticleSystem;
import com.galverio.engine.Random;

public class Smoke extends ParticleSystem<SmokeParticle> {

	/**
	 * Bounds for the random value emit returns after adding each particle.
	 */
	private float intervalMin = 0.2f;
	private float intervalMax = 0.6f;

	public Smoke(final int layer) {
		this.layer = layer;
	}

	@Override
	public boolean update(final SmokeParticle particle) {
		float age = stage.timer.now() - particle.timestamp;
		if (age >= particle.duration) {
			return false;
		}

		// Size starts at half scale and rises with the eased share of the lifetime.
		float scale = 0.5f + 0.5f * Easing.easeInLinear(age, particle.duration);
		// The angle follows absolute stage time, not age, scaled by the particle's own rotation
		// rate.
		particle.angle = particle.rotation * stage.timer.now();
		particle.scaleHorizontal = scale;
		particle.scaleVertical = scale;
		particle.color.alpha = Easing.easeInLinear(age, particle.durationFadeIn) * Easing.easeOutLinear(age, particle.durationFadeOut, particle.duration);
		particle.x += particle.dx * stage.timer.delta();
		particle.y += particle.dy * stage.timer.delta();

		return true;
	}

	@Override
	protected float emit() {
		SmokeParticle particle = new SmokeParticle();
		particle.x = x;
		particle.y = y;
		particle.layer = layer;
		particle.timestamp = stage.timer.now();
		add(particle);

		return Random.between(intervalMin, intervalMax);
	}
}
