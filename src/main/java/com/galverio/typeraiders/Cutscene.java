/*
 * App state for a timed newspaper scene, optionally preceded by an intro. enter turns on the
 * curtain and shade and starts the matching music. process plays the intro for 7 s, or waits 1 s
 * without one, then renders the spinning newspaper on a clock that starts at zero. The nextStep
 * callback runs on a key or click after 0.3 s, or once the total duration passes. leave turns both
 * effects off and stops the music.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Anykey;
import com.galverio.engine.AppState;
import com.galverio.engine.MusicPlayer;
import com.galverio.engine.Realtime;
import com.galverio.engine.Timer;

/** Intro and epilogue. */
public class Cutscene implements AppState {

    private float started;
    private Timer timer;
    private SpinningNewspaper newspaper;
    private NewspaperIssue issue;
    private Runnable ending;
    private Intro intro;

    public Cutscene(boolean introduction, String name, Runnable nextStep) {
        timer = Realtime.instance;
        if (introduction) {
            intro = new Intro();
        }
        ending = nextStep;
        // Issue looked up by name; load() builds the spinning newspaper from it.
        issue = Newspapers.issues.get(name);
    }

    @Override
    public void enter(boolean load) {
        Curtain.enabled = true;
        Shade.enabled = true;
        started = timer.now();
        if (intro != null) {
            MusicPlayer.play("intro.ogg", false);
        } else {
            MusicPlayer.play("newspaper.ogg", false);
        }
    }

    @Override
    public void load() {
        newspaper = new SpinningNewspaper(issue);
    }

    @Override
    public void leave(boolean unload) {
        Curtain.enabled = false;
        Shade.enabled = false;
        MusicPlayer.stop();
    }

    @Override
    public void process() {

        float age = timer.age(started);
        float intro_duration = 1;

        if (intro != null) {
            intro.process(age);
            intro_duration = 7;
        }

        Curtain.process();

        if (age >= intro_duration) {
            // Newspaper time starts at 0 when the lead-in ends. For example, at age 9 with an
            // intro it renders at 2 s.
            newspaper.render(age - intro_duration);
        }

        // Total length is 20 s, or 26 s when an intro plays.
        float duration = 20 + (intro != null ? 6 : 0);

        // Input is ignored for the first 0.3 s. After that, any key or click ends the scene early.
        if ((age > 0.3f && (Anykey.any() || Anykey.click())) || age > duration) {
            ending.run();
        }
    }

    @Override
    public int group() {
        return 5;
    }

}
