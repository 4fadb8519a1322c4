/*
 * A smoke sprite particle with per-instance random motion and timing. If nextFloat lies in [0, 1),
 * it drifts sideways up to 6 either way, moves up at 36 to 54, lives 4.7 to 5 and fades in over 1
 * to 2.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Particle;
import com.galverio.engine.Random;

public class SmokeParticle extends Particle {

	public float dx = 12f * (Random.nextFloat() - 0.5f);
	public float dy = -36f - 18 * Random.nextFloat();
	public float duration = 5f - 0.3f * Random.nextFloat();
	public float durationFadeIn = 2f - Random.nextFloat();
	public float durationFadeOut = 3f - Random.nextFloat();
	public float rotation = 0.5f * (Random.nextFloat() - 0.5f);	

	public SmokeParticle() {
		super("smoke04");
	}

}
