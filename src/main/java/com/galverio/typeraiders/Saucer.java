/*
 * Drives one flying enemy through a state machine. attack() picks a building and a word and enters
 * APPROACH, and processApproach eases depth, height and hum volume toward the attack point.
 * startAttack then shows the word label and starts hovering, and processAttack arms a weapon after
 * a delay. flee() sends the saucer off once the building's energy is gone, and update() calls
 * destroy() when energy reaches zero, which typing the word causes. All of its sounds share the
 * (stage, this) group, so remove() silences them together.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Actor;
import com.galverio.engine.Color;
import com.galverio.engine.Easing;
import com.galverio.engine.Log;
import com.galverio.engine.Mixer;
import com.galverio.engine.Point;
import com.galverio.engine.Random;
import com.galverio.engine.Resources;
import com.galverio.engine.Sound;
import com.galverio.engine.SoundBank;
import com.galverio.engine.SoundClip;
import com.galverio.engine.SoundGroup;
import com.galverio.engine.Sprite;
import com.galverio.engine.Stage;

import java.io.InputStream;

import org.simpleframework.xml.core.Persister;

public class Saucer extends Actor implements Enemy {
	/**
	 * Starts as NEW, which update() ignores, until attack() switches to APPROACH.
	 */
	public SaucerState state;
	
	private Sprite shadow;
	private SaucerBeam beam;
	private SaucerWeapon weapon;
	private SoundClip approachSound, fleeSound, humSound;
	/**
	 * Target volume for the looping hum, chosen in enter.
	 */
	private float humGain;
	
	/**
	 * Преследваната сграда
	 */
	private Building target;
	
	/**
	 * Думата, която трябва да се въведе
	 */
	private TypingLabel label;
	
	private SoundBank approachBank;
	
	/**
	 * Lengths of the approach and flee easings, fixed per saucer in the constructor as 2 +
	 * 2·nextFloat and 1 + 2·nextFloat.
	 */
	private float approachDuration;
	private float fleeDuration;
	/**
	 * Wait after startAttack before the weapon appears, set in attack() from the word length.
	 */
	private float attackDelay;
	private float timeStartedFlee;
	private float timeStartedAttack;
	
	/**
	 * Height when entering the stage, the start point of the approach easing.
	 */
	private float yStarted;
	private Point attackPosition;
	/**
	 * Height when fleeing began, the start point of the flee easing.
	 */
	private float yFlee;
	
	/**
	 * Z order index
	 */
	public float z;
	
	/**
	 * Цветът, с който се сливат еврите с фона
	 */
	private Color blendColor;
	
	public SaucerBody body;
	private Vocabulary vocabulary;
	
	/**
	 * Жизнена енергия
	 */
	private float energy = 1.0f;
	private Hover hover;

	/**
	 * Picks one of the numbered body files at random. If the load fails, the error is logged and a
	 * default SaucerBody is used, so render still has a body.
	 */
	public Saucer(Vocabulary vocabulary) {
		this.vocabulary = vocabulary;

		state = SaucerState.NEW;
		
		approachDuration = 2f + 2f * Random.nextFloat();
		fleeDuration = 1f + 2f * Random.nextFloat();
		
		shadow = new Sprite("saucer-shadow");
		shadow.layer = Layer.ROAD_SHADOW;
		
		z = 1.0f;
		
		int i = 1 + Random.nextInt(12);
		String filename = "res/saucers/" + i + ".xml";
		// try-with-resources closes the stream even when parsing throws.
		try (InputStream input = Resources.open(filename)) {
			body = new Persister().read(SaucerBody.class, input);
		}
		catch(Exception e) {
			Log.error("Error loading saucer body", e);
			body = new SaucerBody();
		}
	}
	
	@Override
	public void enter(Stage s) {
		super.enter(s);
		
		beam = new SaucerBeam(stage, this);
		
		// Намираме цвета, с който да се сливат еврите с фона по - нататък  
		findBackgroundBlendColor();
		
		// Изчертаваме от долния слой
		z = 0.25f;

		// Records the spawn height, so processApproach can ease from it to attackPosition.y.
		yStarted = y;
		
		energy = 1.0f;
		
		// Вариации за зависимите от времето параметри
		float hoverAmplitudeVertical    = 0.4f + 0.6f * Random.nextFloat();
		float hoverMagnitudeVertical    = 4f + 10f * Random.nextFloat();
		float hoverAmplitudeHorizontal  = 0.04f + 0.04f * Random.nextFloat();
		float hoverMagnitudeHorizontal  = 2f + 4f * Random.nextFloat();
		
		hover = new Hover(attackPosition, stage.timer,
				hoverAmplitudeHorizontal,
				hoverAmplitudeVertical,
				hoverMagnitudeHorizontal,
				hoverMagnitudeVertical);
		
		// Approach sounds are a bank matched by a filename pattern, and processApproach plays one
		// random clip from it only once.
		approachBank = new SoundBank("talire_zaklad [\\d]+.ogg", SoundGroup.of(stage, this), 1);

		fleeSound = new SoundClip("talire_odlet.ogg", SoundGroup.of(stage, this), 1, false);
		fleeSound.gain(0.2f + 0.1f * Random.nextFloat());
		
		humSound = new SoundClip("talire_ambience.ogg", SoundGroup.of(stage, this), 1, true);
		// The hum loops from the start at gain 0; processApproach fades it in and processFlee
		// fades it out.
		humSound.play();
		humSound.gain(0.0f);
		
		humGain = 0.1f + 0.1f * Random.nextFloat();
	}
	
	/**
	 * Uses the sky's average colour, forced opaque, so a saucer at low z takes on the sky's tint;
	 * without a Sky actor a mid grey is used.
	 */
	protected void findBackgroundBlendColor() {
		Sky sky = stage.ensemble.find(Sky.class);
		
		if(sky != null) {
			blendColor = sky.average();
			blendColor.alpha = 1.0f;
		} else
			blendColor = new Color(0.5f, 0.5f, 0.5f, 1.0f);
	}

	@Override
	public void attack(Building building) {
		target = building;
		
		state = SaucerState.APPROACH;
		
		label = new TypingLabel();
		label.word = vocabulary.next();
		// Through Offset the label follows the building, centred horizontally and offset by -50 in
		// y.
		label.anchor = new Offset(target, target.width / 2f, -50f);
		
		// Време преди първата атака
		attackDelay = Random.nextFloat() + Math.min(3, label.word.text.length() / 3);

		// Keeps the current x and sits 130 less in y than the building's attack point.
		attackPosition = new Point(x, target.attackPoint().y - 130f);
	}

	@Override
	public Building target() {
		return target;
	}

	@Override
	public void render() {
		Point screenPosition = stage.camera.project(x, y);
		
		Color c = Color.mix(blendColor, new Color(1f, 1f, 1f, 1f), z);
		
		float scale = Math.max(0.1f, z);
		
		if(screenPosition.y > 150f)
			renderShadow(screenPosition, scale);
		
		beam.render();
		if(weapon != null) 
			weapon.render();
		
		body.render(screenPosition, scale, c, stage.timer.now());
	}
	
	private void renderShadow(Point screenPosition, float scale) {
		// At screen y 400 the shadow sits at x = sx + 40 - 20 and y = 768 - 20 = 748.
		shadow.position.x = screenPosition.x + 40f - screenPosition.y / 20f;
		shadow.position.y = 768f - screenPosition.y / 20f;
		
		// (y - 150) / 618 reaches 1 at y 768, since 618 = 768 - 150; at y 459 it is 0.5, times the
		// scale easing.
		shadow.color.alpha = Easing.easeInLinear(scale, 1.0f) * (screenPosition.y - 150f) / 618f;
		
		shadow.scaleHorizontal = Math.max(1f, scale);
		shadow.scaleVertical = shadow.scaleHorizontal;
		
		shadow.render();
	}
	
	@Override
	public float update() {
		beam.update();
		if(weapon != null)
			weapon.update();
		
		switch(state) {
		case APPROACH:
			processApproach();
			break;
			
		case ATTACK:
			processAttack();
			break;
			
		case FLEE:
			processFlee();
			break;
			
		// TEST holds full size without any movement.
		case TEST:
			z = 1f;
			break;
			
		default:
			break;
		}

		if(energy <= 0f)
			destroy();
		
		return 0;
	}
	
	/**
	 * Stops beam and weapon, drops the target and completes the label; it uses label, which
	 * attack() creates.
	 */
	protected void flee() {
		beam.stop();
		if(weapon != null)
			weapon.stop();

		yFlee = y;
		
		state = SaucerState.FLEE;
		target = null;
		timeStartedFlee = stage.timer.now();
		
		label.completed();
		
		if(approachSound != null)
			approachSound.stop();

		fleeSound.play();
	}

	protected void processFlee() {
		// z eases from 1 to 4 and y from yFlee to -200 over fleeDuration, while the hum fades from
		// humGain to 0.
		float age = stage.timer.age(timeStartedFlee);
		float dest = -200;
		float dy = dest - yFlee;

		humSound.gain(Easing.easeOutQuad(age, humGain, -humGain, fleeDuration));

		z = Easing.easeInQuad(age, 1.0f, 3.0f, fleeDuration);
		y = Easing.easeInQuad(age, yFlee, dy, fleeDuration);
		
		// Removal also waits for the flee sound to finish.
		if(age >= fleeDuration && !fleeSound.playing())
			remove();
	}
	
	protected void wordCompleted() {
		// Zero energy makes update() destroy the saucer after this state step.
		energy = 0.0f;
	}

	protected void processAttack() {
		// Position comes from the hover on every frame.
		x = hover.x();
		y = hover.y();
		z = 1.0f;

		if(label.word.completed())
			wordCompleted();
		
		// The early return means no weapon is created once fleeing starts.
		if(target.energy() <= 0f) {
			Log.debug("saucer fleeing");
			flee();
			return;
		}
		
		// The weapon is created once, after attackDelay has passed since startAttack. Its damage
		// rate is 0.05 + 0.05·nextFloat, and a coin flip picks laser or rings.
		if(stage.timer.age(timeStartedAttack) > attackDelay && weapon == null) {
			float damagePerSecond = 0.05f + 0.05f * Random.nextFloat();
			
			if(Random.nextBoolean())
				weapon = new SaucerWeaponLaser(stage, this, damagePerSecond);
			else
				weapon = new SaucerWeaponRings(stage, this, damagePerSecond);
		}
	}

	protected void processApproach() {
		// approachSound stays non-null after the first call, so only one approach clip plays.
		if(approachSound == null) {
			approachSound = approachBank.random();
			approachSound.gain(0.2f + 0.2f * Random.nextFloat());
			approachSound.play();
		}
		
		float age = stage.ensemble.age(this);

		float dy = attackPosition.y - yStarted;
		
		// z rises from 0.25 to 1.0 and y moves from yStarted to attackPosition.y under
		// easeOutQuad, while the hum eases in, clamped to humGain.
		z = Easing.easeOutQuad(age, 0.25f, 0.75f, approachDuration);
		y = Easing.easeOutQuad(age, yStarted, dy, approachDuration);
		
		humSound.gain(Math.min(humGain, Easing.easeInQuad(age, 0f, humGain, approachDuration)));
		
		// По завършване преминаваме във фаза атака
		if(age >= approachDuration)
			startAttack();
	}
	
	/**
	 * The label joins the ensemble only here, so the word appears when the saucer arrives;
	 * timeStartedAttack starts the weapon delay.
	 */
	protected void startAttack() {
		state = SaucerState.ATTACK;
		
		stage.ensemble.add(label);
		
		timeStartedAttack = stage.timer.now();
		hover.reset();
	}
	
	/**
	 * Ground height for debris: the target's floor, else the floor of a building found in the
	 * ensemble, else 0 with a debug log. During FLEE target is null, so the fallback applies.
	 */
	private float floor() {
		if(target != null)
			return target.floor();
		
		Building bld = stage.ensemble.find(Building.class);
		if(bld != null)
			return bld.floor();
		
		Log.debug("No floor found - no buildings");
		return 0f;
	}

	/**
	 * Removes the saucer first, then spawns the explosion, a blast sound with pitch 1 +
	 * 0.5·nextFloat and gain 0.8 + 0.2·nextFloat, two layers of 3 + nextInt(5) debris pieces, and
	 * dust.
	 */
	public void destroy() {
		remove();

		// Експлозия
		Explosion explosion = new Explosion(x, y, false, Layer.SAUCER_EXPLOSION);
		stage.ensemble.add(explosion);

		// The blast uses the stage-only group, so the stopAll in remove() does not stop it.
		Sound snd = new SoundClip("talir bouchne2.ogg", SoundGroup.of(stage), 1, false);
		snd.pitch(1f + 0.5f * Random.nextFloat());
		snd.gain(0.8f + 0.2f * Random.nextFloat());
		snd.play();
		
		// Вадим парчета метал с дима
		float floor = floor();
		
		stage.ensemble.add(new Debris(x, y, width, height, floor,  3 + Random.nextInt(5), Layer.SAUCER_DEBRIS_BACK, 2.2f, 10f * Random.nextFloat(), 0.5f, DebrisSpriteNameFilters.saucerDebris));
		stage.ensemble.add(new Debris(x, y, width, height, floor,  3 + Random.nextInt(5), Layer.SAUCER_DEBRIS_FRONT, 2.2f, 10f * Random.nextFloat(), 0.3f, DebrisSpriteNameFilters.saucerDebris));
		stage.ensemble.add(new Dust(x, y, width, height, 4 + Random.nextInt(4), Layer.SAUCER_SMOKE, "smoke04"));
	}
	
	private void remove() {
		// Stopping the whole (stage, this) group also ends the looping hum.
		stage.ensemble.remove(this);
		
		// Спираме звуците
		Mixer.stopAll(SoundGroup.of(stage, this));
	}
	
	@Override
	public Word word() {
		if(!state.equals(SaucerState.FLEE))
			return label.word;
		else
			return null;
	}

	@Override
	public void damage(float d) {
		energy -= d;
	}

	@Override
	public float energy() {
		return energy;
	}
	
	@Override
	public TypingLabel label() {
		return label;
	}
}
