/*
 * Weather effect that places each raindrop from its index and the stage time alone, with no state
 * kept per particle.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Sprite;
import com.galverio.engine.Stage;

public class Rain extends WeatherEffect {
	@Override
	protected void renderParticle(Sprite sprite, int index, float screenWidth, float screenHeight, float cameraX, float cameraY, float mapWidth, float mapHeight) {
        // Fall speed is 750 + 4·(index % 100), so index 3 falls at 762. A sine of index² adds a
        // phase for each drop, and the wrap height shrinks by index % 50, so drops do not reset in
        // step.
        float yy = ((mapHeight - cameraY) + stage.timer.now() * (750 + 4 * (index % 100)) + (float)Math.sin((float)index * (float)index / 10.0f) * 2345f + 2345f) % (screenHeight - index % 50);
        // x spaces drops 40 apart and subtracts yy/8, so drops slant as they fall.
        float xx = ((mapWidth - cameraX) + index * 40 - yy / 8f) % screenWidth;
        sprite.position.x = xx;
        sprite.position.y = yy;
        // Even indices draw at scale 0.3, odd ones at 0.7.
        sprite.scaleHorizontal = 0.3f + (index % 2) * 0.4f;
        sprite.scaleVertical = sprite.scaleHorizontal;
        // Alpha grows as the drop moves down the screen and is capped at 1.
        sprite.color.alpha = Math.min(1.0f, (yy + index % 50) / screenHeight);
        sprite.render();
    }
	
	@Override
	public void enter(Stage s) {
		super.enter(s);
	}
	
	@Override
	protected String getSpriteName() {
		return "raindrop";
	}
}
