package com.galverio.engine;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

public class RadixSortTest {

	/**
	 * The index array may hold more than n entries from a longer sort, so only the first n are
	 * compared.
	 */
	private static int[] order(RadixSort sort, int n) {
		return Arrays.copyOf(sort.getIndices(), n);
	}

	@Test
	public void chainedSortsOrderByLayerThenYThenTextureAndKeepEqualsInPlace() {
		RadixSort sort = new RadixSort();
		sort.resetIndices();
		// The renderer's order: texture first, then y, then layer, so layer ends up major.
		int[] texture = { 7, 3, 3, 7, 3, 3 };
		int[] y       = { 5, -20, 5, -20, 5, -3000 };
		int[] layer   = { 1, 1, 0, 1, 0, 1 };
		sort.resetIndices().sort(texture, 6).sort(y, 6).sort(layer, 6);
		// Layer 0: 2 and 4 tie on all keys and keep their order; layer 1 by y, negative first.
		assertArrayEquals(new int[] { 2, 4, 5, 1, 3, 0 }, order(sort, 6));

		// A shorter frame after a reset sorts only its own entries.
		sort.resetIndices().sort(new int[] { 9, Integer.MIN_VALUE, 0 }, 3);
		// Integer.MIN_VALUE comes first, so keys are ordered as signed values.
		assertArrayEquals(new int[] { 1, 2, 0 }, order(sort, 3));
	}

}
