package com.galverio.engine;

// A state of the game.
// States are like different screens in the game: the main menu, the actual game, game over, different dialogs, etc.
public interface AppState {

  // Called once, before the state is entered for the first time.
  public void load();

  // When entering the state. newGroup is true when the group of the current state changes.
  public void enter(boolean newGroup);

  // When leaving the state. newGroup is true when the group of the current state changes.
  public void leave(boolean newGroup);

  // Called on every update while this is the current state.
  public void process();

  // The group of the state. Switching between states of different groups is reported
  // to enter() and leave() as a group change.
  public int group();
  
}
