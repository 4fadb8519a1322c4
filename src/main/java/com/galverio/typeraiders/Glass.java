/*
 * Spawns a burst of glass shard particles. A static block collects the sprite names starting with
 * "glass" once, when the class loads. Each emit call then adds count bouncing particles at random
 * points inside the x, y, width, height rectangle, each with a random shard sprite, size, spin,
 * speed and lifetime, and returns -1.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Random;
import com.galverio.engine.Sprites;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

public class Glass extends BouncingParticleSystem {
	
	private static ImmutableList<String> sprites;

	static {
		sprites = ImmutableList.copyOf(Iterables.filter(Sprites.list(), new Predicate<String>() {
			@Override
			public boolean apply(String input) {
				return input.startsWith("glass");
			}
		}));
	}
	
	public Glass(float x, float y, float w, float h, float floor, int count, int layer) {
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;
		this.floor = floor;
		this.count = count;
		this.layer = layer;
	}

	@Override
	protected float emit() {
		for (int i = 0; i < count; i++) {
			BouncingParticle particle = new BouncingParticle(Random.element(sprites));
			
			particle.x = x + width * Random.nextFloat(); 
			particle.y = y + height * Random.nextFloat();
			
			// Each shard lands 5 to 20 units below the given floor, so the shards come to rest
			// spread out instead of on one line.
			particle.floor = floor + 5 + 15 * Random.nextFloat();
			particle.layer = layer;
			particle.timestamp = stage.timer.now();
						
			particle.bounceDampening = .1f + Random.nextFloat() * .3f;
			particle.gravity = 750;
			particle.rotationMultiplierAfterBounce = 50 - 10 * Random.nextFloat();
			
			particle.opacity = .7f;
			particle.dx = 2 * (Random.nextFloat() - .5f);
			// Random.nextInt(2) - 1 is -1 or 0, so dy is either -40 to -30 or 0 to 10, splitting
			// the shards into two groups of starting vertical speed.
			particle.dy = 40 * (Random.nextInt(2) - 1) + Random.nextFloat() * 10;			
			particle.duration = 4 + Random.nextFloat() * 4;
			particle.durationFadeIn = .2f * Random.nextFloat();
			particle.durationFadeOut = .5f + Random.nextFloat() * 2;
			particle.rotation = .3f * (Random.nextFloat() - .5f);
			// The scale runs from 0.1 to 1.0 and is copied to the vertical axis, so each shard
			// keeps its proportions.
			particle.scaleHorizontal = .1f + Random.nextFloat() * .9f;
			particle.scaleVertical = particle.scaleHorizontal;
			
			add(particle);
		}

		return -1;
	}

}
