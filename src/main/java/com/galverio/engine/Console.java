package com.galverio.engine;

import java.util.LinkedList;

// On-screen log output showing recent messages that fade in and out.
public class Console implements LogOutput {
  
  private Timer timer = Realtime.instance;

  // Maximum number of visible lines.
  public int maxLines = 3;

  // Lines currently shown.
  private LinkedList<ConsoleLine> lines = new LinkedList<ConsoleLine>();

  // The font used for most messages.
  private Font fontNormal;
  
  // The font used for error messages.
  private Font fontError;

  // The current scale of text.
  private float fontScale = 1f; 

  private float fontLineHeightScale = 1.2f;

  // The constant height of one line.
  private float lineHeight;

  // Messages with priority below this will be ignored.
  private int threshold;
  
  public Console(Font fontNormal, Font fontError, int threshold) {
    this.fontNormal = fontNormal;
    this.fontError = fontError;
    this.threshold = threshold;
    // The line height is fixed here; setFont does not change it.
    lineHeight = fontNormal.height(1) * fontLineHeightScale * fontScale;
  }
  
  public void setFont(Font newFont) {
    this.fontNormal = newFont;
  }
  
  // Renders the console, updates the lines.
  public void render() {

    // Deleting old lines.
    while (lines.size() > 0 && timer.age(lines.get(0).time) > 5f) {
      lines.remove(0);
    }

    float x = 8;
    float y = 8;

    // Render messages.
    for (int i = 0; i < lines.size(); i++) {
      ConsoleLine line = lines.get(i);
      float age = timer.age(line.time);
      float duration = 4f;
      float fadein = 0.15f;
      float fadeout = 1.1f;
      float opacity;
      // The last 1.1 seconds of the 4 fade out; before that the line fades in over 0.15 seconds.
      if (duration - age < fadeout) {
        opacity = Easing.easeOutCubic(age - (duration - fadeout), 1, -1, fadeout);
      } else {
        opacity = Easing.easeInQuad(age, 0, 1, fadein);
      }
      // Messages with priority 40000 or more use the error font.
      Font font = line.priority >= Log.PRIORITY_ERROR ? fontError : fontNormal;
      font.draw(line.message, x, y + line.y, 8321, fontScale, opacity, 0);
    }
  }

  @Override
  public void print(String timestamp, String message, int messagePriority) {
    if (messagePriority >= threshold) {
      // Remove old line.
      while (lines.size() >= maxLines) {
        lines.remove(0);
      }
      // Create and add new line.
      ConsoleLine line = new ConsoleLine();
      line.message = message;
      line.time = timer.now();
      line.priority = messagePriority;
      lines.add(line);
      // Update lines' y position.
      for (int i = 0; i < lines.size(); i++) {
        // Line y positions are set again after a removal so the lines move up.
        lines.get(i).y = i * lineHeight;
      }
    }
  }

}
