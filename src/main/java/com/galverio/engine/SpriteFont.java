/*
 * A bitmap font loaded from XML: glyph and page lists are parsed first, then commit turns each
 * glyph into a frame of one shared SpriteDefinition. Each glyph's frame is cut from its page
 * image's atlas slice. Measuring, fitting and drawing all go through advance, which reads
 * glyphMap. Any of them used before commit fails, because the map is still null. Characters
 * missing from the font advance by zero and are not drawn.
 */
package com.galverio.engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "font")
public class SpriteFont implements Font {
	@ElementList(entry = "glyph", name = "chars")
	private ArrayList<SpriteFontGlyph> glyphs;

	@ElementList(entry = "page")
	private ArrayList<SpriteFontPage> pages;

	/**
	 * Built by commit from each glyph's numeric id cast to char. A later glyph with the same id
	 * replaces the earlier one.
	 */
	protected HashMap<Character, SpriteFontGlyph> glyphMap;
	private SpriteDefinition spriteDefinition;
	private HashMap<SpriteFontGlyph, Integer> glyphSpriteFrameMap;
	private float maxGlyphHeight;

	public Color color = new Color(1, 1, 1, 1);

	private HashSet<Character> fixedWidthChars = new HashSet<Character>();
	private float fixedAdvance;

	public SpriteFont() {
	}

	// chars that all advance by the widest advance among them
	public void setFixedWidthChars(String chars) {
		// Starts at -1 and is raised to the largest xAdvance among the listed characters the font
		// has. Digits with advances 9, 10 and 11 all advance by 11. Needs commit first, since it
		// reads glyphMap.
		fixedAdvance = -1;
		fixedWidthChars.clear();

		for (int i = 0; i < chars.length(); i++) {
			Character c = chars.charAt(i);
			fixedWidthChars.add(c);
			if (glyphMap.containsKey(c))
				fixedAdvance = Math.max(fixedAdvance, glyphMap.get(c).xAdvance);
		}
	}

	/**
	 * Must run once after parsing and before any measuring or drawing.
	 */
	public void commit(TextureAtlas atlas) {
		glyphMap = new HashMap<>();
		for (SpriteFontGlyph glyph : glyphs)
			glyphMap.put((char) glyph.id, glyph);

		for (SpriteFontPage page : pages)
			// strip the .png extension to get the atlas slice name
			page.file = page.file.replaceFirst("\\.png$", "");

		spriteDefinition = new SpriteDefinition();
		glyphSpriteFrameMap = new HashMap<>();
		maxGlyphHeight = 0;

		Slice sourceSlice;
		for (SpriteFontGlyph glyph : glyphs) {
			SpriteFontPage page = pages.get(glyph.page);

			// A page image missing from the atlas is added and the atlas committed, so later
			// glyphs on the same page find it.
			if (atlas.getSlice(page.file) == null) {
				atlas.add(page.file);
				atlas.commit();
				Log.debug("Added " + page.file + " to texture atlas.");
			}

			sourceSlice = atlas.getSlice(page.file);
			SpriteFrame spriteFrame = new SpriteFrame();
			spriteFrame.slice = new Slice();
			spriteFrame.slice.texture = sourceSlice.texture;
			// Converts pixel offsets to texture coordinates relative to the page slice's
			// upper-left. With the slice at u = 0.5 on a 1024-pixel texture, glyph x = 64 gives u
			// = 0.5 + 64/1024 = 0.5625.
			spriteFrame.slice.textureUpperLeft.x = sourceSlice.textureUpperLeft.x + glyph.x / sourceSlice.texture.width;
			spriteFrame.slice.textureUpperLeft.y = sourceSlice.textureUpperLeft.y + glyph.y / sourceSlice.texture.height;
			spriteFrame.slice.textureLowerRight.x = sourceSlice.textureUpperLeft.x + (glyph.x + glyph.width) / sourceSlice.texture.width;
			spriteFrame.slice.textureLowerRight.y = sourceSlice.textureUpperLeft.y + (glyph.y + glyph.height) / sourceSlice.texture.height;
			spriteFrame.hotspotx = glyph.xOffset;
			spriteFrame.hotspoty = glyph.yOffset;
			spriteFrame.slice.width = glyph.width;
			spriteFrame.slice.height = glyph.height;
			spriteDefinition.frames.add(spriteFrame);

			int frameIndex = spriteDefinition.frames.size() - 1;
			// Height plus any positive yOffset: height 20 with yOffset 5 gives 25, while yOffset
			// -3 leaves 20.
			float glyphHeight = Math.max(glyph.height, glyph.height + glyph.yOffset);
			maxGlyphHeight = Math.max(glyphHeight, maxGlyphHeight);

			// Keyed by the glyph object itself, so draw finds the frame through glyphMap's glyph.
			glyphSpriteFrameMap.put(glyph, frameIndex);
		}
	}

	@Override
	public float width(String s, float scale, float spacing) {
		float width = 0;
		for (int i = 0; i < s.length(); i++)
			width += advance(s.charAt(i), scale, spacing);
		return width;
	}

	protected float advance(Character c, float scale, float spacing) {
		if (glyphMap.containsKey(c)) {
			// Fixed-width characters share fixedAdvance; spacing is added before scaling.
			if (fixedWidthChars.contains(c))
				return (fixedAdvance + spacing) * scale;
			else
				return (glyphMap.get(c).xAdvance + spacing) * scale;
		} else
			return 0;
	}

	@Override
	public float height(float scale) {
		return maxGlyphHeight * scale;
	}

	@Override
	public int fit(String s, float maxWidth, float scale, float spacing) {
		int stringLength = 0;

		// Counts leading characters whose summed advance stays within maxWidth. With advances of 8
		// and maxWidth 20, the running widths are 8 and 16. The third would reach 24 and breaks,
		// returning 2.
		for (float stringWidth = 0; (stringLength + 1 <= s.length()) && !(stringWidth >= maxWidth); stringLength++) {
			float xAdvance = advance(s.charAt(stringLength), scale, spacing);
			if (stringWidth + xAdvance > maxWidth)
				break;
			stringWidth += xAdvance;
		}

		return stringLength;
	}

	@Override
	public void draw(String s, float x, float y, int layer, float scale, float opacity, float spacing) {
		float currentX = x;
		float currentY = y;

		for (int i = 0; i < s.length(); i++) {
			Character c = s.charAt(i);

			if (glyphMap.containsKey(c)) {
				Sprite sprite = new Sprite(spriteDefinition);
				sprite.setFrame(glyphSpriteFrameMap.get(glyphMap.get(c)));
				sprite.position.x = currentX;
				sprite.position.y = currentY;
				sprite.layer = layer;
				sprite.scaleHorizontal = scale;
				sprite.scaleVertical = scale;
				// The font tint is applied per glyph, with opacity multiplied into its alpha.
				sprite.color.alpha = opacity * color.alpha;
				sprite.color.red = color.red;
				sprite.color.green = color.green;
				sprite.color.blue = color.blue;
				sprite.render();

				float xAdvance = advance(c, scale, spacing);
				currentX += xAdvance;
			}
		}
	}

	public float height(String s, float scale) {
		float maxHeight = 0;

		for (int i = 0; i < s.length(); i++) {
			Character c = s.charAt(i);
			// Adds yOffset even when negative, unlike commit's maximum. Every character in s must
			// exist in the font.
			float height = glyphMap.get(c).height + glyphMap.get(c).yOffset;
			maxHeight = Math.max(height, maxHeight);
		}
		return maxHeight * scale;
	}

	@Override
	public char cursor() {
		return '|';
	}
}
