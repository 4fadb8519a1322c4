/*
 * Loads a text file of named groups of template lines and builds random strings from them. The
 * constructor calls loadSyntax: a line starting with @ opens a group (name lowercased), other
 * non-blank lines join the current group, and lines before any @ join "default". get picks a
 * random line from the root group and generate expands it in two passes: first {group}
 * placeholders, then {a|b} choices.
 */
package com.galverio.engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameGenerator implements Factory<String>{

	private String root;
	private HashMap<String, ArrayList<String>> syntax = new HashMap<String, ArrayList<String>>();

	/**
	 * This pattern has no | inside the braces, so choice placeholders are skipped here and left
	 * for the second loop.
	 */
	private Pattern pattern_word = Pattern.compile("\\{([\\w_\\s]*)\\}");
	private Pattern pattern_choice = Pattern.compile("\\{([\\w_\\s]*)\\|([\\w_\\s]*)\\}");

	public NameGenerator(String filename, String root) {
		this.root = root;
		loadSyntax(filename);
	}
	
	/**
	 * Load name generator syntax from text file
	 * 
	 * @param filename
	 * @return true if loaded, false on read error
	 */
	private boolean loadSyntax(String filename) {
	    try (InputStreamReader inputStreamReader = new InputStreamReader(Resources.open(filename))) {
	        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
	        String line;
	        
	        String currentGroup = "default";
	        syntax.clear();
	        
	        while ((line = bufferedReader.readLine()) != null)   {
	        	line = line.trim();
	        	
	        	if (line.length() == 0) continue;
	        	
	        	if (line.charAt(0) == '@') {
	        		currentGroup = line.substring(1).toLowerCase();
	        		continue;
	        	}
	        	
	        	if (!syntax.containsKey(currentGroup)) syntax.put(currentGroup, new ArrayList<String>());
	        	syntax.get(currentGroup).add(line);
	        }
	    }
	    catch (IOException e) {
	    	Log.error("Cannot read name definitions from " + filename, e);
	    	syntax.clear();
	    	return false;
	    }

	    return true;
	}
	
	private String generate(String name) {
		String newName = new String(name);
		
		while(true) {
			Matcher matcher = pattern_word.matcher(newName);
			if (matcher.find()) {
				String found = "{" + matcher.group(1) + "}";
				// The whole string is scanned again on each pass, so a picked line may itself hold
				// placeholders that get expanded later.
				String replacement = Random.element(syntax.get(matcher.group(1)));
				// replace swaps every occurrence of the same placeholder with the same pick, so
				// "{first} {first}" yields one word twice.
				newName = newName.replace(found, replacement);
			} else break;
		}
		
		while(true) {
			Matcher matcher = pattern_choice.matcher(newName);
			if (matcher.find()) {
				String found = "{" + matcher.group(1) + "|" + matcher.group(2) + "}";
				// Group 1 or 2 is chosen at random, for example "{Mac|O}" becomes "Mac" or "O".
				String replacement = matcher.group(1 + Random.nextInt(2));
				newName = newName.replace(found, replacement);
			}
			else break;
		}
		
		return newName;
	}
	
	@Override
	public String get() {
		// An empty map means loading failed or the file held no lines.
		if(syntax.keySet().size() == 0)
		{
			throw new RuntimeException("Name generator syntax map is empty.");
		}
		return generate(Random.element(syntax.get(root)));	
	}

	public static void main(String[] args) {
		System.out.println("NameGenerator.");
		
		NameGenerator gen = new NameGenerator("names-en.txt", "recruit_name");
		
		for(int i=0; i<15; i++) {
			System.out.println(gen.get());
		}
	}
	
}
