package com.galverio.engine;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.Arrays;

/**
 * A tagging class for types of sound. Groups are arrays of tags; a group
 * matches another if it starts with all of the other's tags.
 * 
 * Container is first tag.
 * 
 * For instance, a player could always have a sound in channel, but an enemy is
 * tagged sight, jump, etc. and a weapon might have fire and swoosh as
 * groupings.
 */
public class SoundGroup {
	
	public	static	final	Object	MUSIC	= "music";
	public	static	final	Object	SOUND	= "sound";

	/**
	 * Asserts all groups fall under a global group called SoundGroup.SOUND
	 */
	public static Object[] of(Object... group) {
		// Example: of("jump") gives ["sound", "jump"].
		Object[] complete = new Object[group.length + 1];
		complete[0] = SOUND;
		for (int i = 0; i < group.length; i++) {
			complete[i+1] = group[i];
		}
		return complete;
	}

	/**
	 * @return True if groups are exactly the same, false otherwise.
	 */
	public static boolean matchExact(Object[] a, Object[] b) {
		return Arrays.equals(a, b);
	}

	/**
	 * @return True all elements from the defined group exist in other group,
	 * false otherwise.
	 */
	public static boolean match(Object[] a, Object[] b) {
		// A channel that was never given a group never matches.
		if (a == null || b == null) {
			return false;
		}
		// b is the prefix: a longer b cannot be a prefix of a.
		if (b.length > a.length) {
			return false;
		}
		for (int i = 0; i < b.length; i++) {
			// Tags are compared by reference, so equal but distinct objects do not match.
			if (a[i] != b[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Pulls active channels whose groups match exactly. Or empty if none exist.
	 */
	public static Iterable<SoundChannel> matchingExact(Iterable<SoundChannel> channels, final Object[] group) {
		// The result is a lazy view, so it reflects channel state when iterated, not when called.
		return Iterables.filter(channels, new Predicate<SoundChannel>() {
			@Override
			public boolean apply(SoundChannel channel) {
				return channel.active() && matchExact(channel.group(), group);
			}
		});
	}

	/**
	 * Pulls all groups that match the parent. Or empty if none exist.
	 */
	public static Iterable<SoundChannel> matching(Iterable<SoundChannel> channels, final Object[] group) {
		return Iterables.filter(channels, new Predicate<SoundChannel>() {
			@Override
			public boolean apply(SoundChannel channel) {
				return channel.active() && match(channel.group(), group);
			}
		});
	}
}
