/*
 * Lifetime typing statistics saved as XML; every element is optional, so a file that lacks one
 * keeps the default 0.
 */
package com.galverio.typeraiders;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict=false, name="statistics")
public class PersistentStatistics {
	@Element(required=false)
	public int charactersTyped = 0;

	@Element(required=false)
	public int charactersMistyped = 0;
	
	@Element(required=false)
	public int wordsCompleted = 0;
	
	@Element(required=false)
	public float playtime = 0f;
}
