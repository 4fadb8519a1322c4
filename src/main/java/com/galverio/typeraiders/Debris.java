/*
 * Debris particle system. Each emit spawns count particles at random points in its rectangle, with
 * sprites picked from the given names. Each update moves them sideways, drops them along a
 * quadratic fall and fades them in and out. A particle that falls past floor is pinned there and
 * stops drifting and spinning. update returns false once a particle's randomized lifetime has
 * passed.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Easing;
import com.galverio.engine.ParticleSystem;
import com.galverio.engine.Random;
import com.google.common.collect.ImmutableList;

/** Simple particle system for falling debris. */
public class Debris extends ParticleSystem<DebrisParticle> {
	
	private float rotation;
	private float duration;
	private float scale;
	private float floor;
	private int count;
	private ImmutableList<String> spriteNames;

	public Debris(float x, float y, float w, float h, float floor, int count, int layer, float duration, float rotation, float scale, ImmutableList<String> spriteNames) {
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;
		this.floor = floor;
		this.count = count;
		this.layer = layer;
		this.spriteNames = spriteNames;
		this.duration = duration;
		this.rotation = rotation;
		this.scale = scale;
	}

	@Override
	public boolean update(DebrisParticle particle) {
		float age = stage.timer.now() - particle.timestamp;
		if (age >= particle.duration) {
			return false;
		} else {
			// Angle is the spin rate times absolute timer time, not age, so particles with equal
			// rates turn in step.
			particle.angle = particle.rotation * stage.timer.now();
			// Alpha is the product of a fade-in curve and a fade-out curve, so either one can hold
			// it down.
			particle.color.alpha =
				Easing.easeInLinear(age, particle.durationFadeIn) *
				Easing.easeOutLinear(age, particle.durationFadeOut, particle.duration);
			particle.x += particle.dx * stage.timer.delta();
            // Fall distance is 100·age², independent of frame rate: 0.5 s after emission a
            // particle is 25 units below its start, and after 1 s it is 100.
            particle.y = particle.starty + (age * age) * 100;
            // Landing zeroes drift and spin. From the next update the angle computes to 0, so a
            // landed piece lies unrotated.
            if (particle.y > floor) {
                particle.y = floor;
                particle.dx = 0;
                particle.rotation = 0;
            }
		}
		return true;
	}
	
	@Override
	protected float emit() {
		for (int i = 0; i < count; i++) {
			DebrisParticle p = new DebrisParticle(Random.element(spriteNames));
			p.x = x + width * Random.nextFloat();
			p.y = y + height * Random.nextFloat();
			p.starty = p.y;
			p.layer = layer;
			p.timestamp = stage.timer.now();
			// Sideways speed is 60 to 135 units per second, in a random direction.
			p.dx = Random.signum() * (60 + Random.nextFloat() * 75);
			// Lifetime is the configured duration plus up to 1 s extra.
			p.duration = duration + Random.nextFloat() * 1;
			p.durationFadeIn = Random.nextFloat() * 0.2f;
			p.durationFadeOut = 2 + Random.nextFloat() * 2;
			// Spin rate is the configured rotation scaled by a value in [-0.5, 0.5).
			p.rotation = rotation * (Random.nextFloat() - 0.5f);
			// Up to 20% larger than the configured scale. Copying the value to the vertical scale
			// keeps proportions.
			p.scaleHorizontal = scale * (1 + Random.nextFloat() * 0.2f);
			p.scaleVertical = p.scaleHorizontal;
			// Each channel gets a value from 0.8 to 1, giving a slight independent tint.
			p.color.red = 0.8f + Random.nextFloat() * 0.2f;
			p.color.green = 0.8f + Random.nextFloat() * 0.2f;
			p.color.blue = 0.8f + Random.nextFloat() * 0.2f;
			add(p);
		}
		return -1.0f;
	}

}
