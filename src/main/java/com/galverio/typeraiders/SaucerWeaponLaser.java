/*
 * Draws a tinted beam stretched from the saucer to its target, with a few balls sliding along it
 * and wrapping back to the start. The constructor fixes a random colour, ball count, speeds and
 * phase for each weapon. render repositions and rescales every sprite each frame while the attack
 * is visible.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Geometry;
import com.galverio.engine.Point;
import com.galverio.engine.Random;
import com.galverio.engine.Sprite;
import com.galverio.engine.Stage;

public class SaucerWeaponLaser extends SaucerWeapon {
	
	private Sprite laser = new Sprite("laser");
	private Sprite[] balls;
	private float ballSpeed;
	private float pulsatingSpeed;
	private int offset;

	public SaucerWeaponLaser(Stage _stage, Saucer _saucer, float _damagePerSecond) {
		super(_stage, _saucer, _damagePerSecond);
		laser.layer = Layer.SAUCER_LASER;
		// Red varies by up to 0.2 and green and blue by up to 0.3, all near full strength; the
		// balls copy this tint below.
		laser.color.red = 0.8f + 0.2f * Random.nextFloat();
		laser.color.green = 0.7f + 0.3f * Random.nextFloat();
		laser.color.blue = 0.7f + 0.3f * Random.nextFloat();
		balls = new Sprite[4 + Random.nextInt(3)];		
		for (int i = 0; i < balls.length; i++) {
			balls[i] = new Sprite("laserball");
			balls[i].layer = Layer.SAUCER_LASER_BALL;
			balls[i].color.red = laser.color.red;
			balls[i].color.green = laser.color.green;
			balls[i].color.blue = laser.color.blue;
		}
		ballSpeed = 30f + 20 * Random.nextFloat();
		pulsatingSpeed = 20f + 10 * Random.nextFloat();
		offset = Random.nextInt(10);
	}

	@Override
	public void render() {
		if (visible) {
			if (saucer.target() != null) {
				Point target = getTargetPosition();
				Point start = stage.camera.project(saucer.x, saucer.y);
				float distance = Geometry.distance(saucer.x, saucer.y, target.x, target.y);
				laser.position.x = start.x;
				laser.position.y = start.y;
				// Stretches the sprite's height to the distance, e.g. a distance of 200 over a
				// 50-pixel sprite gives a scale of 4.
				laser.scaleVertical = distance / laser.definition.height(0);
				laser.scaleHorizontal = 0.8f + 0.1f * (float) Math.sin(stage.timer.now() * pulsatingSpeed * 0.31f + offset + 2);
				laser.render();
				float ballDistance = distance / balls.length;
				for (int i = 0; i < balls.length; i++) {
					// Balls sit distance/n apart and slide by time*speed, wrapped by the modulo;
					// e.g. with distance 200 and 4 balls, ball 1 sits at (50 + speed*t) % 200.
					float diff = (i * ballDistance + stage.timer.now() * ballSpeed) % distance; 
					balls[i].position.x = start.x;
					balls[i].position.y = start.y + diff;
					balls[i].color.alpha = alpha;
					float scale = 0.82f + (float) (0.05f * Math.sin(stage.timer.now() * (10 + 3f * i / balls.length) + i * 2)); 
					balls[i].scaleHorizontal = scale;
					balls[i].scaleVertical = scale;
					balls[i].render();
				}
			}
		}
	}

}
