/*
 * Adds a weapon sound, continuous damage to the saucer's target, and falling rubble and dust to
 * the attack fade. update runs the fade first and then acts on the resulting visible flag;
 * subclasses draw through render, usually aiming at getTargetPosition.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Log;
import com.galverio.engine.Mixer;
import com.galverio.engine.Point;
import com.galverio.engine.Random;
import com.galverio.engine.Sound;
import com.galverio.engine.SoundClip;
import com.galverio.engine.SoundGroup;
import com.galverio.engine.Stage;

public abstract class SaucerWeapon extends SaucerEffect {

	protected boolean rubbleCreated;
	protected float damagePerSecond;
	private Sound sound;
	private boolean soundStartPlayed;

	public SaucerWeapon(Stage _stage, Saucer _saucer, float _damagePerSecond) {
		super(_stage, _saucer);
        sound  = new SoundClip("lasery.ogg", SoundGroup.of(_stage, _saucer, this), 1, true);
        sound.pitch(1f + 0.2f * Random.nextFloat());
		sound.gain(1f);
		this.damagePerSecond = _damagePerSecond;
	}
	
	@Override
	public void stop() {
		super.stop();
		if (sound != null && sound.playing()) {
			sound.stop();
		}
	}
	
	public abstract void render();
	
	@Override
	public void update() {
		// Sets visible and alpha, which the rest of this method reads.
		super.update();
		if (visible) {
			if (!sound.playing()) {
				sound.play();				
				soundStartPlayed = true;
			}
			// Scaled by frame time, e.g. 0.02 s at 50 per second deals 1 point.
			float damage = stage.timer.delta() * damagePerSecond;
			saucer.target().damage(damage);
			Point target = getTargetPosition();
			// The first visible frame always drops rubble and later frames do so on 15% of draws;
			// dust follows the first drop and 24% of later ones.
			if (!rubbleCreated || Random.nextFloat() < 0.15f) {
				stage.ensemble.add(new Debris(
					target.x - 20,
					target.y - 10,
					40, 
					20, 
					saucer.target().floor(), 
					1 + Random.nextInt(2),
					Layer.DEBRIS_RUBBLE,
					1.2f,
					52 + 10 * Random.nextFloat(),
					1,
					DebrisSpriteNameFilters.buildingRubble));
				if (!rubbleCreated || Random.nextFloat() < 0.24f) {
					stage.ensemble.add(new Dust(
						target.x - 20,
						target.y - 10,
						40, 
						20, 
						1, 
						Layer.DEBRIS_DUST,
						"dust"));
				}
				rubbleCreated = true;
			}
		} else {
			// Stops the sound group once per hide; clearing the flag makes later hidden frames
			// skip this.
			if (soundStartPlayed) {
				Log.debug("Stopping sounds");
				Mixer.stopAll(SoundGroup.of(stage, saucer, this));
				soundStartPlayed = false;
			}
		}
	}
	
	protected Point getTargetPosition() {
		// Aims at the target's horizontal centre, then wobbles the point by up to 20 px sideways
		// and 10 px vertically.
		float tx = saucer.target().x() + saucer.target().width / 2;
		float ty = saucer.target().y();
		tx += (float) Math.cos(stage.timer.now() / 2 + tx) * 20;
		ty += (float) Math.sin(stage.timer.now() / 8 + ty) * 10;
		return new Point(tx, ty);
	}

}
