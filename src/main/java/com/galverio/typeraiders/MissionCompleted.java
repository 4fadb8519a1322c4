/*
 * Results screen after a level. enter logs the run, decides where OK leads and advances the
 * selected level. process draws the title and the fading statistics.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.Dependency;
import com.galverio.engine.MusicPlayer;
import com.galverio.engine.Point;

public class MissionCompleted extends GameMenu implements AppState
{
    protected Game game;
    private MissionCompletedStats stats;
    private int levelNumber;
    private PlayLog log;
    
    @Override
    public void load()
    {
        game = Game.current;
        stage = Stages.game;
        log = Dependency.get(PlayLog.class);
    }

    @Override
    public void enter(boolean groupChanged)
    {
        super.enter(groupChanged);
        // Read before the increment below, so the log entry and title refer to the level just
        // finished while level select will highlight the next one.
        levelNumber = Preferences.currentLevel;
        Level level = game.campaign.levels.get(levelNumber);
        
        Runnable next;
        boolean isLastLevel = levelNumber + 1 == game.campaign.levels.size();
        if(isLastLevel)
        {
            // After the final level, OK returns to the main menu and Preferences.currentLevel is
            // left unchanged.
            next = new SetAppState(AppStates.MAIN_MENU);
        }
        else
        {
            next = new SetAppState(AppStates.LEVEL_SELECT);
            Preferences.currentLevel++;
        }
        
        if(level.epilogue != null)
        {
            // With an epilogue, OK plays the cutscene first, which carries on to the target chosen
            // above.
            AppStates.CUTSCENE = new Cutscene(false, level.epilogue, next);
            next = new SetAppState(AppStates.CUTSCENE);
        }
        
        log.log(levelNumber, game.playtime, game.typingStatistics.typos, game.typingStatistics.words);
        
        words.clear();
        words.add(item("OK", new Point(200, 200), next, false));
        
        stats = new MissionCompletedStats(game);
        MusicPlayer.play("win.ogg", false);
    }
    
    @Override
    public void leave(boolean groupChanged)
    {
        MusicPlayer.stop();
        // Replaces the base leave entirely: the music stops, and the game stage is cleared only
        // when the group changes.
        if(groupChanged) stage.clear();
    }
    
    @Override
    public void process()
    {
        Stages.process(stage);
        super.process();
        float age = timer.age(started);
        stats.render(age);
        drawTitle("LEVEL " + (levelNumber + 1) + " COMPLETED", age);
    }

    @Override
    public int group()
    {
        return 3;
    }
}
