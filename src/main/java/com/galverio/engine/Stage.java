/*
 * A stage holds a timer, a camera, an actor ensemble and a 1024×768 map. Actors enter the stage
 * when added to the ensemble and leave when removed. Clearing, pausing and resuming also stop,
 * pause or resume the stage's sound group through Mixer.
 */
package com.galverio.engine;

public class Stage {
  /**
   * Inside the anonymous listener, this is the listener, so self passes the stage to actors.
   */
  protected final Stage self = this;
  private boolean paused = false;
    
  public final GameTimer timer = new GameTimer(60);
  public Camera camera = new CameraOrtho();
  public final Ensemble ensemble = new Ensemble(
    new Ensemble.ActorAdded() {
      public void add(Actor actor) {
        actor.enter(self);
      }
    },
    new Ensemble.ActorRemoved() {
      public void remove(Actor actor) {
        actor.leave();
      }
    }, 
    timer
  );
    
  public final Map<Actor> map = new Map<>(1024, 768);

  public void clear() {
    camera.shake(null);
    ensemble.clear();
    map.clear();
      
    Mixer.stopAll(SoundGroup.of(this));
  }

  public void pause() {
    // Repeated pauses or resumes do nothing, so sounds are paused and resumed once.
    if (!paused) {
      Mixer.pauseAll(SoundGroup.of(this));
      paused = true;
    }
  }
    
  public boolean paused() {
    return paused;
  }
    
  public void resume() {
    if (paused) {
      Mixer.resumeAll(SoundGroup.of(this));
      paused = false;
    }
  }
  
  public void load(Scene scene) {
    // Added elements take effect only after commit.
    ensemble.add(scene.elements);
    ensemble.commit();
  }
}
