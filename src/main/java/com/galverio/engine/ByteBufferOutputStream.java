/*
 * Collects written bytes into a heap or direct ByteBuffer that grows on demand, and returns them
 * as a byte array or as the buffer itself.
 */
package com.galverio.engine;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class ByteBufferOutputStream extends OutputStream {
  
  private static int BUFFER_SIZE = 16382;
  
  private ByteBuffer buffer;

  public ByteBufferOutputStream(boolean direct) {
    if (direct) {
      this.buffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
    } else {
      this.buffer = ByteBuffer.allocate(BUFFER_SIZE);
    }
  }

  public void reset() {
    this.buffer.clear();
  }

  public byte[] toByteArray() {
    byte[] result = new byte[this.buffer.position()];
    // Flipping leaves the buffer in read mode with nothing remaining, so call reset before writing
    // again.
    this.buffer.flip();
    this.buffer.get(result);
    return result;
  }

  public ByteBuffer buffer() {
    return this.buffer;
  }

  private void ensureCapacity(int size) {
    if (this.buffer.remaining() < size) {
      ByteBuffer newBuffer;
      if (this.buffer.isDirect()) {
        // The new capacity is twice the old one plus the request, so a 10-byte write into a full
        // 16382-byte buffer allocates 32774 bytes; flip and put then copy the old contents over.
        newBuffer = ByteBuffer.allocateDirect(this.buffer.capacity() * 2 + size);
      } else {
        newBuffer = ByteBuffer.allocate(this.buffer.capacity() * 2 + size);
      }
      this.buffer.flip();
      newBuffer.put(this.buffer);
      this.buffer = newBuffer;
    }
  }

  @Override
  public void write(byte[] bytes, int offset, int length) {
    ensureCapacity(length);
    this.buffer.put(bytes, offset, length);
  }

  @Override
  public void write(int value) {
    ensureCapacity(1);
    // Stores only the low eight bits of the int, as the OutputStream contract requires.
    this.buffer.put((byte)(value & 0xFF));
  }
  
  
}
