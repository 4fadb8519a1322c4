/*
 * XML model of a campaign: an inline list of levels and an optional map name. strict=false makes
 * Simple XML ignore unknown elements and attributes.
 */
package com.galverio.typeraiders;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="Campaign", strict=false)
public class Campaign
{
	/**
	 * Inline, so the Level elements sit directly under Campaign without a wrapper element.
	 */
	@ElementList(name="Levels", inline=true)
	public	ArrayList<Level>	levels;
	
	@Attribute(name="Map", required=false)
	public	String	mapName; 
}
