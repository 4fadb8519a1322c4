/*
 * Loads every newspaper issue once, in the static initializer, into a map keyed by issue id; an
 * issue with a repeated id replaces the earlier one.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Log;
import com.galverio.engine.Resources;

import java.util.ArrayList;
import java.util.HashMap;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

public class Newspapers {
	@Root(name="Newspapers")
	static class NewspaperList {
		@ElementList(inline=true)
		public ArrayList<NewspaperIssue> list;
	}
	
	public static HashMap<String, NewspaperIssue> issues = new HashMap<>(); 
	
	static {
		String filename = "res/newspapers/issues.xml";
		
		try {
			// The false argument makes the read non-strict, so unknown XML content is ignored.
			NewspaperList list = new Persister().read(NewspaperList.class, Resources.open(filename), false);
			for(NewspaperIssue ni: list.list)
				issues.put(ni.id, ni);
		}
		catch(Exception e) {
			// The error is only logged, and the map keeps whatever was added before the failure,
			// possibly nothing.
			Log.error("Error loading newspapers from " + filename, e);
		}
	}
}
