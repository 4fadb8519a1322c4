/*
 * Static font registry built once in the class initializer. It loads bitmap font files in fixed
 * colors, wraps most of them as pixel-aligned fonts, and pairs small colored fonts with the small
 * black one as double fonts. Any access to these fields through the class runs the initializer
 * first.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Color;
import com.galverio.engine.DoubleFont;
import com.galverio.engine.Font;
import com.galverio.engine.PixelAlignedFont;
import com.galverio.engine.SpriteFontLoader;

/** Fonts and font colors centralized declaration. */
public class Fonts {

    public static Font
        smallBlack,
        smallWhite,
        smallYellow,
        smallRed,
        standardWhite,
        standardGreen,
        standardGray,
        standardYellow,
        newspaperTitleBlack,
        newspaperFineprint,
        smallYellowDouble,
        smallWhiteDouble,
        smallRedDouble,
        typeBlack,
        typeYellow,
        typeWhite,
        largeBlack,
        largeWhite,
        largeYellow;

    static {
    	
    	// Third loader argument for the 50- and 100-size fonts.
    	String digits = "0123456789:";
    	
		// Channels are divided by 256, so 196/256 ≈ 0.766 for gameYellow's green. gameWhite is
		// given directly as fractions.
		Color
			gameYellow = new Color(1f,196f/256f,0f,1f),
			gameGreen = new Color(126f/256f,153f/256f,1f/256f,1f),
			gameRed = new Color(1,0,0,1),
			gameBlack = new Color(0,0,0,1),
            gameWhite = new Color(1f, 0.964843f, 0.902343f, 1f),
            gameGray = new Color(146f/256f, 146f/256f, 146f/256f, 1f);

		String atlincoln75 = "res/fonts/ATLincoln75.fnt";
		String adobeJenson32 = "res/fonts/AdobeJensonPro32.fnt";
		String eng24 = "res/fonts/DIN1451Engschrift24.fnt";
		String eng50 = "res/fonts/DIN1451Engschrift50.fnt";
		String eng100 = "res/fonts/DIN1451Engschrift100.fnt";

        // The small fonts must load before the double fonts below, which are built from them;
        // reordering would pass null.
        smallBlack = new PixelAlignedFont(SpriteFontLoader.load(eng24, gameBlack, ""));
        smallWhite = new PixelAlignedFont(SpriteFontLoader.load(eng24, gameWhite, ""));
        smallYellow = new PixelAlignedFont(SpriteFontLoader.load(eng24, gameYellow, ""));
        smallRed = new PixelAlignedFont(SpriteFontLoader.load(eng24, gameRed, ""));
        standardWhite = new PixelAlignedFont(SpriteFontLoader.load(eng50, gameWhite, digits));
        standardGray = new PixelAlignedFont(SpriteFontLoader.load(eng50, gameGray, digits));
        standardYellow = new PixelAlignedFont(SpriteFontLoader.load(eng50, gameYellow, digits));
        standardGreen = new PixelAlignedFont(SpriteFontLoader.load(eng50, gameGreen, digits));
        newspaperTitleBlack = new PixelAlignedFont(SpriteFontLoader.load(atlincoln75, gameBlack, ""));
        newspaperFineprint = new PixelAlignedFont(SpriteFontLoader.load(adobeJenson32, gameBlack, ""));
        // Each double font pairs a colored small font with smallBlack, then wraps the pair for
        // pixel alignment.
        smallYellowDouble = new PixelAlignedFont(new DoubleFont(smallYellow, smallBlack));
        smallWhiteDouble = new PixelAlignedFont(new DoubleFont(smallWhite, smallBlack));
        smallRedDouble = new PixelAlignedFont(new DoubleFont(smallRed, smallBlack));

        // type fonts are not pixel aligned

        typeBlack = SpriteFontLoader.load(eng50, gameBlack, digits);
        // Same file, colors and third argument as the standard fonts, but loaded as separate
        // instances without the pixel-aligned wrapper.
        typeYellow = SpriteFontLoader.load(eng50, gameYellow, digits);
        typeWhite = SpriteFontLoader.load(eng50, gameWhite, digits);

        // pixel aligned fonts

        largeBlack = new PixelAlignedFont(SpriteFontLoader.load(eng100, gameBlack, digits));
        // The largest size loads from the 100 file, in the same colors as the standard set except
        // gray and green.
        largeWhite = new PixelAlignedFont(SpriteFontLoader.load(eng100, gameWhite, digits));
        largeYellow = new PixelAlignedFont(SpriteFontLoader.load(eng100, gameYellow, digits));
    }

}
