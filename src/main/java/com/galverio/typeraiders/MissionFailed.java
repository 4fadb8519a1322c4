/*
 * Game-over screen over the game stage. TRY AGAIN restarts the current game and returns to play,
 * EXIT goes to the main menu, and the fail music plays once.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.MusicPlayer;
import com.galverio.engine.Point;

public class MissionFailed extends GameMenu implements AppState
{
    protected Game game;

    @Override
    public void load()
    {
        game = Game.current;
        stage = Stages.game;
    }
    
    @Override
    public void enter(boolean groupChanged)
    {
        super.enter(groupChanged);
        words.clear();
        words.add(item("TRY", new Point(200, 100),
                new Runnable() {
                    @Override
                    public void run()
                    {
                        // The game is restarted on the same stage before switching, so PLAYING
                        // resumes with the restarted game.
                        game.start(stage);
                        Dependency.get(AppStateSwitch.class).setState(AppStates.PLAYING);
                    }
                },
                null, "AGAIN", null, true, false));
        words.add(item("EXIT", new Point(200, 150),
                new SetAppState(AppStates.MAIN_MENU),
                null, "TO MAIN MENU", null, true, false));
        MusicPlayer.play("fail.ogg", false);
    }
    
    @Override
    public void leave(boolean groupChanged)
    {
        MusicPlayer.stop();
        // The music stops on every leave; the stage is cleared only when the group changes.
        if(groupChanged) stage.clear();
    }
    
    @Override
    public void process()
    {
        Stages.process(stage);
        super.process();
        float age = timer.age(started);
        drawTitle("MISSION FAILED", age);
    }

    @Override
    public int group()
    {
        return 3;
    }
}
