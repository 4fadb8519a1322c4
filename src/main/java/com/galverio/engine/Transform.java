package com.galverio.engine;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;

/**
 * Lazy views over collections.
 */
public class Transform {

	/**
	 * @return view of the elements of from, each passed through f when iterated
	 */
	public static <F, T> Iterable<T> transform(Iterable<F> from, Function<? super F, ? extends T> f) {
		// Not a copy: changes to from show on the next iteration, and f runs again each time.
		return Iterables.transform(from, f);
	}

}
