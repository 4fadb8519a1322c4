/*
 * Builds one texture atlas on a real OpenGL context before all tests, adds four solid images of
 * differing sizes, commits them, and then checks where they were packed and which pixels the
 * texture holds. Each image has its own red byte, so a texel read back from the texture shows
 * which image it came from. The display is destroyed once, after all tests.
 */
package com.galverio.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * Packs images into real OpenGL textures; needs a display (Xvfb will do).
 */
public class TextureAtlasTest {

	/**
	 * Built once in openDisplay and only read by the tests.
	 */
	private static TextureAtlas atlas;

	@BeforeClass
	public static void openDisplay() throws Exception {
		Display.setDisplayMode(new DisplayMode(64, 64));
		Display.create();
		// Runs after Display.create, so the GL context already exists.
		Renderer.initialize();
		// 64 pixel textures, tallest image first, one pixel of repeated border round each image.
		atlas = new TextureAtlas(new TextureUploaderOpenGl(), new TextureAtlasSortBasic(new TextureAtlasQualifier() {
			@Override
			public int qualify(Image image) {
				return image.height;
			}
		}, true), 16, 64, true, 0);
		// "huge" is 70 pixels wide, wider than a 64 pixel texture, so the tests expect no slice
		// for it.
		atlas.add("small", image(10, 10, 0x30));
		atlas.add("wide", image(40, 20, 0x20));
		atlas.add("tall", image(30, 40, 0x10));
		atlas.add("huge", image(70, 10, 0x40));
		atlas.commit();
	}

	@AfterClass
	public static void closeDisplay() {
		Display.destroy();
	}

	private static Image image(int width, int height, int red) {
		Image image = new Image(width, height);
		for (int i = 0; i < width * height; i++) {
			// Four bytes per pixel: the given red, green 1, blue 2, alpha 0xff; the rewind below
			// sets the position back to the first pixel.
			image.data.put((byte) red).put((byte) 1).put((byte) 2).put((byte) 0xff);
		}
		image.data.rewind();
		return image;
	}

	private static boolean overlap(Box a, Box b) {
		// Edges are exclusive, so boxes that only touch do not overlap.
		return a.x < b.x + b.width && b.x < a.x + a.width && a.y < b.y + b.height && b.y < a.y + a.height;
	}

	@Test
	public void imagesArePackedWithoutOverlapIntoAsManyTexturesAsNeeded() {
		Slice tall = atlas.getSlice("tall"), wide = atlas.getSlice("wide"), small = atlas.getSlice("small");
		// The tall image leaves no room as wide as the wide one, but room for the small one.
		assertNotSame(tall.texture, wide.texture);
		assertSame(tall.texture, small.texture);
		assertFalse(overlap(tall.area, small.area));
		assertNull(atlas.getSlice("huge"));
	}

	@Test
	public void aSliceCoversExactlyItsImageAndItsRepeatedBorder() {
		Slice slice = atlas.getSlice("wide");
		// Texture coordinates are fractions of the texture; multiplied by its size and rounded
		// they give pixel edges, whose differences must be the image's 40 by 20.
		int x1 = Math.round(slice.textureUpperLeft.x * slice.texture.width);
		int y1 = Math.round(slice.textureUpperLeft.y * slice.texture.height);
		int x2 = Math.round(slice.textureLowerRight.x * slice.texture.width);
		int y2 = Math.round(slice.textureLowerRight.y * slice.texture.height);
		assertEquals(40, x2 - x1);
		assertEquals(20, y2 - y1);

		int size = (int) slice.texture.width;
		ByteBuffer pixels = BufferUtils.createByteBuffer(size * size * 4);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, slice.texture.id);
		GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
		// Runs from one pixel before x1 and y1 up to x2 and y2 inclusive, so the one pixel border
		// on every side is checked too; each texel there must carry the wide image's red 0x20.
		for (int y = y1 - 1; y <= y2; y++) {
			for (int x = x1 - 1; x <= x2; x++) {
				assertEquals("red at " + x + "," + y, 0x20, pixels.get((y * size + x) * 4));
			}
		}
	}

}
