/*
 * Shows the campaign's levels in two columns. The player picks one with the arrow, Home and End
 * keys and starts it with Return; typing BACK returns to the main menu. load sets up fonts,
 * sprites and the play log once. enter rebuilds per-level play counts and best times from the log
 * and must run before process, which reads them every frame to draw the rows and highlight
 * Preferences.currentLevel. move is the only method that changes the selection, and play starts
 * the chosen level, through its prologue cutscene if it has one.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Box;
import com.galverio.engine.Color;
import com.galverio.engine.Dependency;
import com.galverio.engine.Easing;
import com.galverio.engine.Font;
import com.galverio.engine.Input;
import com.galverio.engine.Log;
import com.galverio.engine.MusicPlayer;
import com.galverio.engine.Point;
import com.galverio.engine.Renderer;
import com.galverio.engine.Sprite;

import java.util.HashMap;

import org.lwjgl.input.Keyboard;

public class LevelSelect extends Menu implements AppState
{
    private Font fontYellow;
    private Font fontGreen;
    private Font fontWhite;
    private Font fontGray;
    
    protected Game game;
    /**
     * Timer time of the last selection change; the highlight fade in process restarts from it.
     */
    protected float lastChange;
    protected float lastEnter;
    private PlayLog log;
    private Sprite background;
    
    /**
     * Filled in enter and unboxed in process, so every campaign level needs an entry before
     * process runs.
     */
    protected HashMap<Level, Integer> playCounts;
    protected HashMap<Level, PlayLogItem> bestTimes;
    private Sprite shadow;
    private TypingBoxDecorator label;
    
    private final static Color yellow = new Color(1, 0.765625f, 0, 1);
    private final static Color green = new Color(.4921875f, .59765625f, .00390625f, 1);
    private final static Color gray = new Color(.5703125f, .5703125f, .5703125f, 1);
    
    @Override
    public void load()
    {
        this.stage = Stages.menu;
        fontYellow = Fonts.standardYellow;
        fontGreen = Fonts.standardGreen;
        fontGray = Fonts.standardGray;
        fontWhite = Fonts.standardWhite;
        shadow = new Sprite("scoreboard_shadow");
        label = new TypingBoxDecorator(null, Layer.LEVEL_SELECT_LABEL);
        game = Game.current;
        background = new Sprite("level-select-background");
        background.layer = Layer.LEVEL_SELECT_BACKGROUND;
        background.position.x = -10;
        background.position.y = 57;
        // Stretches the background to the renderer width plus 20 pixels; with the x offset of -10
        // it overhangs 10 pixels on each side.
        background.scaleHorizontal = (Renderer.width() + 20) / background.definition.width(0);
        background.scaleVertical = 660 / background.definition.height(0);
        this.lastChange = stage.timer.now();
        this.log = Dependency.get(PlayLog.class);
    }
    
    @Override
    public void enter(boolean groupChanged)
    {
        super.enter(groupChanged);
        words.clear();
        words.add(item("BACK", new Point(620, 660),
                new Runnable() {
                    @Override
                    public void run()
                    {
                        Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
                    }
                },
                null, "TO MAIN MENU", null, true, false));
        // Rebuilt from the play log on each enter, so runs logged since the last visit show up;
        // keys are Level objects while the log is queried by index.
        playCounts = new HashMap<Level, Integer>();
        bestTimes = new HashMap<Level, PlayLogItem>();
        for(int i = 0; i < game.campaign.levels.size(); i++)
        {
            playCounts.put(game.campaign.levels.get(i), log.playCount(i));
            bestTimes.put(game.campaign.levels.get(i), log.bestTime(i));
        }
        lastEnter = stage.timer.now();
        MusicPlayer.play("title music.ogg", true);
        // Clamps the stored level into range; if it is already valid nothing changes and the
        // highlight fade is not restarted.
        move(Preferences.currentLevel);
    }
    
    @Override
    public void process()
    {
        // Finale levels unlock only once every non-finale level has been played at least once;
        // finales are skipped in this check.
        boolean allLevelsCompleted = true;
        for(Level level : game.campaign.levels)
        { 
            if(level.finale == false && playCounts.get(level) == 0)
            {
                allLevelsCompleted = false;
                break;
            }
        }
        boolean registered = true;
        
        // Switching state does not return early, so the rest of this frame's input and drawing
        // still runs.
        if(Input.keyboard.pressed(Keyboard.KEY_ESCAPE))
        {
            Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
        }
        
        // navigation menu: Home, End, Up, Down, Right, Left
        if(Input.keyboard.pressed(Keyboard.KEY_HOME))
        {
            move(0);
        }
        
        if(Input.keyboard.pressed(Keyboard.KEY_END))
        {
            move(game.campaign.levels.size() - 1);
        }
        
        // Up and Down step one level and stop at the ends because move clamps; Down from the last
        // left-column row continues at the top of the right column.
        if(Input.keyboard.pressed(Keyboard.KEY_UP))
        {
            move(Preferences.currentLevel - 1);
        }
        
        if(Input.keyboard.pressed(Keyboard.KEY_DOWN))
        {
            move(Preferences.currentLevel + 1);
        }
        
        if(Input.keyboard.pressed(Keyboard.KEY_RIGHT))
        {
            // Left and Right jump by half the level count, keeping the row: with 10 levels, Right
            // from index 2 lands on index 7, the same row of the right column.
            move(Preferences.currentLevel + game.campaign.levels.size() / 2);
        }
        
        if(Input.keyboard.pressed(Keyboard.KEY_LEFT))
        {
            move(Preferences.currentLevel - game.campaign.levels.size() / 2);
        }
        
        if(Input.keyboard.pressed(Keyboard.KEY_RETURN))
        {
            if(levelEnabled(Preferences.currentLevel, allLevelsCompleted, registered))
            {
                play();
            }
        }

        int levelNum = 0;
        float fontScale = 0.6f;
        float columnWidth = 440;
                
        for(Level level : game.campaign.levels)
        {
            int playCount = playCounts.get(level);
            boolean enabled = levelEnabled(levelNum, allLevelsCompleted, registered);
            boolean played = playCount > 0;
            
            // Gray marks a locked level, green one played at least once, yellow an unlocked one
            // not yet played.
            Font font = enabled ? played ? fontGreen : fontYellow : fontGray; 
            
            // The first size/2 levels fill the left column and the rest the right, so with 11
            // levels the right column holds 6. With 10 levels, index 7 sits at x 540 in row 2, y =
            // 92 + 2 * font height.
            int column = levelNum >= (game.campaign.levels.size() / 2)  ? 1 : 0;
            float x = 100 + (column * columnWidth);
            float y = 92 + (levelNum - column * (game.campaign.levels.size() / 2)) * font.height(fontScale);
            
            // Rows fade in one after another: each starts 0.015 seconds after the row above, so
            // index 9 starts 0.135 seconds after enter, then eases in over 0.4 seconds.
            float opacity = Easing.easeInCubic(
                    Math.max(0, stage.timer.now() - lastEnter - (levelNum * 0.015f)), 
                    0, 1, 0.4f);
            drawRow(font, levelNum, fontScale, level, x, y, opacity, Layer.LEVEL_SELECT_TEXT);
            
            if(levelNum == Preferences.currentLevel)
            {
                float duration = 0.65f;
                int numLines = 1;
                // The white overlay on the selected row eases towards 0.88 over 0.65 seconds after
                // each selection change, scaled by the row's own fade-in.
                opacity *= Easing.easeOutCubic(stage.timer.now() - lastChange, 0, 0.88f, duration);
                    
                drawRow(fontWhite, levelNum, fontScale, level, x, y, opacity, Layer.LEVEL_SELECT_LABEL_TEXT);
            
                // personal best
                if(playCount > 0)
                {
                    float time = bestTimes.get(level).time;
                    // Words per minute of the best run: 50 words in a time of 120 gives 50 * 60 /
                    // 120 = 25, truncated to an int.
                    int wpm = (int)(bestTimes.get(level).words * 60 / time); 
            
                    String bestTime = "BEST TIME: " + Time.format(time) + " AT " + wpm + " WPM";
                    fontWhite.draw(bestTime, x, y + numLines * font.height(fontScale), Layer.LEVEL_SELECT_LABEL_TEXT, fontScale, opacity, 0);
                    ++numLines;
                }
            
                if(level.finale && !allLevelsCompleted)
                {
                    fontWhite.draw("ACCESS DENIED", x, y + numLines * font.height(fontScale), Layer.LEVEL_SELECT_LABEL_TEXT, fontScale, opacity, 0);
                    ++numLines;
                }
                
                // scoreboard for currently selected
                float width = 400;
                float height = numLines * font.height(fontScale);
                Color color = enabled ? played ? green : yellow : gray;
                label.setColor(color);
                label.render(new Box(x, y, width, height), opacity, 1);
                
                // The shadow extends 20 pixels beyond the label box on every side, so a 400-wide
                // box gets a 440-wide shadow, drawn at a quarter of the label's opacity.
                shadow.position.x = x - 20;
                shadow.position.y = y - 20;
                shadow.scaleHorizontal = (width + 40) / shadow.definition.width(0);
                shadow.scaleVertical = (height + 40) / shadow.definition.height(0);
                shadow.layer = Layer.LEVEL_SELECT_LABEL_SHADOW;
                shadow.color.alpha = opacity * 0.25f;
                shadow.render();
            }

            ++levelNum;
        }
        
        background.render();
        Stages.process(stage);
        super.process();   
    }

    protected boolean levelEnabled(int levelNum, boolean allLevelsCompleted, boolean registered)
    {
        Level level = game.campaign.levels.get(levelNum);
        // When registered, the finale rule applies; otherwise only the first three levels are
        // playable.
        return registered ? level.finale == false || allLevelsCompleted : levelNum < 3;
    }
    
    protected void drawRow(Font font, int levelNum, float fontScale, Level level, float x, float y, float opacity, int layer)
    {
        font.draw("" + (levelNum + 1), x, y, layer, fontScale, opacity, 0);
        font.draw(level.description, x + 25, y, layer, fontScale, opacity, 0);
    }
    
    private void move(int levelNum)
    {
        // Keeps Home, End and the column jumps inside the list; the timer and preference change
        // only when the selection actually moves.
        levelNum = Math.max(0, Math.min(levelNum, game.campaign.levels.size() - 1));
        if(Preferences.currentLevel != levelNum)
        {
            lastChange = stage.timer.now();
            Preferences.currentLevel = levelNum;
            Log.debug("Current level: " + Preferences.currentLevel);
        }
    }
    
    protected void play()
    {
        // The game is started before the state switch, whether or not a prologue plays first.
        game.start(Stages.game);
        Level level = game.campaign.levels.get(Preferences.currentLevel);
        boolean intro = Preferences.currentLevel == 0; 
        if(level.prologue != null)
        {
            // The cutscene is stored in AppStates.CUTSCENE before switching to it, and is given a
            // switch to PLAYING as its follow-up; only the first level's prologue is flagged as
            // the intro.
            AppStates.CUTSCENE = new Cutscene(intro, level.prologue, new SetAppState(AppStates.PLAYING));
            Dependency.get(AppStateSwitch.class).setState(AppStates.CUTSCENE);
        }
        else
        {
            Dependency.get(AppStateSwitch.class).setState(AppStates.PLAYING);
        }
    }

    @Override
    public int group()
    {
        return 2;
    }
}
