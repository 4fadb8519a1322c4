/*
 * Dust particle system. Each emit puffs count particles of one sprite at random points in its
 * rectangle. Each update drifts them at a constant velocity while they grow, spin and fade. A
 * particle is dropped once its 4 to 7 s lifetime ends.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Easing;
import com.galverio.engine.ParticleSystem;
import com.galverio.engine.Random;

/** Dust emitter. */
public class Dust extends ParticleSystem<DustParticle> {

	private int count;
	private String spriteName;
	
	public Dust(float x, float y, float w, float h, int count, int layer, String spriteName) {
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;
		this.count = count;
		this.layer = layer;
		this.spriteName = spriteName;
	}

	@Override
	public boolean update(DustParticle particle) {
		float age = stage.timer.now() - particle.timestamp;
		if (age >= particle.duration) {
			return false;
		} else {
			// Scale starts at 0.6 of the particle's base scale and grows toward its full size on
			// an ease-in cubic curve over the lifetime.
			float scale = particle.scale * Easing.easeInCubic(age, 0.6f, 0.4f, particle.duration);
			particle.angle = particle.rotation * stage.timer.now();
			particle.scaleHorizontal = scale;
			particle.scaleVertical = scale;
			// Peak alpha is 0.7, so dust never becomes fully opaque.
			particle.color.alpha = 0.7f *
				Easing.easeInLinear(age, particle.durationFadeIn) *
				Easing.easeOutLinear(age, particle.durationFadeOut, particle.duration);
			particle.x += particle.dx * stage.timer.delta();
			particle.y += particle.dy * stage.timer.delta();
		}
		return true;
	}
	
	@Override
	protected float emit() {
		for (int i = 0; i < count; i++) {
			DustParticle p = new DustParticle(spriteName);
			p.x = x + width * Random.nextFloat();
			p.y = y + height * Random.nextFloat();
			p.layer = layer;
			p.timestamp = stage.timer.now();
			// dx spans −11 to 11, while dy spans −4.4 to 17.6, so most particles move toward
			// positive y.
			p.dx = 22 * (Random.nextFloat() - 0.5f);
			p.dy = 22 * (Random.nextFloat() - 0.2f);
			p.duration = 4 + Random.nextFloat() * 3;
			p.durationFadeIn = Random.nextFloat() * 0.6f;
			p.durationFadeOut = 2 + Random.nextFloat() * 2;
			// Spin is up to 0.12, with sign opposite to dx, so a particle drifting right turns the
			// negative way.
			p.rotation = Random.nextFloat() * 0.12f * -Math.signum(p.dx);
			// Base scale is 1.6 to 2.8, and update animates from this value.
			p.scale = 1.6f + Random.nextFloat() * 1.2f;
			p.color.red = 0.8f + Random.nextFloat() * 0.2f;
			p.color.green = 0.8f + Random.nextFloat() * 0.2f;
			p.color.blue = 0.8f + Random.nextFloat() * 0.2f;
			add(p);
		}
		return -1.0f;
	}

}
