/*
 * Bursts a fixed number of spark streaks from random points in a rectangle. Each emit adds half of
 * the remaining budget, rounded down. With count 10 the calls add 5, 2, 1 and 1, then none, for 9
 * in total. Every particle remembers its start point, and update stretches and turns the sprite
 * along the line from that point to where the particle is now.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Easing;
import com.galverio.engine.Geometry;
import com.galverio.engine.ParticleSystem;
import com.galverio.engine.Random;

public class Spark extends ParticleSystem<SparkParticle> {

	/**
	 * count is the emission budget and emitted is the running total used by emit.
	 */
	private int count;
	private int emitted;
	private float scale;

	public Spark(final float x, final float y, final float w, final float h, final float scale, final int count, final int layer) {
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;
		this.scale = scale;
		this.count = count;
		this.layer = layer;
	}

	@Override
	public boolean update(final SparkParticle particle) {
		float age = stage.timer.now() - particle.timestamp;
		if (age >= particle.duration) {
			return false;
		}

		particle.angle = Geometry.angle(particle.sx, particle.sy, particle.x, particle.y);
		// The streak's length is twice the distance travelled times the particle's scale, so at
		// birth the distance is 0 and so is the scale.
		particle.scaleHorizontal = particle.scale * (2 * Geometry.distance(particle.sx, particle.sy, particle.x, particle.y) / particle.definition.width(0));
		particle.scaleVertical = particle.scaleHorizontal;
		particle.color.alpha = 0.7f * Easing.easeInLinear(age, particle.durationFadeIn) * Easing.easeOutLinear(age, particle.durationFadeOut, particle.duration);
		particle.x += particle.dx * stage.timer.delta();
		particle.y += particle.dy * stage.timer.delta();

		return true;
	}

	@Override
	protected float emit() {
		int remaining = count - emitted;
		for (int i = 0; i < remaining / 2; i ++) {
			SparkParticle particle = new SparkParticle();
			particle.x = x + width * Random.nextFloat();
			particle.y = y + height * Random.nextFloat();
			particle.sx = particle.x;
			particle.sy = particle.y;
			particle.scale = this.scale * (0.2f + 0.8f * Random.nextFloat());
			particle.layer = layer;
			particle.timestamp = stage.timer.now();
			particle.duration = 0.2f + 0.5f * Random.nextFloat();
			particle.durationFadeIn = 0.2f * Random.nextFloat();
			particle.durationFadeOut = 0.5f * Random.nextFloat();

			// Speed is inversely proportional to lifetime: each axis gets up to 50 / duration
			// either way. A spark therefore travels at most about 50 per axis, whatever its
			// lifetime.
			particle.dx = 0.5f * (200f / particle.duration) * (Random.nextFloat() - 0.5f);
			particle.dy = 0.5f * (200f / particle.duration) * (Random.nextFloat() - 0.5f);

			add(particle);

			emitted ++;
		}

		// A short random value under 0.1 is returned even after the budget is spent.
		return 0.1f * Random.nextFloat();
	}
}
