/*
 * Loads word lists from text resources and turns them into the word list for a game. get reads one
 * resource file per list spec, using only the spec part before any '|' as the file name. build
 * calls get for each spec, shuffles the words, runs them through filter using the '|' options in
 * the spec, and removes duplicates. It then joins the results, optionally shuffles them again, and
 * truncates. mistyped samples distinct mistyped words, and completed checks whether every Word is
 * finished.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Log;
import com.galverio.engine.Resources;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Multiset;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Words {

    public static List<String> get(String name) {
        ArrayList<String> wordList = new ArrayList<String>();
        
        // Only the part before the first '|' names the file; the rest holds filter options read
        // later by filter. For example, "common|length:4|left" loads res/words/common.txt.
        String listName = name;
        if (listName.contains("|")) {
            listName = listName.substring(0, listName.indexOf('|'));
        }
        String resName = "res/words/" + listName + ".txt";
        
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(Resources.open(resName)));
            String line;
            while((line=r.readLine()) != null) {
                // Lines are trimmed before the length check, so whitespace-only lines are dropped
                // and every stored word is upper case.
                line = line.trim().toUpperCase();
                if (line.length() > 0) {
                    wordList.add(line);
                }
            }
            r.close();
        }
        catch(IOException e) {
            Log.error("Error reading word list - " + e.getMessage());
            // A read failure returns null rather than an empty list, and build skips a null list.
            wordList = null;
        }

        return wordList;
    }
    
    // return user mistyped words:
    public static List<String> mistyped(Multiset<String> mistypedWords, int maxLength) {
        // get word list from set:
        List<String> list = Lists.newArrayList(mistypedWords.elementSet());
        // Shuffling before truncation makes the kept words a random sample of the distinct words,
        // whatever their counts in the multiset; a maxLength of 0 gives an empty list.
        Collections.shuffle(list);
        
        // limit to max length (last item):
        while (list.size() > maxLength)
            list.remove(list.size() - 1);
        
        return list;
    }
    
    public static List<String> build(List<String> wordLists, boolean shuffle, int maxLength) {
        ArrayList<String> words = new ArrayList<String>();
        
        // join multiple lists together:
        for (String listName : wordLists) {
            List<String> wordList = Words.get(listName);

            // Lists that failed to load are skipped, so the other specs still contribute words.
            // Duplicates are removed only within each list, so a word found in two lists can
            // appear twice in the result.
            if (wordList == null)
                continue;
            
            // shuffle all items in list:
            Collections.shuffle(wordList);

            // filter items in list:
            Collection<String> filtered = filter(listName, wordList);
            
            // remove duplicates:
            ImmutableSet<String> filteredSet = ImmutableSet.copyOf(filtered);
            
            // add to total word list:
            words.addAll(filteredSet);
        }
        
        // randomize:
        if (shuffle) {
            Collections.shuffle(words);            
        }
        
        // limit to max length (last item):
        if (maxLength > 0) {
            // Truncation keeps the first maxLength words; a maxLength of 0 or less keeps them all.
            while (words.size() > maxLength)
                words.remove(words.size() - 1);
        }
        
        return words;
    }

    /**
     * Each option is found with contains on the whole spec, so several options stack as chained,
     * lazily evaluated views over words. These views are copied into a set in build.
     * "|maxlength:5" does not trigger the "|length:5" check, because that check needs the '|'
     * directly before "length".
     */
    private static Collection<String> filter(String listName, Collection<String> words) {
        Collection<String> filtered;

        // always remove bad words:
        filtered = Collections2.filter(words, WordFilters.bad);
        
        if (listName.contains("|length:2")) {
            filtered = Collections2.filter(filtered, WordFilters.short2);
        }
        if (listName.contains("|length:3")) {
            filtered = Collections2.filter(filtered, WordFilters.short3);
        }
        if (listName.contains("|length:4")) {
            filtered = Collections2.filter(filtered, WordFilters.short4);
        }
        if (listName.contains("|length:5")) {
            filtered = Collections2.filter(filtered, WordFilters.short5);
        }
        if (listName.contains("|maxlength:5")) {
            filtered = Collections2.filter(filtered, WordFilters.max5);
        }
        if (listName.contains("|maxlength:6")) {
            filtered = Collections2.filter(filtered, WordFilters.max6);
        }
        if (listName.contains("|maxlength:7")) {
            filtered = Collections2.filter(filtered, WordFilters.max7);
        }
        if (listName.contains("|maxlength:8")) {
            filtered = Collections2.filter(filtered, WordFilters.max8);
        }
        if (listName.contains("|maxlength:9")) {
            filtered = Collections2.filter(filtered, WordFilters.max9);
        }
        
        if (listName.contains("|qwe")) {
            filtered = Collections2.filter(filtered, WordFilters.qwe);
        }
        if (listName.contains("|asd")) {
            filtered = Collections2.filter(filtered, WordFilters.asd);
        }
        if (listName.contains("|zxc")) {
            filtered = Collections2.filter(filtered, WordFilters.zxc);
        }
        
        if (listName.contains("|left")) {
            filtered = Collections2.filter(filtered, WordFilters.left);
        }
        if (listName.contains("|right")) {
            filtered = Collections2.filter(filtered, WordFilters.right);
        }
        
        return filtered;
    }

    /**
     * Stops at the first unfinished word and returns true for an empty iterable.
     */
    public static boolean completed(Iterable<Word> words) {
        for(Word word : words) {
            if (!word.completed()) {
                return false;
            }
        }
        return true;
    }
}
