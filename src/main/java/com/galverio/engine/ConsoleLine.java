package com.galverio.engine;

// A message line shown by Console.
public class ConsoleLine {

  public String message;
  /**
   * The timer time when the line was added.
   */
  public float time;
  // Y location.
  public float y;
  public int priority;

}
