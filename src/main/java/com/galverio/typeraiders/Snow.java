package com.galverio.typeraiders;

import com.galverio.engine.Sprite;

public class Snow extends WeatherEffect {

	@Override
	protected void renderParticle(final Sprite sprite, final int i, final float w, final float h, final float cx, final float cy, final float tx, final float ty) {
		// In Java, i * 123 % 10 groups as (i * 123) % 10. A float % keeps the sign of its left
		// side, so positions can come out negative.
		float xx = (tx - cx + i * 40 + 10 * (float) Math.sin(stage.timer.now() + i * 123 % 10)) % w;
		// Each flake falls at 14 per time unit from a fixed offset derived from its index, then
		// wraps by the area height.
		float yy = (ty - cy + stage.timer.now() * 14 + (float) Math.sin((i * i) / 10f) * 2345 + 2345) % h;
		float scale = 0.6f + (float) Math.sin((i * i) / 10f) / 5f;
		// The index is counted from 1 here, so flake 0 does not divide by zero.
		sprite.angle = (float) Math.sin(yy / (i + 1));
		sprite.scaleHorizontal = scale;
		sprite.scaleVertical = scale;
		sprite.position.x = xx;
		sprite.position.y = yy;
		sprite.render();
	}

	@Override
	protected String getSpriteName() {
		return "snowflake";
	}
}
