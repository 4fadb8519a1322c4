/*
 * Button sounds for the GUI: hot() plays a blip and press() plays a click. Each instance creates
 * both clips with the same SoundGroup.of(Gui.class, this) arguments.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Sound;
import com.galverio.engine.SoundClip;
import com.galverio.engine.SoundGroup;
import com.galverio.gui.ButtonAudio;
import com.galverio.gui.Gui;

public class ButtonAudioNormal implements ButtonAudio
{
	private	Sound	press	= new SoundClip("MenuClick.ogg", SoundGroup.of(Gui.class, this), 0, false);
	private	Sound	hot		= new SoundClip("MenuBlip.ogg", SoundGroup.of(Gui.class, this), 0, false);

	@Override
	public void hot()
	{
		hot.play();
	}

	@Override
	public void press()
	{
		press.play();
	}
}
