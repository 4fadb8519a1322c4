package com.galverio.typeraiders;

/** Actor which can have energy and be damaged. */
public interface Damageable {
	/**
	 * Energy is read and written through these two methods only.
	 */
	public float getEnergy();
	public void setEnergy(float energy);
}
