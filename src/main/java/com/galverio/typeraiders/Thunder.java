/*
 * Plays a thunder clip at intervals and flashes a sprite over the whole screen after each strike.
 * enter builds the sound bank and stretches the flash sprite. update starts a random clip when
 * none is playing and stores the time in lastThunder. render reads that time to draw the flicker.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Actor;
import com.galverio.engine.Random;
import com.galverio.engine.Renderer;
import com.galverio.engine.SoundBank;
import com.galverio.engine.SoundClip;
import com.galverio.engine.SoundGroup;
import com.galverio.engine.Sprite;
import com.galverio.engine.Stage;

public class Thunder extends Actor {
	private SoundBank sounds;
	private SoundClip sound;
    private Sprite lightning;
    /**
     * Time of the latest strike; -1 until the first one, which keeps render from drawing anything.
     */
    private float lastThunder = -1;
    private boolean first;

	@Override
	public void enter(Stage s) {
		super.enter(s);
        sounds = new SoundBank("hrom[\\d]*.(wav|ogg)",SoundGroup.of(stage, this), 1);
        lightning = new Sprite("white16");
        // Screen size divided by the frame's own size makes the sprite cover the screen; for
        // example, a frame 16 wide on an 800-wide screen gets a scale of 50.
        lightning.scaleHorizontal = Renderer.width() / lightning.definition.width(0);
        lightning.scaleVertical = Renderer.height() / lightning.definition.height(0);
        lightning.layer = Layer.LIGHTNING;
        first = true;
	}

	@Override
	public void leave() {
	}

	@Override
	public void render() {
	    if (lastThunder != -1) {
	        if (stage.timer.age(lastThunder) < 0.2f) {
	            // Alpha swings between 0 and 0.6, and the rate depends on the strike time; for
	            // example, lastThunder 47 gives a rate of 20+7=27, and at age 0.1 the alpha is
	            // 0.3·(1+sin 2.7)≈0.43.
	            lightning.color.alpha = 0.3f * (1f + (float)Math.sin(stage.timer.age(lastThunder) * (20f + (lastThunder % 20))));
	            lightning.render();
            }
        }
    }

	protected String getSpriteName(){
		return "raindrop";
	}

	@Override
	public float update() {
		// The first update after enter only clears first, so no thunder plays on entry;
		// lastThunder is set even when random() yields null, so a flash can happen without sound.
		if (!first && (sound == null || !sound.playing())) {
            sound = sounds.random();
			if (sound != null) {
                sound.play();
            }
            lastThunder = stage.timer.now();
		}
		first = false;
		// 10 plus 15 times Random.nextFloat(); a draw of 0.5 gives 17.5.
		return 10 + Random.nextFloat() * 15;
	}
}
