/*
 * Plays the intro animation: six saucers fly in from the left while a camera zooms out over a star
 * field and the earth grows at the screen centre. The constructor places the 100 stars at random
 * offsets from the centre and sizes the saucers at random. process(age) is called each frame with
 * the elapsed time and positions and renders every sprite from that age alone, so it holds no
 * state between frames.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Easing;
import com.galverio.engine.Point;
import com.galverio.engine.Position;
import com.galverio.engine.Random;
import com.galverio.engine.Renderer;
import com.galverio.engine.Sprite;

import java.util.ArrayList;

public class Intro {

	private int numStars = 100;

	private ArrayList<Point> starPositions;
	private ArrayList<Sprite> stars;

	private Sprite earth;

	private IntroCamera camera;

	private float zoomStart = 1.5f;

	private ArrayList<Sprite> saucers;

	public Intro() {
		stars = new ArrayList<Sprite>();
		starPositions = new ArrayList<Point>();

		// Star offsets span the screen size times zoomStart, centred on zero. For example, an
		// 800-wide screen gives sw 1200 and x offsets from -600 to 599.
		int sw = (int) (Renderer.width() * zoomStart);
		int sh = (int) (Renderer.height() * zoomStart);
		
		for (int i = 0; i < numStars; i++) {
			Sprite star = new Sprite("backdropback_star" + (Random.nextInt(4) + 1));			
			Point position = new Point(Random.nextInt(sw) - sw/2, Random.nextInt(sh) - sh/2);
			
			stars.add(star);
			starPositions.add(position);
		}

		earth = new Sprite("earth");
		earth.layer = 1;
		earth.position.x = Renderer.width() / 2;
		earth.position.y = Renderer.height() / 2;

		saucers = new ArrayList<Sprite>();
		for (int i = 0; i < 6; i++) {
			
			Sprite sprite = new Sprite("intro_saucer");
			sprite.scaleHorizontal = 0.8f + .2f * Random.nextFloat();
			sprite.scaleVertical = sprite.scaleHorizontal;
			sprite.layer = 1;
			
			saucers.add(sprite);
		}

		camera = new IntroCamera();
	}

	public void process(float age) {

		float flyDuration = 6;
		// The formation centre eases from x = -1100 to 300 over 6 time units.
		float sx = Easing.easeOutCubic(age, -1100, 1400, flyDuration);
		float sy = Renderer.height() / 2;
		
		for (int i = 0; i < saucers.size(); i++) {
			Position formation = formation(i, age);
			
			saucers.get(i).position.x = sx + formation.x();
			saucers.get(i).position.y = sy + formation.y();
			
			saucers.get(i).render();
		}
		
		// The easing term falls from 1 to 0 over 3 units, so the zoom goes from 1.5 down to 1.
		camera.zoom = 1 + (zoomStart - 1) * Easing.easeOutQuad(age, 1, -1, 3);

		for (int i = 0; i < numStars; i++) {
			Point p = camera.project(starPositions.get(i).x, starPositions.get(i).y);
			stars.get(i).position.x = p.x;
			stars.get(i).position.y = p.y;
			// Alpha is 0.35, plus up to 0.5 for higher star indices, plus a ±0.15 sine twinkle.
			// Because i / 10 is integer division, stars 0 to 9 get frequency zero and do not
			// twinkle.
			stars.get(i).color.alpha = 0.2f + 0.5f * ((float) i / (float) numStars) + 0.15f + (float) Math.sin((age + i) * (i / 10)) * 0.15f; 
			stars.get(i).render();
			
		}

		// Earth's scale is 1.5 minus the zoom, so it grows from 0 to 0.5 as the camera zooms out.
		earth.scaleHorizontal = zoomStart - camera.zoom;
		earth.scaleVertical = earth.scaleHorizontal;
		
		earth.render();

	}

	/**
	 * Gives each saucer's slot offset. The age is capped at 6, so the drift stops when the fly-in
	 * ends. Index 0 falls to the default case, where age * 1.38 * 0 leaves it fixed at the centre.
	 */
	private Position formation(int i, float age) {
		if (age > 6) {
			age = 6;
		}

		switch (i) {
		case 1:
			return new Point(-52 + age * 1.37f * i, -16);
		case 2:
			return new Point(-52 + age * 1.39f * i, 16);
		case 3:
			return new Point(-110 + age * 1.32f * i, -32);
		case 4:
			return new Point(-110 + age * 1.31f * i, 0);
		case 5:
			return new Point(-110 + age * 1.30f * i, 32);
		default:
			return new Point(0 + age * 1.38f * i, 0);
		}
	}

}
