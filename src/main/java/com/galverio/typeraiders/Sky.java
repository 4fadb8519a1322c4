/*
 * A prop read from XML whose optional red, green and blue attributes, each defaulting to 1, tint
 * its sprite when the sprite is created.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Color;
import com.galverio.engine.Prop;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Sky", strict = false)
public class Sky extends Prop {
	
	@Attribute(name = "ColorRed")
	protected float colorRed = 1;
	
	@Attribute(name = "ColorGreen")
	protected float colorGreen = 1;
	
	@Attribute(name = "ColorBlue")
	protected float colorBlue = 1;

	@Override
	protected void createSprite() {
		super.createSprite();
		sprite.color.red = colorRed;
		sprite.color.green = colorGreen;
		sprite.color.blue = colorBlue;
	}
	
	/**
	 * Rebuilds the sprite on each call, then returns the average colour stored with the first
	 * frame's slice.
	 */
	public Color average() {
		createSprite();
		return sprite.definition.frames.get(0).slice.average;
	}
}
