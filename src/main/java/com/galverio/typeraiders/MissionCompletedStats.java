/*
 * Run statistics for the level-completed screen: words completed, typos, words per minute and
 * playtime. Factories read them from the given Game each time values are requested. render turns
 * the time since the screen opened into an eased opacity.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Easing;
import com.galverio.engine.Factory;
import com.galverio.engine.Font;
import com.google.common.collect.ImmutableList;

public class MissionCompletedStats extends StatisticsDisplay
{
    public MissionCompletedStats(final Game game)
    {
        Font fontTitle = Fonts.typeYellow;
        Font fontValue = Fonts.typeWhite;
        // Background texts behind the values: ten digits for the counts and a time-shaped pattern
        // for playtime.
        String padding = "0000000000";
        String paddingTime = "0000:00:00";
        
        StatisticsDisplayItem typos = new StatisticsDisplayItem();
        typos.title = new ScoreTextRenderer(fontTitle);
        typos.title.setText("TYPOS");
        typos.value = new ScoreTextRenderer(fontValue);
        typos.value.setBackgroundText(padding);
        typos.factory = new Factory<String>() {
            @Override
            public String get()
            {
                return String.valueOf(game.typingStatistics.typos);
            }
        };
        StatisticsDisplayItem words = new StatisticsDisplayItem();
        words.title = new ScoreTextRenderer(fontTitle);
        words.title.setText("WORDS COMPLETED");
        words.value = new ScoreTextRenderer(fontValue);
        words.value.setBackgroundText(padding);
        words.factory = new Factory<String>() {
            @Override
            public String get()
            {
                return String.valueOf(game.typingStatistics.words);
            }
        };
        StatisticsDisplayItem playtime = new StatisticsDisplayItem();
        playtime.title = new ScoreTextRenderer(fontTitle);
        playtime.title.setText("TOTAL PLAYTIME");
        playtime.value = new ScoreTextRenderer(fontValue);
        playtime.value.setBackgroundText(paddingTime);
        playtime.factory = new Factory<String>() {
            @Override
            public String get()
            {
                return Time.format(game.playtime);
            }
        };
        StatisticsDisplayItem wpm = new StatisticsDisplayItem();
        wpm.title = new ScoreTextRenderer(fontTitle);
        wpm.title.setText("WORDS PER MINUTE");
        wpm.value = new ScoreTextRenderer(fontValue);
        wpm.value.setBackgroundText(padding);
        wpm.factory = new Factory<String>() {
            @Override
            public String get()
            {
                // Words per minute, truncated: 30 words over a playtime of 90 gives 30 * 60 / 90 =
                // 20.
                return String.valueOf((int)(game.typingStatistics.words * 60 / game.playtime));
            }
        };
        // The display order differs from construction order: words, typos, words per minute, then
        // playtime.
        items = ImmutableList.of(words, typos, wpm, playtime);
    }

    public void render(float time)
    {
        // Opacity eases out from 0 to 1 over the first unit of time. Halfway, at 0.5, easeOutQuad
        // already gives 0.75, so the stats appear quickly and settle slowly.
        render(0.6f, Easing.easeOutQuad(time, 0, 1, 1), 340, 328, 32);
    }
}
