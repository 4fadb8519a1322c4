/*
 * A sequencer that fades a header text in after a delay and draws every header on each run. setup
 * must run first: it creates the header map and queues a fork (log, three-second delay, header
 * fade, raise "done") next to a main line that logs, waits for "done" and logs again. run advances
 * the sequence, then draws.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Easing;
import com.galverio.engine.LayerUi;
import com.galverio.engine.Sequencer;
import com.galverio.engine.Task;
import com.galverio.engine.Timer;

import java.util.HashMap;

public class ScoreBoard extends Sequencer {

	protected HashMap<String, ScoreBoardHeader> headers;

	public ScoreBoard(final Timer timer) {
		super(timer);
	}

	/**
	 * reset records the start time and puts the header in the map, so run's lookup by id finds it.
	 * The alpha is eased over 2 seconds, and the task ends once it equals exactly 1.
	 */
	private Task header(final String text, final String id) {
		return new Task() {
			private float started;

			@Override
			public boolean run() {
				float alpha = Easing.easeInLinear(timer.now() - started, 2f);
				headers.get(id).alpha = alpha;
				return alpha == 1;
			}

			@Override
			public void reset() {
				started = timer.now();
				headers.put(id, new ScoreBoardHeader(10, 20, text));
			}
		};
	}

	@Override
	public void setup() {
		headers = new HashMap<String, ScoreBoardHeader>();
		queue(
				fork(
						log("delay(3)"),
						delay(3),
						header("Nazdaar", "test"),
						raise("done")),
				log("waiting(done)"),
				wait("done"),
				log("done!"));
	}

	private void render() {
		for (ScoreBoardHeader header : headers.values()) {
			Fonts.typeWhite.draw(header.text, header.x, header.y, LayerUi.UI,
					1f, header.alpha, 0f);
		}
	}

	@Override
	public boolean run() {
		// Drawing after advancing means the headers show this tick's alpha.
		boolean result = super.run();
		render();
		return result;
	}

}
