package com.galverio.engine;

// Development configuration, read from the DEVCONFIG environment variable.
// Only names from the allowed list are accepted.
public class Devconfig {
  
  // List of accepted devconfig names.
  private static String[] allowedList = new String[] {
    "CATTLE",
    "CARTAGO",
    "CARIBOU"
  };

  // The devconfig string that we've loaded from environment variables.
  private static String devconfig;
  
  // Becomes true once the environment has been checked.
  private static boolean checked;
  
  // Becomes true if the devconfig is in the allowed list.
  private static boolean allowed;

  public static String devconfig() {
    // The environment is read only once; later changes are not seen.
    if (!checked) check();
    if (allowed) {
      return devconfig;
    } else {
      return null;
    }
  }

  public static boolean debug() {
    // Debug mode is on only when an allowed devconfig is set.
    return devconfig() != null;
  }
  
  private static void check() {
    allowed = allowed();
    checked = true;
  }
  
  private static boolean allowed() {
    devconfig = System.getenv("DEVCONFIG");
    if (devconfig != null) {
      for (String s : allowedList) {
        // Names are compared without regard to case.
        if (devconfig.equalsIgnoreCase(s)) return true;
      }
    }
    return false;
  }
  
}
