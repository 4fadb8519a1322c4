/*
 * Draws pulsing rings that bounce between the saucer and its target while the attack is visible;
 * the ring count is fixed for each weapon at construction.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Geometry;
import com.galverio.engine.Point;
import com.galverio.engine.Random;
import com.galverio.engine.Sprite;
import com.galverio.engine.Stage;

public class SaucerWeaponRings extends SaucerWeapon {
	
	private Sprite[] rings;

	public SaucerWeaponRings(Stage _stage, Saucer _saucer, float _damagePerSecond) {
		super(_stage, _saucer, _damagePerSecond);
		rings = new Sprite[7 + Random.nextInt(5)];		
		for (int i = 0; i < rings.length; i++) {
			rings[i] = new Sprite("beam_05");
			rings[i].layer = 1654;
		}
	}

	@Override
	public void render() {
		if (visible) {
			if (saucer.target() != null) {
				Point target = getTargetPosition();
				Point start = stage.camera.project(saucer.x, saucer.y);
				float distance = Geometry.distance(saucer.x, saucer.y, target.x, target.y);
				for (int i = 0; i < rings.length; i++) {
					// 0.5*(1+sin) spans 0..1, so each ring travels from the saucer (0) to the full
					// distance, and i*3 spreads their phases.
					float y = distance * 0.5f * (1 + (float) Math.sin(stage.timer.now() * 20 + i * 3));
					rings[i].position.x = start.x;
					rings[i].position.y = start.y + y;
					rings[i].color.alpha = 0.5f * alpha;
					// The scale swings between 0.1 and 0.5.
					float scale = 0.3f + (float) (0.20f * Math.sin(stage.timer.now() * 20 + i * 2)); 
					rings[i].scaleHorizontal = scale;
					rings[i].scaleVertical = scale;
					rings[i].render();
				}
			}
		}
	}

}
