package com.galverio.engine;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Prop actor in its basic form is used to display single sprite as a backdrop
 * in the stage. For better performance, load sprite before entering the stage
 * by adding sprite to the preloading list.
 */
@Root(name = "Prop", strict = false)
public class Prop extends Actor {

	protected Sprite sprite;

	@Attribute(name = "Sprite")
	public String spriteName;

	public Prop() {
	}

	/**
	 * The sprite is created on the first render or sprite() call, and its size then sets the
	 * prop's width and height.
	 */
	public void render() {
		if (sprite == null) {
			createSprite();
		}
		setupSprite();
		sprite.render();
	}

	public Sprite sprite() {
		if (sprite == null) {
			createSprite();
		}
		return sprite;
	}

	/**
	 * Position and scale are applied on every render, so camera moves and scale changes take
	 * effect.
	 */
	protected void setupSprite() {
		sprite.position = stage.camera.project(x, y);
		sprite.scaleHorizontal = scalex;
		sprite.scaleVertical = scaley;
	}

	protected void createSprite() {
		sprite = new Sprite(spriteName);
		sprite.layer = layer;
		width = sprite.width();
		height = sprite.height();
	}

}
