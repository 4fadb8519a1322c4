package com.galverio.typeraiders;

import com.galverio.engine.Renderer;
import com.galverio.engine.Sprite;

/**
 * Dark overlay over the whole screen that fades in when enabled and out when
 * disabled.
 * 
 */
public class Shade {

	/**
	 * Both the flag and the fade position are global state, so one overlay is shared by all
	 * callers.
	 */
	public static boolean enabled = false;
	private static float speed = 0.175f;

	private static float position = 0f;
	private static Sprite sprite;
	private static float scaleHorizontal;
	private static float scaleVertical;

	/**
	 * Loaded lazily on first render, so Renderer must report the screen size by then. The scales
	 * stretch the sprite over the whole screen.
	 */
	private static void load() {
		sprite = new Sprite("shade");
		sprite.layer = Layer.SHADE;
		sprite.position.x = Renderer.width() / 2;
		sprite.position.y = Renderer.height() / 2;
		scaleHorizontal = Renderer.width() / sprite.width();
		scaleVertical = Renderer.height() / sprite.height();
	}

	public static void reset(final boolean enable) {
		enabled = enable;
		// Jumps straight to fully on or fully off, with no fade.
		position = enabled ? 1f : 0f;
	}

	public static void render() {
		if (sprite == null) {
			load();
		}

		if (enabled) {
			if (position < 1f) {
				// Fade in moves 17.5% of the remaining distance per frame; from 0 the steps go
				// 0.175, then about 0.32.
				position += (1f - position) * speed;
				position = Math.min(1f, position);
			}
		} else {
			if (position > 0f) {
				// Fade out takes 40% of the remaining position per frame, faster than the fade in.
				position -= position * speed * 2.3f;
				position = Math.max(0f, position);
			}
		}

		if (position > 0f) {
			// While faded partly in, the sprite is drawn larger, up to 4 extra scale units at
			// position 0. Alpha peaks at 0.6.
			sprite.scaleHorizontal = scaleHorizontal + (1f - position) * 4f;
			sprite.scaleVertical = scaleVertical + (1f - position) * 4f;
			sprite.color.alpha = 0.6f * position;
			sprite.render();
		}
	}

}
