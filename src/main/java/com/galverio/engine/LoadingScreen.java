/*
 * Draws a logo with a progress bar under it as a loading indicator. The sprites are built lazily
 * on the first render. The logo is built before the bar because the bar's y position depends on
 * the logo's position and scaled height. Each render stretches the active bar horizontally by the
 * progress fraction over the inactive one.
 */
package com.galverio.engine;

public class LoadingScreen implements LoadingIndicator {

    private boolean loaded;

    private Sprite inactive;
    private Sprite active;

    private Sprite logo;

    private void loadBar() {

        inactive = new Sprite("loadingbar-inactive");
        active = new Sprite("loadingbar-active");

        // Centres the bar using the unscaled width of the active sprite; its top sits 20 units
        // below the scaled bottom of the logo.
        float x = (Renderer.width() - active.definition.width(0)) / 2f;
        float y = logo.position.y + logo.definition.height(0) * logo.scaleVertical + 20;

        inactive.position.x = x;
        inactive.position.y = y;
        inactive.layer = 0;
        inactive.scaleVertical = 0.75f;

        active.position.x = x;
        active.position.y = y;
        active.layer = 1;
        active.scaleVertical = 0.75f;
    }

    private void loadLogo() {
        logo = new Sprite("intro-logo");
        logo.scaleHorizontal = 0.75f;
        logo.scaleVertical = 0.75f;
        logo.position.x = (Renderer.width() - logo.definition.width(0) * logo.scaleHorizontal) / 2;
        logo.position.y = Renderer.height() / 3;
        logo.layer = 10;
    }

    @Override
    public void render(int percent) {
        if (!loaded) {
            loadLogo();
            loadBar();
            loaded = true;
        }

        // The percent is turned into a horizontal scale, so 40 gives 0.4 and 100 gives full width.
        active.scaleHorizontal = percent / 100f;

        logo.render();
        inactive.render();
        active.render();
    }
}
