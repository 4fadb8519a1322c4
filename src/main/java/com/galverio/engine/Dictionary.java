package com.galverio.engine;

import java.text.MessageFormat;

// Some translation primitives.
public class Dictionary {

  // Formats a pattern with MessageFormat-style placeholders ("{0}", "{1}", ...).
  // Without arguments the pattern is returned as is.
  public static String translate(String pattern, Object... arguments) {
    // With no arguments the pattern is not parsed, so braces and quotes stay as they are.
    if (arguments.length == 0) {
      return pattern;
    } else {
      return new MessageFormat(pattern).format(arguments);
    } 
  }
  
}
