/*
 * Two constant lists of sprite names, filtered by prefix from Sprites.list(), used to pick rubble
 * and saucer debris sprites. Both are copied once during class initialization, so names the
 * registry gains later are not picked up.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Sprites;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

/** Various Guava collection filters to quickly select building/saucer debris. */
public class DebrisSpriteNameFilters {

	/**
	 * The Guava filter is lazy, but copyOf takes a fixed snapshot of the matches at that moment.
	 */
	public final static ImmutableList<String> buildingRubble = ImmutableList.copyOf(Iterables.filter(Sprites.list(), new Predicate<String>() {
		@Override
		public boolean apply(String n) {
			return n.startsWith("rubble_particle_");
		}
	}));

	public final static ImmutableList<String> saucerDebris = ImmutableList.copyOf(Iterables.filter(Sprites.list(), new Predicate<String>() {
		@Override
		public boolean apply(String n) {
			return n.startsWith("saucer_debris_");
		}
	}));

}
