/*
 * Spawns a single burst of count rubble particles at random points of the area. Each one falls
 * under gravity 900, bounces little, drifts a little sideways and gets a random size, spin and
 * lifetime. The -1 it returns tells the caller that all particles came out at once.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Random;

/**
 * Lumps of a collapsing building: glass's area and floor, but heavier, bigger and made of the
 * building rubble sprites.
 */
public class Boulders extends Glass {

	public Boulders(float x, float y, float w, float h, float floor, int count, int layer) {
		super(x, y, w, h, floor, count, layer);
	}

	@Override
	protected float emit() {
		for (int i = 0; i < count; i++) {
			BouncingParticle particle = new BouncingParticle(Random.element(DebrisSpriteNameFilters.buildingRubble));

			particle.x = x + width * Random.nextFloat();
			particle.y = y + height * Random.nextFloat();

			// Each particle gets its own floor, 0 to 15 past the given one, so they don't all land
			// on one line.
			particle.floor = floor + 15 * Random.nextFloat();
			particle.layer = layer;
			particle.timestamp = stage.timer.now();

			// Dampening falls in [0.2, 0.4).
			particle.bounceDampening = .2f + Random.nextFloat() * .2f;
			particle.gravity = 900;
			particle.rotationMultiplierAfterBounce = 10;

			particle.opacity = 1;
			// dx falls in [-30, 30) and dy in (-100, 0].
			particle.dx = 60 * (Random.nextFloat() - .5f);
			particle.dy = -100 * Random.nextFloat();
			// Each lives 5 to 8 seconds, fading in over 0.1 and out over 1 to 2 seconds.
			particle.duration = 5 + Random.nextFloat() * 3;
			particle.durationFadeIn = .1f;
			particle.durationFadeOut = 1 + Random.nextFloat();
			// Rotation falls in [-2, 2). One scale from 1 to 2 is shared by both axes, so the
			// sprite keeps its proportions.
			particle.rotation = 4 * (Random.nextFloat() - .5f);
			particle.scaleHorizontal = 1 + Random.nextFloat();
			particle.scaleVertical = particle.scaleHorizontal;

			add(particle);
		}

		// All boulders fall at once.
		return -1;
	}

}
