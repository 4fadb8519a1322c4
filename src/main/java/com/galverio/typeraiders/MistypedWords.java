/*
 * Loads and saves a multiset of words as text, one entry per line.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Log;
import com.galverio.engine.Resources;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class MistypedWords
{
    public static Multiset<String> load(String filename)
    {
        try
        {
            Multiset<String> list = HashMultiset.create();
            BufferedReader reader = new BufferedReader(new InputStreamReader(Resources.open(filename)));
            String line;
            // Lines are trimmed and blank ones skipped; a word on several lines is counted once
            // per line.
            while((line = reader.readLine()) != null)
            {
                line = line.trim();
                if(line.length() > 0)
                {
                    list.add(line);
                }
            }
            reader.close();
            return list;
        }
        catch(IOException e)
        {
            Log.debug("Error reading mistyped word list from " + filename, e);
            // Read errors are logged and reported as null rather than as an empty set.
            return null;
        }
    }
    
    public static boolean save(Multiset<String> list, String filename)
    {
        try
        {
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(new File(filename)));
            // Multiset iteration yields every occurrence, so a word counted three times is written
            // on three lines and load restores the same count.
            for(String word : list)
            {
                writer.write(word + "\n");
            }
            writer.close();
            return true;
        }
        catch(IOException e)
        {
            Log.error("Error saving mistyped word list to " + filename, e);
            // Write failures are logged and reported as false.
            return false;
        }
    }
}
