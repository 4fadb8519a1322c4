/*
 * One-shot explosion actor. The constructor randomizes timing, drift, spin and the sprite frame.
 * Entering a stage can start a camera shake. render animates a bouncing scale, a small drift
 * toward lower y, a fade and a rotation, all driven by the actor's age in the ensemble.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Actor;
import com.galverio.engine.Easing;
import com.galverio.engine.Random;
import com.galverio.engine.Shake;
import com.galverio.engine.Sprite;
import com.galverio.engine.Stage;

/** Simple explosion effect. */
public class Explosion extends Actor {

	private float fadeOutInterval;
	private float fadeOutY;
	private float bounceDuration;
	private float duration;
	private float rotation;
	private Sprite sprite;
	private boolean updated;
	private boolean shake;
	
	public Explosion(float x, float y, boolean shake, int layer) {
		// Every explosion draws its own timings, so simultaneous blasts do not animate in
		// lockstep.
		this.fadeOutInterval = 0.2f + Random.nextFloat() * 0.15f;
		// Drift target is 0 to 10 units toward lower y.
		this.fadeOutY = -10 * Random.nextFloat();
		this.bounceDuration = 0.28f + 0.12f * Random.nextFloat();
		this.duration = 0.7f + 0.3f * Random.nextFloat();
		// Final rotation is up to 0.02 in a random direction.
		this.rotation = 0.02f * Random.signum() * Random.nextFloat();
		this.updated = false;
		this.x = x;
		this.y = y;
		this.shake = shake;
		this.sprite = new Sprite("explosion");
		this.sprite.position.x = x;
		this.sprite.position.y = y;
		this.sprite.layer = layer;
		// Picks a random frame of the explosion sprite so blasts vary in look.
		this.sprite.setFrame(Random.nextInt(sprite.definition.frames.size()));
	}

	@Override
	public void enter(Stage newStage){
		super.enter(newStage);
		// The shake needs the stage's timer and camera, so it starts on enter rather than in the
		// constructor.
		if (shake) {
			stage.camera.shake(new Shake(stage.timer, 0.3f, 140, 1));
		}
	}

	@Override
	public void render() {
		float age = stage.ensemble.age(this);
		// Scale bounces from 1 by 0.5 over bounceDuration.
		float scale = Easing.easeOutBounce(age, 1f, 0.5f, bounceDuration);
		// The drift eases in over the full duration, so movement is slow at first.
		float ry = y + Easing.easeInQuad(age, 0, fadeOutY, duration);
		sprite.scaleHorizontal = scale;
		sprite.scaleVertical = scale;
		sprite.color.alpha = Easing.easeOutLinear(age, fadeOutInterval, duration);
		sprite.angle = Easing.easeOutQuad(age, 0, rotation, duration);
		// World coordinates are projected through the camera each frame; x and y themselves stay
		// in world units.
		sprite.position = stage.camera.project(x, ry);
		sprite.render();
	}
	
	// the first update keeps the explosion alive for its duration,
	// the next one removes it from the ensemble
	
	@Override
	public float update() {
		if (!updated) {
			updated = true;
			return duration;
		} else {
			stage.ensemble.remove(this);
			return 0;
		}
	}

}
