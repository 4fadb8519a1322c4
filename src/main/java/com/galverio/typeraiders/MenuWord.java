/*
 * A typed word that runs its given action whenever process finds it completed.
 */
package com.galverio.typeraiders;

public class MenuWord extends Word
{
    private Runnable completed;

    public MenuWord(String word, Runnable completed)
    {
        super(word);
        this.completed = completed;
    }
    
    public void process()
    {
        if(completed())
        {
            completed.run();
        }
    }
}
