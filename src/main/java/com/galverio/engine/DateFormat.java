/*
 * Builds a timestamp string from a Calendar's fields.
 */
package com.galverio.engine;

import java.util.Calendar;

public class DateFormat {

  // Formats a calendar as year/month/day hour:mm:ss.
  public static String format(Calendar c) {
    StringBuilder s = new StringBuilder();
    s.append(c.get(Calendar.YEAR));
    s.append('/');
    // Calendar months start at 0, hence the +1.
    s.append(c.get(Calendar.MONTH) + 1);
    s.append('/');
    s.append(c.get(Calendar.DAY_OF_MONTH));
    s.append(' ');
    s.append(c.get(Calendar.HOUR_OF_DAY));
    s.append(':');
    int minute = c.get(Calendar.MINUTE);
    // Only minutes and seconds are zero-padded, so hour 9, minute 5, second 7 prints as 9:05:07,
    // while month, day and hour stay unpadded.
    if (minute < 10) s.append('0');
    s.append(minute);
    s.append(':');
    int second = c.get(Calendar.SECOND);
    if (second < 10) s.append('0');
    s.append(second);
    return s.toString();
  }
  
}
