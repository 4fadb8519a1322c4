package com.galverio.engine;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;

/**
 * NIO buffer helpers for OpenGL.
 */
public class BufferUtil {

	/**
	 * @return direct int buffer in native byte order
	 */
	public static IntBuffer createIntBuffer(int n) {
		return BufferUtils.createIntBuffer(n);
	}

	/**
	 * @return view of src from offset on, sharing its memory, in native byte order
	 */
	public static ByteBuffer chop(ByteBuffer src, int offset) {
		// duplicate() so moving the position leaves src's own position and limit untouched.
		ByteBuffer view = src.duplicate();
		view.position(offset);
		// Index 0 of the result is src's byte at offset; it ends at src's limit.
		return view.slice().order(ByteOrder.nativeOrder());
	}

}
