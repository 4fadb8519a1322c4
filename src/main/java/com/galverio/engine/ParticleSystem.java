package com.galverio.engine;

import java.util.ArrayList;

/**
 * Super class for creation particle systems. Create (possibly more) particle
 * effects in your custom particle system, while taking care to set attributes
 * on individual particles as needed so they can be updated properly in update()
 * and drawn in render().
 * 
 * Particle systems are also actors, and are thus updated and rendered on the
 * same time line as all other entities in the scene. When particle system has
 * stopped emitting and has no active particles left, it removes itself from
 * the stage.
 * 
 * @param <T>
 *            generic type of particles in the particle system
 */
public abstract class ParticleSystem<T extends Particle> extends Actor {

	private ArrayList<T> particles = new ArrayList<T>();
	/**
	 * Scratch list reused on every update, so particles are not removed from the list while the
	 * loop walks it.
	 */
	private ArrayList<T> remove = new ArrayList<T>();

	/**
	 * -1 means nothing has been emitted yet, so the first update always emits.
	 */
	private float lastEmission = -1;
	private float nextEmission;

	public ParticleSystem() {
	}

	/**
	 * Create new particles, set their attributes and pass them on to add().
	 * After all particles for the moment of emission have been created, return
	 * the delay until new particles should be emitted, or -1 to stop emitting.
	 */
	protected abstract float emit();

	/**
	 * Update state on this particle. When particle expires for any reason
	 * (collisions, wind, dissolve over time) return false. This will remove the
	 * particle from the system.
	 * 
	 * @param particle
	 *            particle whose state should be updated
	 * @return true if particle is still alive, false otherwise
	 */
	protected abstract boolean update(T particle);

	@Override
	public float update() {
		remove.clear();
		for (T particle : particles) {
			if (!update(particle))
				remove.add(particle);
		}
		particles.removeAll(remove);

		// Emits again once the delay returned by the last emit() has passed. After emit() returns
		// -1, no more emission happens.
		if (lastEmission == -1
				|| (nextEmission != -1 && stage.timer.age(lastEmission) >= nextEmission)) {
			nextEmission = emit();
			lastEmission = stage.timer.now();
		}

		// The system removes itself only when emission has ended and the last particle has
		// expired.
		if (nextEmission == -1 && particles.isEmpty())
			stage.ensemble.remove(this);

		return 0;
	}

	/**
	 * Add new particle. If not added, proposed particle is already dead on
	 * arrival and should be just ignored (e.g. when particle is emitted beyond
	 * the camera).
	 * 
	 * @param particle
	 *            new particle to add
	 */
	protected void add(T particle) {
		// A new particle is updated once on arrival, so one that is already dead never enters the
		// list.
		if (update(particle)) {
			particles.add(particle);
		}
	}

	@Override
	public void render() {
		for(T particle : particles) {
			particle.position = stage.camera.project(particle.x, particle.y);
			particle.render();
		}
	}

}
