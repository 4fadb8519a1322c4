/*
 * A menu state with a single "OK" item, whose action is SetAppState(MAIN_MENU). load points the
 * state at the blank stage, and process advances that stage before the menu handles its own
 * processing.
 */
package com.galverio.typeraiders;

import com.galverio.engine.AppState;
import com.galverio.engine.MathUtil;
import com.galverio.engine.Point;
import com.galverio.engine.Renderer;

public class TypeOk extends Menu implements AppState {
    @Override
    public void enter(boolean groupChanged) {
        super.enter(groupChanged);
        float x = Renderer.width()/2;
        float y = Renderer.height() * (1 - MathUtil.GOLDEN_RATIO);
        // Clearing first means that entering the state again still leaves exactly one item.
        words.clear();
        words.add(item("OK", new Point(x,y), new SetAppState(AppStates.MAIN_MENU), "TYPE", "TO BEGIN", null, true, false));
    }

    @Override
    public void process() {
        Stages.process(stage);
        super.process();
    }

    @Override
	public int group(){
		return 3;
	}

    @Override
    public void load() {
        stage = Stages.blank;
    }
}
