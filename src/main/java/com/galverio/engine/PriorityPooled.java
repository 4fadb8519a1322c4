package com.galverio.engine;

/**
 * This object should implement functionality of pooled object, which
 * is the main requirement for the class to be pooled.
 * 
 * Useful info for the pool.
 */
public interface PriorityPooled {
	
	/**
	 * This object is active (being used)?
	 * 
	 * @return true if object is active, false otherwise
	 */
	boolean active();

	/**
	 * Effect becomes active.
	 * 
	 * @param owner object that owns the effect
	 */
	void allocate(Object owner);

	/**
	 * Get current owner of the pooled object.
	 */
	Object getOwner();
	
	/**
	 * Effect should deactivate itself. This method is called when pool needs
	 * space to allocate new active effect and old one must be deactivated
	 * first.
	 */
	void deactivate();
	
	/**
	 * Set up the state of the pooled object in the effect that is allocated.
	 */
	void tick();

}
