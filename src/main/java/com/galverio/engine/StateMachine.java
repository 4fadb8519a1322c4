/*
 * Runs a table of (from, event, to) transitions from a current state, firing optional leave and
 * enter callbacks per state. event looks up the first transition matching the current state and
 * event, then moves to its target. Callbacks run only when the target is a different state. reset
 * returns to the initial state without callbacks.
 */
package com.galverio.engine;

import java.util.ArrayList;
import java.util.HashMap;

public class StateMachine<Event, State> {

    public static interface Callback<Event, State> {
        void stateChange(State from, State to, Event event);
    }

    public static class Transition<Event, State> {
        public Event event;
        public State from;
        public State to;

        public Transition(State from, Event event, State to) {
            this.from = from;
            this.to = to;
            this.event = event;
        }
    }

    /**
     * Searched in insertion order, so an earlier duplicate (from, event) pair wins.
     */
    private ArrayList<Transition<Event, State>> transitions;
    private HashMap<State, Callback<Event, State>> enterCallbacks;
    private HashMap<State, Callback<Event, State>> leaveCallbacks;
    private State initialState;
    private State current;

    public StateMachine(State initialState) {
        this.transitions = new ArrayList<>();
        this.enterCallbacks = new HashMap<>();
        this.leaveCallbacks = new HashMap<>();
        this.current = initialState;
        this.initialState = initialState;
    }

    public void reset() {
      this.current = this.initialState;
    }
    
    public State state() {
        return current;
    }

    public void transition(State from, Event event, State to) {
        transitions.add(new Transition<>(from, event, to));
    }

    /**
     * One callback per state; registering again replaces the earlier one.
     */
    public void onEnter(State state, Callback<Event, State> callback) {
    	
        enterCallbacks.put(state, callback);
    }

    public void onLeave(State state, Callback<Event, State> callback) {
        leaveCallbacks.put(state, callback);
    }

    /**
     * Returns true for any matching transition, even one whose target is the current state. Both
     * event and the current state must be non-null, since they are logged via toString.
     */
    public boolean event(Event event) {
    	Log.debug("event: " + event.toString());
    	Log.debug("state: " + current.toString());
        for (Transition<Event, State> transition : transitions) {
            if (transition.from.equals(current) && transition.event.equals(event)) {
                state(transition.to, event);
                return true;
            }
        }
        return false;
    }

    private void state(State next, Event event) {
        // Compares by reference, not equals; enum states behave as expected.
        if (current != next)
        {
            State previous = current;

            // Updated before callbacks, so both callbacks see the new state(). Leave fires before
            // enter.
            current = next;

            if (leaveCallbacks.containsKey(previous))
                leaveCallbacks.get(previous).stateChange(previous, next, event);

            if (enterCallbacks.containsKey(current))
                enterCallbacks.get(current).stateChange(previous, current, event);
        }
    }
}
