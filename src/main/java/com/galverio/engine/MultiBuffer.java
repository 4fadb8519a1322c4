package com.galverio.engine;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * One block of memory seen as bytes, floats and ints at once.
 */
public class MultiBuffer {

	public ByteBuffer bytes;
	public FloatBuffer floats;
	public IntBuffer ints;

	/**
	 * Allocates a direct buffer in native byte order, as OpenGL's vertex arrays need.
	 */
	public MultiBuffer(int size) {
		this(ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder()));
	}

	/**
	 * Views the given buffer in its own byte order.
	 */
	public MultiBuffer(ByteBuffer bytes) {
		this.bytes = bytes;
		// The views share the block, so a write through one shows in the others; they start at
		// bytes' current position.
		this.floats = bytes.asFloatBuffer();
		this.ints = bytes.asIntBuffer();
	}

}
