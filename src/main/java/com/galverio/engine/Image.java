package com.galverio.engine;

import java.nio.ByteBuffer;

/**
 * A memory representation of an image, with some helpful methods for working
 * with it.
 */
public final class Image {

	/** Width of the image in pixels. */
	public final int width;

	/** Height of the image in pixels. */
	public final int height;

	/**
	 * All pixel data, starting at bottom left of the image, going left to right
	 * then bottom to top.
	 */
	public final ByteBuffer data;

	public Image(int width, int height) {
		this.width = width;
		this.height = height;
		// 4 bytes per pixel.
		data = ByteBuffer.allocateDirect(4 * width * height);
	}

	public Image(int width, int height, ByteBuffer data) {
		this.width = width;
		this.height = height;
		this.data = data;
	}

	/**
	 * Copies this image's data into the given image at a provided offset (i.e.,
	 * creates a sub-image).
	 * 
	 * @param x
	 *            location of top left of where image should be in target
	 * @param y
	 *            location of top left of where image should be in target
	 */
	public void put(Image target, int x, int y) {
		for (int i = 0; i < height; i++) {
			if (y + i >= target.height)
				break;
			// offset() flips y, so row i is counted from the top of this image.
			int offset = 4 * offset(0, i);
			// Rows are clipped on the right at the target's width. Negative x is not handled.
			int length = 4 * Math.min(width, target.width - x);
			// The limit bounds the put() to this row's bytes.
			data.limit(offset + length);
			data.position(offset);
			target.data.position(4 * target.offset(x, y + i));
			target.data.put(data);
		}
		target.data.rewind();
		data.rewind();
		// Restores the full limit that was narrowed for the row copies.
		data.limit(4 * width * height);
	}

	private Color get(int x, int y) {
		int offset = offset(x, y);
		// We ignore endianness and just assume RGBA
		int c = data.asIntBuffer().get(offset);
		// Packed layout is R in the high byte, then G, B, and A in the low byte. Dividing by 256
		// maps 255 to just under 1.
		float a = (c >> 0) & 0xff, r = (c >> 24) & 0xff, g = (c >> 16) & 0xff, b = (c >> 8) & 0xff;
		r /= 256;
		g /= 256;
		b /= 256;
		a /= 256;
		return new Color(r, g, b, a);
	}

	/**
	 * Returns the average color of the image using numSamples randomly placed
	 * pixels.
	 */
	public Color average(int numSamples) {
		// With numSamples 0 an empty array is passed to Color.average.
		Color[] samples = new Color[numSamples];
		for (int i = 0; i < numSamples; i++)
			samples[i] = get(Random.nextInt(width), Random.nextInt(height));
		return Color.average(samples);
	}

	private int offset(int x, int y) {
		// Rows are stored bottom-up, so y=0 is the top row. For width 4 and height 3, (1,0) maps
		// to index 9.
		return x + (height - y - 1) * width;
	}

}
