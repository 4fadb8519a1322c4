/*
 * Turns each saucer body part into one row of an editor list and, for the selected row, maps keys
 * to undoable edits of that part. processRow draws the row text shifted right, reads the shift
 * state once, runs every key handler, then draws the F and S flag letters in the freed margin.
 * Each handler wraps its change in a Command handed to the shared History, so every edit is
 * recorded together with its inverse. getRowText supplies the formatted values the base class
 * prints.
 */
package com.galverio.typeraiders;

import com.galverio.edit.Command;
import com.galverio.edit.History;
import com.galverio.engine.Font;
import com.galverio.engine.Input;
import com.galverio.engine.LayerUi;
import com.galverio.gui.ListContext;
import com.galverio.gui.ListDecoratorTextBase;

import org.lwjgl.input.Keyboard;

public class SaucerBodyPartListDecorator extends ListDecoratorTextBase<SaucerBodyPart> {

    /**
     * Shared undo log; every key edit goes through it instead of touching the part directly, so
     * undo can apply the inverse.
     */
    private History history;

    public SaucerBodyPartListDecorator(final History _history, final Font _fontNormal, final Font _fontSelected) {
        super(_fontNormal, _fontSelected);
        this.history = _history;
    }

    @Override
	protected void processRow(final ListContext<SaucerBodyPart> ctx, float x, float y, int i, Font f, boolean selected) {
    	// The 30-pixel shift leaves room for the "F" flag at x and the "S" flag at x + 15, drawn
    	// below.
    	super.processRow(ctx, x + 30, y, i, f, selected);
    	SaucerBodyPart m = ctx.items.get(i);
    	if (selected) {
    		// Read once per frame and passed to each handler, where it flips the step sign, e.g. L
    		// adds 1 to layer while Shift+L subtracts 1.
    		boolean shift = Input.keyboard.isKeyDown(Keyboard.KEY_RSHIFT, Keyboard.KEY_LSHIFT);
    		// All handlers run in the same frame, so several keys pressed together each add their
    		// own command, in this order.
    		keyL_layer(m, shift);
    		keyO_offset(m, shift);
    		keyA_alpha(m, shift);
    		key14_red(m);
    		key25_green(m);
    		key36_blue(m);
    		keyW_scaleHorizontal(m, shift);
    		keyH_scaleVertical(m, shift);
    		keyPlus_radius(m);
    		keyMinus_radius(m);
    		keyF_fade(m);
    		keyS_scale(m);
    	}
    	// Flags are drawn for every row, selected or not, after any toggle made this frame.
    	if (m.fade) {
    		f.draw("F", x, y, LayerUi.UI_LIST_ITEM, 1, 1, 0);
    	}
    	if (m.scale) {
    		f.draw("S", x + 15, y, LayerUi.UI_LIST_ITEM, 1, 1, 0);
    	}
    }

	private void keyF_fade(final SaucerBodyPart m) {
		if (Input.keyboard.pressed(Keyboard.KEY_F)) {
			history.add(new Command() {
				@Override
				public void execute() {
					// Negation is its own inverse, so undo repeats the same flip.
					m.fade = !m.fade;
				}
				@Override
				public void undo() {
					m.fade = !m.fade;
				}
			}, true);
		}
	}

	/**
	 * Nothing here bounds radius, so repeated presses keep going down past zero.
	 */
	private void keyMinus_radius(final SaucerBodyPart m) {
		if (Input.keyboard.pressed(Keyboard.KEY_SUBTRACT)) {
			history.add(new Command() {
				@Override
				public void execute() {
					m.radius -= 1;
				}
				@Override
				public void undo() {
					m.radius += 1;
				}
			}, true);
		}
	}

	private void keyPlus_radius(final SaucerBodyPart m) {
		if (Input.keyboard.pressed(Keyboard.KEY_ADD)) {
			history.add(new Command() {
				@Override
				public void execute() {
					m.radius += 1;
				}
				@Override
				public void undo() {
					m.radius -= 1;
				}
			}, true);
		}
	}

	private void keyL_layer(final SaucerBodyPart m,
			final boolean shift) {
		if (Input.keyboard.pressed(Keyboard.KEY_L)) {
			history.add(new Command() {
				@Override
				public void execute() {
					// The command captures shift, so undo subtracts the same delta that execute
					// added even if Shift has since changed.
					m.layer += (shift ? -1 : 1);
				}
				@Override
				public void undo() {
					m.layer -= (shift ? -1 : 1);
				}
			}, true);
		}
	}

	private void keyW_scaleHorizontal(final SaucerBodyPart m,
			final boolean shift) {
		if (Input.keyboard.pressed(Keyboard.KEY_W)) {
			history.add(new Command() {
				// The step is fixed per command, so undo removes exactly the 0.1 that execute
				// added, e.g. 1.0 to 1.1 and back, within float rounding.
				private float step = 0.1f;
				@Override
				public void execute() {
					m.scaleHorizontal += (shift ? -step : step);
				}
				@Override
				public void undo() {
					m.scaleHorizontal -= (shift ? -step : step);
				}
			}, true);
		}
	}

	private void keyH_scaleVertical(final SaucerBodyPart m,
			final boolean shift) {
		if (Input.keyboard.pressed(Keyboard.KEY_H)) {
			history.add(new Command() {
				private float step = 0.1f;
				@Override
				public void execute() {
					m.scaleVertical += (shift ? -step : step);
				}
				@Override
				public void undo() {
					m.scaleVertical -= (shift ? -step : step);
				}
			}, true);
		}
	}

	private void keyO_offset(final SaucerBodyPart m,
			final boolean shift) {
		if (Input.keyboard.pressed(Keyboard.KEY_O)) {
			history.add(new Command() {
				@Override
				public void execute() {
					m.offset += (shift ? -1 : 1);
				}
				@Override
				public void undo() {
					m.offset -= (shift ? -1 : 1);
				}
			}, true);
		}
	}

	private void keyA_alpha(final SaucerBodyPart m, final boolean shift) {
		if (Input.keyboard.pressed(Keyboard.KEY_A)) {
			history.add(new Command() {
				private float step = 0.1f;
				@Override
				public void execute() {
					// Nothing here clamps alpha, so enough presses take it outside 0..1.
					m.color.alpha += (shift ? -step : step);
				}
				@Override
				public void undo() {
					m.color.alpha -= (shift ? -step : step);
				}
			}, true);
		}
	}

	private void key14_red(final SaucerBodyPart m) {
		// Numpad 1 raises red by 0.1 and numpad 4 lowers it; green and blue follow the same scheme
		// on 2/5 and 3/6.
		if (Input.keyboard.pressed(Keyboard.KEY_NUMPAD1)) {
			history.add(new Command() {
				private float step = 0.1f;
				@Override
				public void execute() {
					m.color.red += step;
				}
				@Override
				public void undo() {
					m.color.red -= step;
				}
			}, true);
		}
		if (Input.keyboard.pressed(Keyboard.KEY_NUMPAD4)) {
			history.add(new Command() {
				private float step = 0.1f;
				@Override
				public void execute() {
					m.color.red -= step;
				}
				@Override
				public void undo() {
					m.color.red += step;
				}
			}, true);
		}
	}

	private void key25_green(final SaucerBodyPart m) {
		if (Input.keyboard.pressed(Keyboard.KEY_NUMPAD2)) {
			history.add(new Command() {
				private float step = 0.1f;
				@Override
				public void execute() {
					m.color.green += step;
				}
				@Override
				public void undo() {
					m.color.green -= step;
				}
			}, true);
		}
		if (Input.keyboard.pressed(Keyboard.KEY_NUMPAD5)) {
			history.add(new Command() {
				private float step = 0.1f;
				@Override
				public void execute() {
					m.color.green -= step;
				}
				@Override
				public void undo() {
					m.color.green += step;
				}
			}, true);
		}
	}

	private void key36_blue(final SaucerBodyPart m) {
		if (Input.keyboard.pressed(Keyboard.KEY_NUMPAD3)) {
			history.add(new Command() {
				private float step = 0.1f;
				@Override
				public void execute() {
					m.color.blue += step;
				}
				@Override
				public void undo() {
					m.color.blue -= step;
				}
			}, true);
		}
		if (Input.keyboard.pressed(Keyboard.KEY_NUMPAD6)) {
			history.add(new Command() {
				private float step = 0.1f;
				@Override
				public void execute() {
					m.color.blue -= step;
				}
				@Override
				public void undo() {
					m.color.blue += step;
				}
			}, true);
		}
	}

	private void keyS_scale(final SaucerBodyPart m) {
		if (Input.keyboard.pressed(Keyboard.KEY_S)) {
			history.add(new Command() {
				@Override
				public void execute() {
					m.scale = !m.scale;
				}
				@Override
				public void undo() {
					m.scale = !m.scale;
				}
			}, true);
		}
	}

    @Override
    protected String getRowText(final ListContext<SaucerBodyPart> ctx, int i) {
    	SaucerBodyPart m = ctx.items.get(i);
        // %#7.01f pads to width 7 with one decimal, and the # flag keeps the point, so a radius of
        // 12 prints as "   12.0"; the colour fields use width 5, so 0.8 prints as "  0.8".
        return 
        	String.format("R=%#7.01f X=%#7.01f Y=%#7.01f Offset=%#7.01f Scale=%#7.01f/%#7.01f RGBA=%#5.01f/%#5.01f/%#5.01f/%#5.01f L=%d %s", 
        		m.radius, m.x, m.y, m.offset, m.scaleHorizontal, m.scaleVertical, m.color.red, m.color.green, m.color.blue, m.color.alpha, m.layer, m.spriteName);
    }

}
