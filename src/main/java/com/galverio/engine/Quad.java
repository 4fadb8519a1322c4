package com.galverio.engine;

/**
 * Integer rectangle of a texture that hands out parts of its free space. Each allocation splits
 * a free quad in two, so the quads form a binary tree whose leaves are taken or free.
 */
public class Quad {

	public int x, y, width, height;

	private Quad first, second;

	private boolean taken;

	public Quad(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * @return a free width x height part of this quad, now taken, or null when none fits
	 */
	public Quad allocate(int width, int height) {
		if (first != null) {
			Quad quad = first.allocate(width, height);
			// A split quad is never a leaf again; try the first part, then the second.
			return quad != null ? quad : second.allocate(width, height);
		}
		if (taken || width > this.width || height > this.height) {
			return null;
		}
		// Exact fit: the leaf is taken whole, without splitting.
		if (width == this.width && height == this.height) {
			taken = true;
			return this;
		}
		// Cut along the side with more space left, so the larger leftover stays in one piece.
		if (this.width - width > this.height - height) {
			first = new Quad(x, y, width, this.height);
			second = new Quad(x + width, y, this.width - width, this.height);
		} else {
			first = new Quad(x, y, this.width, height);
			second = new Quad(x, y + height, this.width, this.height - height);
		}
		// The first part matches one side exactly, so this call splits at most once more.
		return first.allocate(width, height);
	}

}
