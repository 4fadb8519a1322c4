/*
 * Wraps one pooled object with its priority, allocation time and owner, and a non-null owner marks
 * it active. tick advances the object, and once the object reports itself inactive, deactivate
 * clears the owner and returns the wrapper to its pool.
 */
package com.galverio.engine;

import org.lwjgl.Sys;

public class PriorityPoolWrapper<T extends PriorityPooled> {

	final T pooled;
	
	final PriorityPool<T> pool;
	int priority;
	
	long age;
	
	int index;
	private Object owner;
	
	PriorityPoolWrapper(PriorityPool<T> pool, T pooled) {
		this.pooled = pooled;
		this.pool = pool;
	}
	
	boolean active() {
		return owner != null;
	}
	
	void deactivate() {
		// The guard keeps a repeated call from returning the wrapper to the pool twice.
		if (active()) {
			pooled.deactivate();
			owner = null;
			pool.returnToPool(this);
		}
	}
	
	void allocate(int priority, Object owner) {
		this.priority = priority;
		this.owner = owner;
		this.age = Sys.getTime();
		pooled.allocate(owner);
	}
	
	void tick() {
		if (active()) {
			pooled.tick();
			if (!pooled.active()) {
				deactivate();
			}
		}
	}
	
	void reset() {
		deactivate();
	}

	public T getPooledObject(){
	    return this.pooled;
	}
}
