/*
 * Reads a SpriteFont from an XML resource, commits it against the shared TextureAtlas, then
 * applies a tint and fixed-width characters.
 */
package com.galverio.engine;

import java.io.InputStream;

import org.simpleframework.xml.core.Persister;

public class SpriteFontLoader {
    public static SpriteFont load(String filename, Color color, String fixedWidthChars) {
        final TextureAtlas atlas = Dependency.get(TextureAtlas.class);

        SpriteFont font = null;
        try (InputStream input = Resources.open(filename)) {
            font = new Persister().read(SpriteFont.class, input, false);
            font.commit(atlas);
            // Copies each channel into the font's own Color, rather than sharing the caller's
            // object.
            font.color.alpha = color.alpha;
            font.color.red = color.red;
            font.color.green = color.green;
            font.color.blue = color.blue;
            // Must follow commit, because it looks characters up in glyphMap.
            font.setFixedWidthChars(fixedWidthChars);
        } catch (Exception e) {
            // After any failure the returned value is null if parsing failed, otherwise the partly
            // set-up font.
            Log.debug("Error while loading SpriteFont from " + filename, e);
        }

        return font;
    }
}
