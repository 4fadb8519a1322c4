package com.galverio.typeraiders;

/** Actor which can be destroyed. */
public interface Destructible {
	/**
	 * Called to destroy the actor.
	 */
	public void destroy();
}
