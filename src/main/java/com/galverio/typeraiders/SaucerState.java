/*
 * Lists the phases a saucer moves through; SaucerEffect acts only in ATTACK.
 */
package com.galverio.typeraiders;

public enum SaucerState {
	NEW, APPROACH, ATTACK, FLEE, TEST;
}
