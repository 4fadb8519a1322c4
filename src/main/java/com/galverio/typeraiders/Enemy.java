/*
 * Enemy contract: combines Vulnerable and WordAnchor with attacking a building and reporting the
 * current target.
 */
package com.galverio.typeraiders;

/** An enemy unit. */
public interface Enemy extends Vulnerable, WordAnchor {
	public void attack(Building target);
	public Building target();
}
