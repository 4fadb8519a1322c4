/*
 * Converts between image files and the engine's Image, whose pixels are held as ints packed red,
 * green, blue, alpha from the high byte down. load unpacks ImageIO's ARGB ints into that order,
 * and savePng packs them back.
 */
package com.galverio.engine;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

public class ImageIo {

	public static final Image load(String filename, boolean blackWhite) throws IOException {
		BufferedImage bufferedImage;
		try (InputStream input = Resources.open(filename)) {
			bufferedImage = ImageIO.read(input);
		}
		int width = bufferedImage.getWidth();
		int height = bufferedImage.getHeight();
		// getRGB fills this array row by row with ARGB ints, one per pixel.
		int[] rgb = new int[width * height];
		bufferedImage.getRGB(0, 0, width, height, rgb, 0, width);
		for (int i = 0; i < rgb.length; i++) {
			int a = (rgb[i] >> 24) & 0xff;
			int r = (rgb[i] >> 16) & 0xff;
			int g = (rgb[i] >> 8) & 0xff;
			int b = (rgb[i] >> 0) & 0xff;
			if (blackWhite) {
				// Integer average, e.g. r=255, g=64, b=32 gives 351/3 = 117 for all three.
				r = g = b = (r + g + b) / 3;
			}
			// ARGB 0x80FF4020 becomes 0xFF402080: alpha moves from the top byte to the bottom.
			rgb[i] = a | (b << 8) | (g << 16) | (r << 24);
		}
		ByteBuffer data = ByteBuffer.allocateDirect(width * height * 4);
		(new MultiBuffer(data)).ints.put(rgb, 0, width * height);
		return new Image(width, height, data);
	}

	public static final boolean savePng(Image image, boolean alpha, String filename) {
		BufferedImage bi = new BufferedImage(image.width, image.height, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		int[] b = new int[image.width * image.height];
		image.data.asIntBuffer().get(b, 0, b.length);
		for (int i = 0; i < b.length; i++)
			b[i] = ((b[i] & 0xff) << 24) | (((b[i] >> 16) & 0xff) << 8) | (((b[i] >> 24) & 0xff) << 16) | (((b[i] >> 8) & 0xff) << 0);
		for (int y = 0; y < image.height; y++)
			bi.setRGB(0, image.height - y - 1, image.width, 1, b, image.width * y, image.width);
		try {
			ImageIO.write(bi, "png", new File(filename));
		} catch (IOException e) {
			Log.debug("Error saving image to " + filename, e);
			return false;
		}
		return true;
	}

}
