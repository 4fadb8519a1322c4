/*
 * Logs messages statically by building one text block and handing it to each registered output.
 * The block holds the message, the caller's file and line at debug level or below, and any
 * throwable with one level of cause and their stack traces. A single timestamp is taken per call.
 * Each output decides for itself whether the priority is high enough to print.
 */
package com.galverio.engine;

import java.util.ArrayList;
import java.util.Calendar;

public class Log {
	public static final int PRIORITY_FATAL = 50000;
	public static final int PRIORITY_ERROR = 40000;
	public static final int PRIORITY_WARN = 30000;
	public static final int PRIORITY_INFO = 20000;
	public static final int PRIORITY_DEBUG = 10000;
	public static final int PRIORITY_ALL = 0;
	
	private static ArrayList<LogOutput> logOutputs = new ArrayList<LogOutput>();
	/**
	 * Scratch builder reused by every print call, which is why print is synchronized.
	 */
	private static StringBuilder line = new StringBuilder(256);
	
	public static void addOutput(LogOutput output) {
	    logOutputs.add(output);
	}
	
    private static synchronized void print(Object o, Throwable t, int priority) {
        line.delete(0, line.length());
        line.append(o);

        // Only priorities of 10000 or less, which covers debug and PRIORITY_ALL, pay for a stack
        // walk to find the caller.
        if (priority <= PRIORITY_DEBUG) {
            // Attempt to find the call stack
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            for (StackTraceElement stackTraceElement: stackTraceElements) {
                if ((stackTraceElement.getFileName() != null) &&
                        !stackTraceElement.getClassName().equals(Log.class.getName()) &&
                        !stackTraceElement.getClassName().equals(Thread.class.getName())) {
                    line.append(" (");
                    line.append(stackTraceElement.getFileName());
                    line.append(":");
                    line.append(stackTraceElement.getLineNumber());
                    line.append(")");
                    break;
                }
            }
        }

        line.append('\n');

        if (t != null) {
            line.append(t.toString());
            line.append('\n');
            for (StackTraceElement stackTraceElement: t.getStackTrace()) {
                line.append(stackTraceElement.toString());
                line.append('\n');
            }

            // Only the direct cause is written; causes nested deeper than that are not.
            if (t.getCause() != null) {
                line.append("Caused by:\n");
                line.append(t.getCause().toString());
                line.append('\n');
                for (StackTraceElement stackTraceElement: t.getCause().getStackTrace()) {
                    line.append(stackTraceElement.toString());
                    line.append('\n');
                }
            }
        }

        // Taken once, so every output gets the same timestamp for this message.
        String timestamp = com.galverio.engine.DateFormat.format(Calendar.getInstance());

        for (LogOutput logOutput: logOutputs) {
            logOutput.print(timestamp, line.toString(), priority);
        }
    }

    public static void error(Object o) {
        print(o, null, PRIORITY_ERROR);
    }

    public static void error(Object o, Throwable t) {
        print(o, t, PRIORITY_ERROR);
    }

    public static void debug(Object o) {
        print(o, null, PRIORITY_DEBUG);
    }

    public static void debug(Object o, Throwable t) {
        print(o, t, PRIORITY_DEBUG);
    }

    public static void warn(Object o) {
        print(o, null, PRIORITY_WARN);
    }

    public static void warn(Object o, Throwable t) {
        print(o, t, PRIORITY_WARN);
    }

    public static void info(Object o) {
        print(o, null, PRIORITY_INFO);
    }

    public static void info(Object o, Throwable t) {
        print(o, t, PRIORITY_INFO);
    }

}
