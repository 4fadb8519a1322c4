/*
 * Five priority levels, from LOWEST at 1 to HIGHEST at 5.
 */
package com.galverio.engine;

public class SoundPriority {

	public static int LOWEST = 1;
	public static int LOW = 2;
	public static int NORMAL = 3;
	public static int HIGH = 4;
	public static int HIGHEST = 5;

}
