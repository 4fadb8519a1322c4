/*
 * Lifetime typing statistics for the main menu, with rows for characters typed, typos, words
 * completed and total playtime. Each row pairs a yellow title with a white value. Each value's
 * factory reads Preferences.persistent when asked, so the display reflects the current totals
 * rather than values captured at construction.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Factory;
import com.galverio.engine.Font;
import com.google.common.collect.ImmutableList;

public class MainMenuStats extends StatisticsDisplay
{
    public MainMenuStats()
    {
        Font fontTitle = Fonts.typeYellow;
        Font fontValue = Fonts.typeWhite;
        // Background texts drawn behind the values: ten digits for the counts and a time-shaped
        // pattern for playtime.
        String padding = "0000000000";
        String paddingTime = "0000:00:00";
        
        StatisticsDisplayItem chars = new StatisticsDisplayItem();
        chars.title = new ScoreTextRenderer(fontTitle);
        chars.title.setText("CHARACTERS TYPED");
        chars.value = new ScoreTextRenderer(fontValue);
        chars.value.setBackgroundText(padding);
        chars.factory = new Factory<String>()
        {
            @Override
            public String get()
            {
                // Read on each request, so characters typed in the menus themselves are reflected
                // too.
                return String.valueOf(Preferences.persistent.charactersTyped);
            }
        };
        StatisticsDisplayItem typos = new StatisticsDisplayItem();
        typos.title = new ScoreTextRenderer(fontTitle);
        typos.title.setText("TYPOS");
        typos.value = new ScoreTextRenderer(fontValue);
        typos.value.setBackgroundText(padding);
        typos.factory = new Factory<String>()
        {
            @Override
            public String get()
            {
                return String.valueOf(Preferences.persistent.charactersMistyped);
            }
        };
        StatisticsDisplayItem words = new StatisticsDisplayItem();
        words.title = new ScoreTextRenderer(fontTitle);
        words.title.setText("WORDS COMPLETED");
        words.value = new ScoreTextRenderer(fontValue);
        words.value.setBackgroundText(padding);
        words.factory = new Factory<String>()
        {
            @Override
            public String get()
            {
                return String.valueOf(Preferences.persistent.wordsCompleted);
            }
        };
        StatisticsDisplayItem playtime = new StatisticsDisplayItem();
        playtime.title = new ScoreTextRenderer(fontTitle);
        playtime.title.setText("TOTAL PLAYTIME");
        playtime.value = new ScoreTextRenderer(fontValue);
        playtime.value.setBackgroundText(paddingTime);
        playtime.factory = new Factory<String>()
        {
            @Override
            public String get()
            {
                return Time.format(Preferences.persistent.playtime);
            }
        };
        // The list order is the order handed to StatisticsDisplay.
        items = ImmutableList.of(chars, typos, words, playtime);
    }

    public void render(float opacity)
    {
        // Fixed scale and placement arguments are forwarded; only the opacity comes from the
        // caller, which MainMenu eases in after a delay.
        render(0.6f, opacity, 640, 228, 32);
    }
}
