/*
 * Credits menu state. On each enter it resets the menu to a single BACK item and rebuilds the text
 * lines. Each frame it fades the text in over 0.35 s and lays the lines out top to bottom, moving
 * to a new column at a '|' marker. Escape or the BACK item returns to the main menu. process reads
 * the fonts and enter reads the stage, and both of these are set only by load().
 */
package com.galverio.typeraiders;

import com.galverio.engine.Anykey;
import com.galverio.engine.AppState;
import com.galverio.engine.AppStateSwitch;
import com.galverio.engine.Dependency;
import com.galverio.engine.Easing;
import com.galverio.engine.Font;
import com.galverio.engine.LayerUi;
import com.galverio.engine.Point;

import java.util.ArrayList;

/** Game credits screen. */
@SuppressWarnings("serial")
public class Credits extends Menu implements AppState {

	private ArrayList<String> text;
	private Font fontNormal;
	private Font fontBold;
	/**
	 * Timer time of the latest enter. The fade-in is measured from it, so the text fades in again
	 * on every visit.
	 */
	private float lastEnter;

	@Override
	public void enter(boolean restart) {
		super.enter(restart);

        // Clearing first means repeated entries do not stack duplicate BACK items.
        words.clear();
        words.add(item("BACK", new Point(135, 335), new SetAppState(AppStates.MAIN_MENU), null, "TO MAIN MENU", null, true, false));

		// lines starting with '*' are bold, a '|' line starts a new column
		text = new ArrayList<String>();
		text.add("*Designed and produced by");
		text.add("Jordan Smith");
		text.add("");
		text.add("*Audio");
		text.add("Casey Brown (audio.example)");
		text.add("");
		text.add("*Thanks to");
		text.add("Mrs. Smith for everything");
		text.add("Friends & family for their support and patience");
		text.add("");
		text.add("*Software components and tools");
		text.add("Java, LWJGL, SimpleXML, Google Collections,");
		text.add("NSIS, WinRun4J, Sunflow");
		text.add("|");
		text.add("*Copyright");
		text.add("(c) 2010-2014 Jordan Smith");
		text.add("");
		text.add("*WWW.STUDIO.EXAMPLE");

		lastEnter = stage.timer.now();
	}

	@Override
	public void process() {
		Stages.process(stage);
		super.process();

        // Ramps the text opacity from 0 toward 1 over the first 0.35 s since the last enter.
        float opacity = Easing.easeInCubic(stage.timer.now() - lastEnter, 0, 1, 0.35f);

		float scale = 1.0f;
        float spacing = 0.0f;
        float left = 100;
        float column = 400;
        float top = 55;

        Font font;

		int lines = 0;
		int columns = 0;

		for (int i = 0; i < text.size(); i++) {
			String line = text.get(i);
            // Any line that contains '|' moves to the next column and resets the row count. That
            // line itself is never drawn.
            if (line.contains("|")) {
                columns++;
                lines = 0;
            } else {
			if (line.startsWith("*")) {
				// Strips the '*' marker so it is not drawn, then switches to the bold font.
				line = line.substring(1);
				font = fontBold;
			} else {
				font = fontNormal;
			}
            // Example: second column (columns = 1), fourth row (lines = 3) gives x = 100 + 400 =
            // 500 and y = 55 + 3 × line height.
            float x = left + columns * column;
            // Row height always comes from the normal font, so bold and normal lines share one
            // spacing.
            float y = top + lines * fontNormal.height(scale);
            font.draw(line, x, y, LayerUi.UI, scale, opacity, spacing);
			lines++;
            }
		}

        if (Anykey.esc()) {
            Dependency.get(AppStateSwitch.class).setState(AppStates.MAIN_MENU);
        }
	}

	@Override
	public void load() {
		fontNormal = Fonts.smallWhiteDouble;
		fontBold = Fonts.smallYellowDouble;
		stage = Stages.menu;
	}

	@Override public int group() {
		return 2;
	}

}
