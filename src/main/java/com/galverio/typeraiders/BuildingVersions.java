/*
 * Picks random sprite variants for a building area: bricks, facades, gaps, cracks, and left or
 * right corners. Sprite names are grouped by prefix once, when the class is initialized. Each
 * getter filters its group by size and returns null with a debug log when nothing fits. Otherwise
 * get() builds a committed BuildingDecoration from a random candidate, with optional tint, an
 * opacity and an x placement from the given box corner.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Log;
import com.galverio.engine.Random;
import com.galverio.engine.SpriteDefinition;
import com.galverio.engine.Sprites;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

public class BuildingVersions
{
	// Sprite names grouped by prefix
	private	static	final	ImmutableList<String>	bricks = ImmutableList.copyOf(Iterables.filter(Sprites.list(), new Predicate<String>(){ @Override public boolean apply(String input) { return input.startsWith("bricks_"); } }));
	/**
	 * Accepts names such as "facade3" but not names starting with "facade_".
	 */
	private	static	final	ImmutableList<String>	facades = ImmutableList.copyOf(Iterables.filter(Sprites.list(), new Predicate<String>(){ @Override public boolean apply(String input) { return input.startsWith("facade") && !input.startsWith("facade_"); } }));
	private	static	final	ImmutableList<String>	gaps = ImmutableList.copyOf(Iterables.filter(Sprites.list(), new Predicate<String>(){ @Override public boolean apply(String input) { return input.startsWith("gap_"); } }));
	private	static	final	ImmutableList<String>	cracks = ImmutableList.copyOf(Iterables.filter(Sprites.list(), new Predicate<String>(){ @Override public boolean apply(String input) { return input.startsWith("crack_"); } }));
	private	static	final	ImmutableList<String>	cornersLeft = ImmutableList.copyOf(Iterables.filter(Sprites.list(), new Predicate<String>(){ @Override public boolean apply(String input) { return input.startsWith("corner_left_"); } }));
	private	static	final	ImmutableList<String>	cornersRight = ImmutableList.copyOf(Iterables.filter(Sprites.list(), new Predicate<String>(){ @Override public boolean apply(String input) { return input.startsWith("corner_right_"); } }));

// Brick
	public	static	BuildingDecoration	getBricks(final float width, final float height, float boxX, float boxY)
	{
		// Find the bricks with the exact same size
		ImmutableList<String> candidates = ImmutableList.copyOf(Iterables.filter(bricks, new Predicate<String>()
		{
			@Override
			public boolean apply(String input)
			{
				SpriteDefinition definition = Sprites.get(input);
				return definition.width(0) == width && definition.height(0) == height;
			}
		}));
		if(candidates.size() == 0)
		{
			Log.debug("No suitable brick sprite found for " + width + " x " + height);
			return null;
		}

		// Bricks need an exact size match. Layer PLASTER + 1 = 5 puts them above the facade, and
		// their colours are shuffled.
		return get(boxX, boxY, width, height, BuildingLayer.PLASTER + 1, candidates, true, false, false, 1, false);
	}

// Facade
	public	static	BuildingDecoration	getFacade(final float width, final float height, float boxX, float boxY)
	{
		// Find the facade with the exact same size
		ImmutableList<String> candidates = ImmutableList.copyOf(Iterables.filter(facades, new Predicate<String>()
		{
			@Override
			public boolean apply(String input)
			{
				SpriteDefinition definition = Sprites.get(input);
				return definition.width(0) == width && definition.height(0) == height;
			}
		}));
		if(candidates.size() == 0)
		{
			Log.debug("No suitable facade sprite found for " + width + " x " + height);
			return null;
		}

		// Facades also need an exact size match; they sit on PLASTER and keep their sprite colour.
		return get(boxX, boxY, width, height, BuildingLayer.PLASTER, candidates, false, false, false, 1, false);
	}

// Gap
	public	static	BuildingDecoration	getGap(final float width, final float height, float boxX, float boxY)
	{
		// Find the gaps that fit into the given size
		ImmutableList<String> candidates = ImmutableList.copyOf(Iterables.filter(gaps, new Predicate<String>()
		{
			@Override
			public boolean apply(String input)
			{
				SpriteDefinition definition = Sprites.get(input);
				// Gaps only need to fit inside the area, so smaller sprites qualify and get a
				// random x offset.
				return definition.width(0) <= width && definition.height(0) <= height;
			}
		}));
		if(candidates.size() == 0)
		{
			Log.debug("No suitable gap sprite found for " + width + " x " + height);
			return null;
		}

		return get(boxX, boxY, width, height, 7, candidates, false, true, false, 1, false);
	}

// Crack
	public	static	BuildingDecoration	getCrack(final float width, final float height, float boxX, float boxY)
	{
		// Find the cracks that fit into the given size
		ImmutableList<String> candidates = ImmutableList.copyOf(Iterables.filter(cracks, new Predicate<String>()
		{
			@Override
			public boolean apply(String input)
			{
				SpriteDefinition definition = Sprites.get(input);
				return definition.width(0) <= width && definition.height(0) <= height;
			}
		}));
		if(candidates.size() == 0)
		{
			Log.debug("No suitable crack sprite found for " + width + " x " + height);
			return null;
		}

		// Cracks get a random opacity from 0.7 up to just under 1.0.
		return get(boxX, boxY, width, height, 6, candidates, false, true, false, 0.7f + Random.nextFloat() * 0.3f, false);
	}

// Corner
	private	static	BuildingDecoration	getCorner(final float width, final float height, float boxX, float boxY, ImmutableList<String> list, boolean alignRight)
	{
		// Find the corners with the exact same height
		ImmutableList<String> candidates = ImmutableList.copyOf(Iterables.filter(list, new Predicate<String>()
		{
			@Override
			public boolean apply(String input)
			{
				SpriteDefinition definition = Sprites.get(input);
				// Corners match on height only; the width is used only to right-align right
				// corners.
				return definition.height(0) == height;
			}
		}));
		if(candidates.size() == 0)
		{
			Log.debug("No suitable corner sprite found for height " + height);
			return null;
		}

		return get(boxX, boxY, width, height, 6, candidates, true, false, false, 1, alignRight);
	}

	public static BuildingDecoration getCornerLeft(float width, float height, float boxX, float boxY)
	{
		return getCorner(width, height, boxX, boxY, cornersLeft, false);
	}

	public static BuildingDecoration getCornerRight(float width, float height, float boxX, float boxY)
	{
		return getCorner(width, height, boxX, boxY, cornersRight, true);
	}

	protected static BuildingDecoration	get(	float						boxX,
											float						boxY,
											float						width,
											float						height,
											int							layer,
											ImmutableList<String>		candidates,
											boolean						shuffleColors,
											boolean						randomX,
											boolean						randomY,
											float						opacity,
											boolean						alignRight
											)
	{
		// Choose one version
		BuildingDecoration decoration = new BuildingDecoration();
		// Random.element chooses among the candidates; every caller returns early when the list is
		// empty.
		decoration.spriteName = Random.element(candidates);
		decoration.layer = layer;
		decoration.commit();
		if(shuffleColors)
		{
			// Red is drawn from 0.8 up to 1.0. Green and blue are red times another such factor,
			// so they range from 0.64 and never exceed red.
			float r = 0.2f;
			decoration.sprite.color.red = 1 - r + r * Random.nextFloat();
			decoration.sprite.color.green = decoration.sprite.color.red * (1 - r + r * Random.nextFloat());
			decoration.sprite.color.blue = decoration.sprite.color.red * (1 - r + r * Random.nextFloat());
		}
		decoration.sprite.color.alpha = opacity;
		decoration.x = boxX;
		// With randomX, x = boxX + r * (width - spriteWidth): a width of 100 and a sprite of 40
		// give an offset from 0 up to 60, keeping the sprite inside the area. alignRight instead
		// gives exactly 60.
		if(randomX)
			decoration.x += Random.nextFloat() * (width - decoration.sprite.width(0));
		else if(alignRight)
			decoration.x += width - decoration.sprite.width(0);
		decoration.y = boxY;

		return decoration;
	}
}
