package com.galverio.engine;

import java.util.Arrays;

/**
 * Stable least significant digit radix sort of an index permutation by int keys. Sorting by
 * several keys in turn, least significant first, orders by all of them.
 */
public class RadixSort {

	private int[] indices = new int[0];

	private int[] scratch = new int[0];

	private int[] counts = new int[256];

	/**
	 * Sets the permutation to the identity.
	 */
	public RadixSort resetIndices() {
		for (int i = 0; i < indices.length; i++) {
			indices[i] = i;
		}
		return this;
	}

	/**
	 * Reorders the first n indices by keys[index], keeping the order of equal keys. Keys may be
	 * negative.
	 */
	public RadixSort sort(int[] keys, int n) {
		// Growing keeps the current permutation and gives new slots their own index.
		if (indices.length < n) {
			int old = indices.length;
			indices = Arrays.copyOf(indices, n);
			scratch = new int[n];
			for (int i = old; i < n; i++) {
				indices[i] = i;
			}
		}
		// Four stable passes of 8 bits, lowest byte first, so earlier passes break ties in later
		// ones.
		for (int shift = 0; shift < 32; shift += 8) {
			Arrays.fill(counts, 0);
			for (int i = 0; i < n; i++) {
				counts[digit(keys[indices[i]], shift)]++;
			}
			// Counts become start offsets: counts 2, 0, 3 turn into 0, 2, 2.
			for (int d = 0, sum = 0; d < 256; d++) {
				int count = counts[d];
				counts[d] = sum;
				sum += count;
			}
			for (int i = 0; i < n; i++) {
				int index = indices[i];
				scratch[counts[digit(keys[index], shift)]++] = index;
			}
			// After the swap, indices holds this pass's result; four passes end with it there.
			int[] swap = indices;
			indices = scratch;
			scratch = swap;
		}
		return this;
	}

	/**
	 * Flipping the sign bit puts negative keys before positive ones.
	 */
	private static int digit(int key, int shift) {
		// Example: -1 gives 0x7fffffff and 0 gives 0x80000000, so -1 sorts first.
		return ((key ^ Integer.MIN_VALUE) >>> shift) & 0xff;
	}

	/**
	 * @return the permutation; its first n entries give the sorted order
	 */
	public int[] getIndices() {
		return indices;
	}

}
