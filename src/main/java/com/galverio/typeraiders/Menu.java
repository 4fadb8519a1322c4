/*
 * Base for screens driven by typed words. item creates a MenuWord together with a TypingLabel on
 * the stage, and process feeds keyboard input to the current words and fires the action of each
 * completed one. enter and leave resume and pause the stage around group changes, and leave also
 * reveals partly typed labels and stops the music.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Box;
import com.galverio.engine.Direction4;
import com.galverio.engine.KeyFilterPrintable;
import com.galverio.engine.MusicPlayer;
import com.galverio.engine.Position;
import com.galverio.engine.Stage;
import com.galverio.gui.ButtonContext;
import com.galverio.gui.GuiLayouts;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.ArrayList;

/** 
 * Menu accepting keyboard input - common for editing and keyboard menu navigation.
 */
public abstract class Menu
{
    /**
     * Static, so all menus share one word list; each subclass's enter clears it before adding its
     * own items.
     */
    protected static ArrayList<MenuWord> words = new ArrayList<>();
    private TypoBlink typoBlink = new TypoBlink();
    protected TypingProcessor typing = new TypingProcessor(new KeyFilterPrintable());
    protected Stage stage;
    protected boolean alwaysPause;
    
    public Menu()
    {
        // Typing events go to the global statistics, the typo blink, and the sounds for completed
        // words and typos.
        this.typing.callback(TypingStatisticsGlobal.instance);
        this.typing.callback(typoBlink);
        this.typing.callback(new WordCompletedSound());
        this.typing.callback(new TypoSound());
    }

    protected MenuWord item(String text, Position anchor, Runnable completed, 
            String prefix, String suffix, Direction4 direction, boolean editable, boolean silent)
    {
        MenuWord word = new MenuWord(text, completed);
        word.prefix = prefix;
        word.suffix = suffix;
        word.silent = silent;
        TypingLabel label = new TypingLabel();
        label.center = true;
        label.word = word;
        label.autocomplete = false;
        label.renderer.background.setTooltipDirection(direction);
        if(editable)
        {
            label.context = new ButtonContext();
            // An editable item gets a 40 by 20 box bound through GuiLayouts under the class name
            // and item text, and its label anchors to that box instead of the given point.
            label.context.box = GuiLayouts.bind(getClass().getSimpleName(), text, 
                    new Box(anchor.x(), anchor.y(), 40, 20)); 
            label.anchor = label.context.box;
        }
        else
        {
            label.anchor = anchor;
        }
        stage.ensemble.add(label);
        return word;
    }
    
    protected Position editable(String name, Position position)
    {
        return GuiLayouts.bind("menu", name, new Box(position.x(), position.y(), 40, 20));
    }
    
    protected void remove(final MenuWord item)
    {
        if(item == null) return;
        words.remove(item);
        // Removes every TypingLabel on the stage whose word is this item, compared by identity; a
        // null item is ignored.
        stage.ensemble.remove(
            Iterables.filter(Iterables.filter(stage.ensemble, TypingLabel.class), new Predicate<TypingLabel>()
            {
                @Override
                public boolean apply(TypingLabel input)
                {
                    return input.word == item;
                }
            }));
    }
    
    protected MenuWord item(String text, Position anchor, Runnable completed, boolean silent)
    {
        // Shorthand with no prefix, suffix or tooltip direction, always editable.
        return item(text, anchor, completed, null, null, null, true, silent);
    }
    
    public void enter(boolean groupChanged)
    {
        Shade.enabled = true;
        // The stage resumes only on a group change, unless alwaysPause is set.
        if(groupChanged || alwaysPause) stage.resume();
    }
    
    public void leave(boolean groupChanged)
    {
        for(TypingLabel label : stage.ensemble.filter(TypingLabel.class))
        {
            label.completed(); // show words that were not fully completed by the player
        }
        
        if(groupChanged || alwaysPause) stage.pause();
        
        if(groupChanged)
        {
            MusicPlayer.stop();
        }
        
        Shade.enabled = false;
    }
    
    public void process()
    {
        typoBlink.stage = stage;
        // Input is applied to the words first, then each word checks for completion and runs its
        // action in the same frame.
        this.typing.process(words);
        for(MenuWord word : words)
        {
            word.process();
        }
    }
}
