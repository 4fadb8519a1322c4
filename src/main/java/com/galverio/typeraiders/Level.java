/*
 * Describes one campaign level as read from XML by the Simple framework. With strict = false,
 * unknown XML content is ignored. Description and Scene are required; the other attributes keep
 * the field defaults when absent.
 */
package com.galverio.typeraiders;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Level", strict = false)
public class Level {

	@Attribute(name = "Description")
	public String description;
	
	@Attribute(name = "Scene")
	public String sceneName;

	@Attribute(name = "Finale", required = false)
	public boolean finale = false;
	
	@ElementList(name = "Lists", required = false)
	public ArrayList<String> lists = new ArrayList<String>();
	
	@Attribute(name = "Limit", required = false)
	public int limit = 0;
	
	/**
	 * Caps how many living saucers Game.process allows on the stage at once.
	 */
	@Attribute(name = "MaxSaucers", required = false)
	public int maxSaucers = 3;

	@Attribute(name = "Shuffle", required = false)
	public boolean shuffle = true;

	/**
	 * When true, the words come from the player's stored mistyped words instead of lists, and no
	 * further mistakes are counted into that store.
	 */
	@Attribute(name = "Mistyped", required = false)
	public boolean mistyped = false;
	
	@Attribute(name = "Prologue", required = false)
	public String prologue = null;

	@Attribute(name = "Epilogue", required = false)
	public String epilogue = null;

	@Attribute(name = "Music", required = false)
	public String music = null;
}
