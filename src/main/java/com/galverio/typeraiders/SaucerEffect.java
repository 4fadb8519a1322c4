/*
 * Fades a saucer effect in while the saucer attacks, adding random flicker, and exposes alpha and
 * visible for subclasses to read after update.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Easing;
import com.galverio.engine.Random;
import com.galverio.engine.Stage;

public class SaucerEffect {
	
	protected final Stage stage;
	protected final Saucer saucer;
	protected float alpha;
	protected boolean visible;
	protected float lastTimeVisible = -1;

	public SaucerEffect(final Stage _stage, final Saucer _saucer) {		
		this.stage = _stage;
		this.saucer = _saucer;
	}
	
	public void stop() {
	}
	
	public void update() {
		if (saucer.state.equals(SaucerState.ATTACK)) {
			// A value of -1 means never shown, which gives an age of 0.
			float age = lastTimeVisible == -1 ? 0 : stage.timer.age(lastTimeVisible);
			alpha = Easing.easeInLinear(age, 0.4f);
			if (alpha < 1) {
				// The multiplier 0.5*(1+sin) lies in 0..1, and flicker is likelier mid-fade than
				// at full strength (below 3 of 10 versus below 2 of 750).
				if (Random.nextInt(10) < 3) {
					alpha *= 0.5f * (1 + (float) Math.sin(stage.timer.now() * 4f));
				}
			} else {
				if (Random.nextInt(750) < 2) {
					alpha *= 0.5f * (1 + (float) Math.sin(stage.timer.now() * 4f));
				}
			}
			if (!visible) {
				// Became visible
				lastTimeVisible = stage.timer.now();				
			}
			visible = true;
		} else {
			visible = false;
		}
	}

}
