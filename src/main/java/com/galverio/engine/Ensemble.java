package com.galverio.engine;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Wraps a list of actors, deferring additions and removals and scheduling their updates
 */
public class Ensemble implements Iterable<Actor>, SelectionContainer<Actor>, Save {
	/**
	 * A live filtered view over actors, so it follows later commits without being rebuilt.
	 */
	public Iterable<Actor> persistent;
	protected ArrayList<Actor> actors = new ArrayList<Actor>();
	/**
	 * Holds deferred adds and removes, run in the order they were requested.
	 */
	protected LinkedList<Runnable> pending = new LinkedList<Runnable>(); 
	protected HashMap<Actor, Float> schedule = new HashMap<Actor, Float>();
	protected HashMap<Actor, Float> timestamps = new HashMap<Actor, Float>();
	protected Timer timer;
	protected ActorAdded actorAdded;
	protected ActorRemoved actorRemoved;

	/**
	 * Called when an actor is added
	 */
	public interface ActorAdded {
		void add(Actor actor);
	}

	/**
	 * Called when an actor is removed
	 */
	public interface ActorRemoved {
		void remove(Actor actor);
	}

	public Ensemble(ActorAdded actorAdded, ActorRemoved actorRemoved, Timer timer) {
		this.actorAdded = actorAdded;
		this.actorRemoved = actorRemoved;
		this.timer = timer;
		// The predicate is evaluated at iteration time, so an actor's persistent flag is read on
		// each pass.
		persistent = Iterables.filter(actors, new Predicate<Actor>() {
			@Override
			public boolean apply(Actor actor) {
				return actor.persistent();
			}});
	}

	/**
	 * Apply a sort operation to our underlying list of actors
	 * 
	 * @param comparator
	 */
	public void sort(Comparator<Actor> comparator) {
		Collections.sort(actors, comparator);
	}
	
	/**
	 * Adds an actor - this will happen when {@link #commit()} is called at the end of the update cycle
	 * 
	 * @param actor
	 */
	public void add(final Actor actor) {
		if (actor != null) {
			// Adding the same actor twice before a commit puts it in the list twice and resets its
			// timestamp.
			pending.add(new Runnable() { public void run() {
				timestamps.put(actor, timer.now());
				// A schedule time of 0 makes the actor due on the very next update.
				schedule.put(actor, 0f);
				actors.add(actor);

				if (actorAdded != null) {
					actorAdded.add(actor);
				}
			}});
		}
	}

	/**
	 * Adds an iterable collection of actors (deferred version, see {@link #add(Actor)}
	 * 
	 * @param other
	 */
	public void add(Iterable<? extends Actor> other) {
		for (Actor actor : other) {
			add(actor);
		}
	}
	
	/**  
	 * Iterates over our actors - note: adds and removes are deferred until {@link #commit()}, so they don't disturb iteration
	 *  
	 * @see java.lang.Iterable#iterator()
	 */
	@Override
	public Iterator<Actor> iterator() {
		return actors.iterator();
	}

	/**
	 * @return how many actors we're currently tracking 
	 */
	public int size() {
		return actors.size();
	}

	/**
	 * @param actor
	 * @return the timestamp the actor was added (seconds)
	 */
	public float timestamp(Actor actor) {
		// Throws NullPointerException on unboxing for an actor that is not tracked or not yet
		// committed.
		return timestamps.get(actor);
	}

	/**
	 * @param actor
	 * @return the age of the actor in seconds
	 */
	public float age(Actor actor) {
		return timer.now() - timestamps.get(actor); 
	}

	/**
	 * Removes an actor - will happen at the end of the update cycle - see {@link #commit()}
	 * 
	 * @param actor
	 */
	public void remove(final Actor actor) {
		if (actor != null) {
			pending.add(new Runnable() { public void run() {
				actors.remove(actor);
				schedule.remove(actor);
				timestamps.remove(actor);

				if (actorRemoved != null) {
					actorRemoved.remove(actor);
				}
			}});
		}
	}
	
	/**
	 * Convenient way to remove an iterable collection of items
	 * 
	 * @param other
	 */
	public void remove(Iterable<? extends Actor> other) {
		for (Actor actor : other) {
			remove(actor);
		}
	}
	
	/**
	 * @param classType
	 * @return a filtered list of actors of the type specified
	 */
	public <T> Iterable<T> filter(Class<T> classType){
		return Iterables.filter(actors, classType);
	} 

	/**
	 * Attempt to find an instance of an actor
	 *	
	 * @param cls
	 * @return found actor or null
	 */
	public <T extends Actor> T find(Class<T> cls) {
		Iterator<T> iterator = filter(cls).iterator();

		if (iterator.hasNext()) {
			return iterator.next();
		} else {
			return null;
		}
	}

	/**
	 * Send changes to the underlying actor list - adds, removes - which we don't do during the main loop to avoid ConcurrentModificationExceptions 
	 */
	public void commit() {
		while (!pending.isEmpty()) {
			// Actions queued while committing, for example by the added or removed callbacks, also
			// run in this loop.
			Runnable action = pending.remove();
			action.run();
		}
	}

	/**
	 * Removes all actors from the list
	 */
	public void clear() {
		// Pending actions are dropped and no removal callbacks are fired for the cleared actors.
		pending.clear();
		actors.clear();
		schedule.clear();
		timestamps.clear();
	}

	/**
	 * Updates all of the actors in our list
	 */
	public void update() {
		for (Actor actor : actors) {
			// Actors without a schedule entry are kept and rendered but are never updated again.
			if (schedule.containsKey(actor) && schedule.get(actor) <= timer.now()) {
				// The returned delay in seconds sets the next update time; for example 0.5 at now
				// 10 gives 10.5, and a negative value stops updates.
				float delay = actor.update();

				if (delay >= 0f) {
					schedule.put(actor, timer.now() + delay);					
				} else {
					schedule.remove(actor);
				}
			}
		}

		// Commits after the loop so that adds and removes made during updates do not change the
		// list while it is iterated.
		commit();
	}

	/**
	 * Renders all of the actors in our list
	 */
	public void render() {
		for (Actor actor : actors) {
			actor.render();
		}
	}

	@Override
	public Box box(Actor actor) {
		return new Box(actor.x, actor.y, actor.width, actor.height);
	}

	@Override
	public void save() {
		for (Actor actor : actors) {
			actor.save();
		}
	}	
}
