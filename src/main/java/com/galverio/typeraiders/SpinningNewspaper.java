/*
 * Draws a newspaper intro for a given elapsed time. For the first second a spinning sprite turns
 * at screen centre, while its horizontal scale and alpha are eased. After that, a page sprite at
 * double scale is drawn with the issue's texts at fixed coordinates on layer 3, above the sprites
 * on layer 2. Nothing is kept between calls, so the caller supplies the time each frame.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Easing;
import com.galverio.engine.Font;
import com.galverio.engine.Renderer;
import com.galverio.engine.Sprite;

public class SpinningNewspaper {

	private Sprite spinning;
	private Sprite page;
	private NewspaperIssue issue;

	public SpinningNewspaper(final NewspaperIssue issue) {
		this.issue = issue;
		spinning = new Sprite("newspaper_spinning");
		spinning.layer = 2;
		spinning.position.x = Renderer.width() / 2;
		spinning.position.y = Renderer.height() / 2;

		page = new Sprite("newspaper_background");
		page.layer = 2;

		page.scaleHorizontal = 2;
		page.scaleVertical = 2;
		page.position.x = 84;
		page.position.y = 80;
	}

	public void render(final float time) {
		float spinDuration = 1f;

		if (time < spinDuration) {
			spinning.scaleHorizontal = Easing.easeInQuad(time, 0, 2, spinDuration);
			// Only the horizontal scale is eased here; the vertical scale is not touched.
			spinning.angle = time * 70;
			spinning.color.alpha = Easing.easeOutQuad(time, 0, 1, spinDuration);
			spinning.render();
		} else {
			page.render();

			float opacity = 0.85f;

			Font font = Fonts.newspaperTitleBlack;
			// The name is scaled to at most 700 wide, capped at 1.5. A 350-wide name would need 2
			// and gets 1.5, while a 1000-wide name gets 0.7. It is then centred on x 503.
			float scale = Math.min(1.5f, 700 / font.width(issue.name, 1, 0));
			float width = font.width(issue.name, scale, 0);
			float x = 503 - width / 2;
			// The text is raised by its own height from y 200.
			float y = 200 - font.height(scale);
			font.draw(issue.name, x, y, 3, scale, opacity, 0f);

			font = Fonts.newspaperFineprint;
			scale = 0.54f;
			x = 124;
			y = 228;
			font.draw(issue.number, x, y, 3, scale, opacity, 0f);

			width = font.width(issue.datetime, scale, 0);
			x = 503 - width / 2;
			font.draw(issue.datetime, x, y, 3, scale, opacity, 0f);

			width = font.width(issue.price, scale, 0);
			// The price is right-aligned so that it ends at x 884.
			x = 884 - width;
			font.draw(issue.price, x, y, 3, scale, opacity, 0f);

			font = Fonts.largeBlack;
			scale = Math.min(1.5f, 700 / font.width(issue.mainTitle, 1, 0));
			width = font.width(issue.mainTitle, scale, 0);
			x = 503 - width / 2;
			y = 333 - font.height(scale) / 2;
			font.draw(issue.mainTitle, x, y, 3, scale, opacity, 0f);

			// The subtitle has no cap and always comes out 333 wide, so a 111-wide subtitle is
			// drawn at scale 3.
			scale = 333 / font.width(issue.subtitle, 1, 0);
			width = font.width(issue.subtitle, scale, 0);
			x = 498 - width / 2;
			y = 446 - font.height(scale) / 2;
			font.draw(issue.subtitle, x, y, 3, scale, opacity, 0f);

			font = Fonts.smallBlack;
			multiline(font, opacity, issue.leftTitle, 118);
			multiline(font, opacity, issue.rightTitle, 687);
		}
	}

	private void multiline(final Font font, final float opacity, final String[] lines, final float x) {
		float longestWidth = 0f;
		for (int i = 0; i < lines.length; i++) {
			longestWidth = Math.max(longestWidth, font.width(lines[i], 1, 0));
		}
		// The scale is the smaller of two fits: all lines within 65 high, and the longest line
		// within 200 wide. Five lines of height 20 give 65 / 5 / 20 = 0.65 from the first fit. An
		// empty array draws nothing.
		float scale = Math.min(65f / lines.length / font.height(1), 200 / longestWidth);
		// The block of lines is centred vertically on y 447.
		float y = 447 - lines.length * font.height(scale) / 2;
		for (int i = 0; i < lines.length; i++) {
			font.draw(lines[i], x, y + i * font.height(scale), 3, scale, opacity, 0f);
		}
	}
}
