package com.galverio.engine;

/**
 * A rectangular slice of a texture, with its texture coordinates.
 */
public class Slice {

	public Texture texture;
	public float width, height;
	public Point textureUpperLeft = new Point();
	public Point textureLowerRight = new Point();
	public Color average;
	public Box area;

	public Slice() {

	}

	public Slice(Texture texture, Quad quad, int xoffset, int yoffset) {
		this.texture = texture;

		// Area is inset by offsets.
		this.area = new Box(
			quad.x + xoffset, quad.y + yoffset,
			quad.width - (2*xoffset), quad.height - (2*yoffset)
		);

		// Calculate texture coordinates.
		textureUpperLeft.x = (quad.x + 1) / texture.width;
		// The one texel inset on each edge keeps sampling away from neighbouring slices in the
		// texture.
		textureUpperLeft.y = (quad.y + 1) / texture.height;
		textureLowerRight.x = (quad.x + quad.width - 1 - xoffset) / texture.width;
		textureLowerRight.y = (quad.y + quad.height - 1 - yoffset) / texture.height;
	}

}
