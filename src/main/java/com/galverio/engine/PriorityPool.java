package com.galverio.engine;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;

/**
 * Fixed set of re-usable objects. When none is free, an allocation takes back the active object
 * of the lowest priority, the oldest among equals, provided its priority is not above the one
 * asked for.
 */
public class PriorityPool<T extends PriorityPooled> implements Iterable<T> {

	private PriorityPoolWrapper<T>[] wrappers;

	private ArrayDeque<PriorityPoolWrapper<T>> free = new ArrayDeque<PriorityPoolWrapper<T>>();

	@SuppressWarnings("unchecked")
	public PriorityPool(Collection<T> objects) {
		// All objects start free, in the collection's iteration order.
		wrappers = new PriorityPoolWrapper[objects.size()];
		int i = 0;
		for (T object : objects) {
			wrappers[i] = new PriorityPoolWrapper<T>(this, object);
			free.add(wrappers[i++]);
		}
	}

	/**
	 * @return the allocated object, or null if none is free and none may be taken back
	 */
	public T allocate(int priority, Object owner) {
		if (free.isEmpty()) {
			PriorityPoolWrapper<T> victim = null;
			for (PriorityPoolWrapper<T> wrapper : wrappers) {
				// Only objects at or below the asked priority qualify; the lowest priority wins,
				// then the smallest age.
				if (wrapper.priority <= priority && (victim == null || wrapper.priority < victim.priority
						|| (wrapper.priority == victim.priority && wrapper.age < victim.age))) {
					victim = wrapper;
				}
			}
			// Every active object outranks the request.
			if (victim == null) {
				return null;
			}
			// Puts the victim back into the free queue.
			victim.deactivate();
		}
		// Never null here: either a wrapper was free or deactivate() returned the victim to the
		// queue.
		PriorityPoolWrapper<T> wrapper = free.poll();
		wrapper.allocate(priority, owner);
		return wrapper.pooled;
	}

	void returnToPool(PriorityPoolWrapper<T> wrapper) {
		free.add(wrapper);
	}

	public void tick() {
		for (PriorityPoolWrapper<T> wrapper : wrappers) {
			wrapper.tick();
		}
	}

	/**
	 * Iterates over all pooled objects, active or not.
	 */
	@Override
	public Iterator<T> iterator() {
		return new PriorityPoolIterator<T>(wrappers);
	}

}
