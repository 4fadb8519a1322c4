/*
 * Shared state for drawable sprites: layer, tint, pixel position, per-axis scale and a current
 * frame index. Subclasses supply sizing and rendering.
 */
package com.galverio.engine;

public abstract class SpriteBase implements Position {
	public int layer; // z-index
	public Color color; // tint color
	public Point position; // location in pixels
	public float scaleHorizontal;
	public float scaleVertical;
	/**
	 * Subclasses keep this in range; Sprite.setFrame wraps it to the frame count.
	 */
	protected int frame;

	public SpriteBase() {
		this.layer = 0;
		// Opaque white leaves the drawn image untinted.
		this.color = new Color(1.0f, 1.0f, 1.0f, 1.0f);
		this.position = new Point(0, 0);
		this.scaleHorizontal = 1.0f;
		this.scaleVertical = 1.0f;
		this.frame = 0;
	}

	public int frame() {return this.frame;}

	public abstract float width(int frame);
	public abstract float height(int frame);

	public abstract float width();
	public abstract float height();

	public abstract void render();
}
