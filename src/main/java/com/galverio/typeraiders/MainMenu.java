/*
 * Title screen whose typed items lead to level select, credits or quit. The title fades in,
 * followed by the player's lifetime statistics once any playtime has been recorded. load builds
 * the sprites and stats once, enter lays out the items and starts the title music, and process
 * runs the stage, typing and drawing each frame.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.Devconfig;
import com.galverio.engine.Easing;
import com.galverio.engine.Input;
import com.galverio.engine.MusicPlayer;
import com.galverio.engine.Point;
import com.galverio.engine.Sprite;

import org.lwjgl.input.Keyboard;

public class MainMenu extends Menu implements AppState
{
    private DebugToolbar debugToolbar;
    private boolean debugToolbarEnabled;
    private MainMenuStats stats;
    private Sprite title;
    private float lastEnter;
    
    @Override
    public void enter(boolean groupChanged)
    {
        super.enter(groupChanged);
        words.clear();
        int i = 0;
        float x = 190;
        float y = 230;
        float dy = 50;
        // Items stack 50 pixels apart from y 230, so the post-increment gives PLAY 230, CREDITS
        // 280 and QUIT 330; only QUIT is silent.
        words.add(item("PLAY", new Point(x, y + dy * i++), new SetAppState(AppStates.LEVEL_SELECT), false));
        words.add(item("CREDITS", new Point(x, y + dy * i++), new SetAppState(AppStates.CREDITS), false));
        words.add(item("QUIT", new Point(x, y + dy * i++), new SetAppState(AppStates.QUIT), true));
        MusicPlayer.play("title music.ogg", true);
        lastEnter = stage.timer.now();
    }    
    
    @Override
    public void process()
    {
        Stages.process(stage);
        super.process();
        if(Preferences.persistent.playtime > 0)
        {
            // The stats wait 4 seconds after enter, then fade in over 0.35 seconds.
            stats.render(Easing.easeInCubic(Math.max(0, stage.timer.now() - lastEnter - 4), 0, 1, 0.35f));
        }
        // The toolbar is created in load only in debug mode, and the same check guards its use
        // here.
        if(Devconfig.debug())
        {
            // Tab toggles the debug toolbar
            if(Input.keyboard.pressed(Keyboard.KEY_TAB))
            {
                debugToolbarEnabled = !debugToolbarEnabled;
            }
            if(debugToolbarEnabled)
            {
                debugToolbar.process();
            }
        }
        title.color.alpha = Easing.easeInCubic(stage.timer.now() - lastEnter, 0, 1, 0.35f);
        title.render();
    }
    
    @Override 
    public void load()
    {
        this.stage = Stages.menu;
        stats = new MainMenuStats();
        if(Devconfig.debug())
        {
            debugToolbar = new DebugToolbar();
        }
        title = new Sprite("title");
        title.position.x = 120;
        title.position.y = 42;
        title.layer = 8199;
    }

    @Override
    public int group()
    {
        return 2;
    }
}
