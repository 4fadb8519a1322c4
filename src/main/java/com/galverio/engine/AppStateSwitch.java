package com.galverio.engine;

import com.google.common.collect.Sets;

import java.util.HashSet;

// Handles switching between game states, including AppState loading and AppStateTransition coordination.
public class AppStateSwitch {

  // State we're currently in.
  private AppState currentState;

  // State we're planning to move to after current transition completes.
  private AppState nextState; 

  // Indicates if update() is called for the first time.
  private boolean firstUpdate;

  // List of states that were already loaded.
  private HashSet<AppState> loaded;

  // The struct to handle state transitions.
  private Transitions transitions;

  public AppStateSwitch(AppState initialState) {
    currentState = initialState;
    // Current and next start equal, so no switch happens until setState picks another state.
    nextState = initialState;
    firstUpdate = true;
    loaded = Sets.newHashSet();
  }

  public void setTransitions(Transitions transitions) {
    this.transitions = transitions;
  }

  private void setNext(AppState state) {
    if (!transitions.running()) {
      nextState = state;
      transitions.leave(currentState, nextState);
      Log.debug("AppState " + nextState.getClass().getSimpleName());
    }
  }

  public void update() {
    if (firstUpdate) {
      // The initial state is entered on the first update, not in the constructor, and always
      // reports a group change.
      enter(null, currentState);
      firstUpdate = false;
    }
    // The switch waits until the leave transition set up in setNext has finished.
    if (!currentState.equals(nextState) && !transitions.running()) {
      switchToNext();
    }
    currentState.process();
    transitions.update();
  }

  private void enter(AppState previousState, AppState appState) {
    // load() runs only once per state instance, however often it is re-entered.
    if (!loaded.contains(appState)) {
      appState.load();
      loaded.add(appState);
    }
    // A null previous state counts as a group change.
    boolean groupChanged = previousState == null || previousState.group() != appState.group();
    appState.enter(groupChanged);
  }

  private void switchToNext() {
    AppState previousState = currentState;
    currentState = nextState;
    
    if (previousState != null) {
      // The old state leaves before the new one enters.
      previousState.leave(previousState.group() != currentState.group());
    }
    enter(previousState, currentState);
    transitions.enter(previousState, currentState);
  }

  // Selects a new state as the state to move to next.
  // Ignored while a transition is running.
  public void setState(AppState state) {
    // setNext checks this too; transitions must be set before the first setState or update.
    if (!transitions.running()) {
      setNext(state);
    }
  }

  public AppState getState() {
    return currentState;
  }

}
