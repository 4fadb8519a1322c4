/*
 * Base actor for weather particles. On enter it builds 600 sprites from the subclass's sprite name
 * on the weather layer. Each render reads the screen, camera and map sizes once and hands them,
 * with each sprite and its index, to renderParticle, which places and draws the particle.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Actor;
import com.galverio.engine.Renderer;
import com.galverio.engine.Sprite;
import com.galverio.engine.SpriteDefinition;
import com.galverio.engine.Sprites;
import com.galverio.engine.Stage;

import java.util.ArrayList;

public abstract class WeatherEffect extends Actor {
	protected int numParticles;
	protected ArrayList<Sprite> sprites = new ArrayList<>();

	@Override
	public void enter(Stage s) {
		// Only the stage field is set here before the pool is built.
		stage = s;
        setNumParticles(600);
    }

	public void setNumParticles(int num) {
        // The pool is rebuilt from scratch; all sprites share the one definition, which is looked
        // up once.
        sprites.clear();
        numParticles = num;
        SpriteDefinition definition = Sprites.get(getSpriteName());
        for (int i = 0; i < numParticles; i++) {
            Sprite sprite = new Sprite(definition);
            sprite.layer = Layer.WEATHER;
        	sprites.add(sprite);
		}
	}

	@Override
	public void render() {
		float screenWidth = Renderer.width();
		float screenHeight = Renderer.height();
		float cameraX = stage.camera.x();
		float cameraY = stage.camera.y();
		float mapWidth = stage.map.getWidth();
		float mapHeight = stage.map.getHeight();

		for (int i = 0; i < numParticles; i++) {
			renderParticle(sprites.get(i), i, screenWidth, screenHeight, cameraX, cameraY, mapWidth, mapHeight);
		}
	}

	@Override
	public float update() {
		return -1;
	}

	protected abstract void renderParticle(Sprite sprite, int i, float screenWidth, float screenHeight, float cameraX, float cameraY, float mapWidth, float mapHeight);
	protected abstract String getSpriteName();
}
