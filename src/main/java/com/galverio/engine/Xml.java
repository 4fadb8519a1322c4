/*
 * Builds a tree of named elements with string attributes and renders it as indented XML text.
 * Children are added with addElement, which returns the child, so nested content can be built by
 * chaining. write(int) renders recursively, one tab per level, with attributes sorted by name.
 * Elements without children are written self-closing. write(String) saves the text rendered from
 * indent 0 to a file.
 */
package com.galverio.engine;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * XML output wrapper for simple key value writing. 
 */
public class Xml {

    private String name;

    /**
     * Keyed by attribute name, so adding the same attribute again overwrites the earlier value.
     */
    private HashMap<String, String> attributes = new HashMap<String, String>();

    private ArrayList<Xml> elements = new ArrayList<Xml>();

    public Xml(String name) {
        this.name = name;
    }

    public Xml addElement(Xml element) {
        elements.add(element);
        return element;
    }
    
    public Xml addElement(String elementName) {
        return addElement(new Xml(elementName));
    }

    public Xml addAttribute(String attribute, String value) {
        attributes.put(attribute, value);
        // Returns this, so several attributes can be chained onto one element.
        return this;
    }
    
    public Xml addAttribute(String attribute, boolean value) {
        // Booleans are stored as "1" or "0".
        attributes.put(attribute, value ? "1" : "0");
        return this;
    }

    public Xml addAttribute(String attribute, float value) {
        // Uses Java's float text form, e.g. 0.5f becomes "0.5".
        return addAttribute(attribute, String.valueOf(value));
    }
    
    public Xml addAttribute(String attribute, long value) {
        return addAttribute(attribute, String.valueOf(value));
    }
    
    public String write(int indent) {

        StringBuilder stringBuilder = new StringBuilder();
        
        for (int i = 0 ; i < indent ; i++) {
            stringBuilder.append("\t");
        }
        
        stringBuilder.append("<");
        stringBuilder.append(name);
        
        ArrayList<String> keysSorted = new ArrayList<String>(attributes.keySet());
        // Sorting keeps the output independent of HashMap iteration order.
        Collections.sort(keysSorted);

        for (String attribute : keysSorted) {
            stringBuilder.append(" ");
            stringBuilder.append(attribute);
            stringBuilder.append("=\"");
            stringBuilder.append(attributes.get(attribute));
            stringBuilder.append("\"");
        }

        // E.g. element "a" with attribute x="1" and no children at indent 1 renders as a tab, then
        // <a x="1" />, then a newline.
        if (elements.isEmpty()) {
            stringBuilder.append(" />\n");
        } else {
            
            stringBuilder.append(">\n");
            
            for (Xml element : elements) {
                // Each child gets one more tab and ends its own line, so the closing tag below
                // starts on a fresh line.
                stringBuilder.append(element.write(indent + 1));
            }
            
            for (int i = 0 ; i < indent ; i++) {
                stringBuilder.append("\t");
            }
            
            stringBuilder.append("</");
            stringBuilder.append(name);
            stringBuilder.append(">\n");
        }

        return stringBuilder.toString();
    }

    /**
     * Returns false when the file cannot be opened or the text cannot be written.
     */
    public boolean write(String filename) {

        FileOutputStream output;
        
        try {
            output = new FileOutputStream(filename);
        } catch (FileNotFoundException e) {
            Log.debug("Error opening file for XML output - " + filename, e);
            return false;
        }

        // Uses the platform default charset, and no XML declaration is written. The writer is
        // closed whether or not writing fails.
        try (OutputStreamWriter outputWriter = new OutputStreamWriter(output)) {
            outputWriter.write(write(0));
            return true;
        } catch (IOException e) {
            Log.debug("Error writing XML output to file - " + filename, e);
        }

        return false;
    }
}
