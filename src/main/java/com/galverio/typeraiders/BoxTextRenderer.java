/*
 * Draws lines of text stacked one font height apart and then has a box decorator frame them,
 * sizing the frame from the text plus padding. Lines can be right-aligned within the block width.
 * Width and height are measured from the current text, so setText must come before render or any
 * size query. After clear, render draws nothing.
 */
package com.galverio.typeraiders;

import com.galverio.engine.Box;
import com.galverio.engine.Font;
import com.galverio.engine.LayerUi;
import com.galverio.engine.TextRenderer;
import com.galverio.gui.BoxDecorator;

public class BoxTextRenderer implements TextRenderer
{
    // Top, right, bottom, left.
    protected int[] padding = {0, 0, 0, 0};
    protected boolean alignRight;
    /**
     * A value of -1 makes the width follow the widest line; any other value is returned as it is,
     * without multiplying by scale.
     */
    protected float fixedWidth = -1;
    protected Font font;
    
    private String[] text;
    private BoxDecorator boxDecorator;
    private Box box = new Box();
    
    public BoxTextRenderer(Font font, BoxDecorator boxDecorator)
    {
        this.font = font;
        this.boxDecorator = boxDecorator;
    }
    
    @Override
    public void setText(String[] text)
    {
        this.text = text;
    }
    
    @Override
    public void setText(String text)
    {
        setText(new String[] {text});
    }
    
    @Override
    public void render(float x, float y, float opacity, float scale)
    {
        if (text != null)
        {
            float dy = y;
            for (String line : text)
            {                
                // For right alignment, align shifts each line by the block width minus the line
                // width; with a block of 120 and a line of 80, the line starts at x + 40.
                float tx = align(line, x, scale);
                font.draw(line, tx, dy, LayerUi.UI_CAPTION_TEXT, scale, opacity, 0);
                dy += font.height(scale);
            }
            
            // Padding follows top, right, bottom, left, so index 3 is the left side and index 0
            // the top; both are scaled with the text.
            box.x = x - padding[3] * scale;
            box.y = y - padding[0] * scale;
            // Left and right padding widen the box; only bottom padding is added to the height, so
            // top padding shifts the box without growing it.
            box.width = getWidth(scale) + (padding[1] + padding[3]) * scale;
            box.height = font.height(scale) * text.length + padding[2] * scale;
            boxDecorator.render(box, opacity, scale);
        }
    }
    
    protected float align(String line, float x, float scale)
    {
        if (alignRight)
            return x + (getWidth(scale) - getWidth(line, scale));
        else
            return x;
    }
    
    private float getWidth(String line, float scale)
    {
        return font.width(line, scale, 0);
    }
    
    @Override
    public float getWidth(float scale)
    {
        if (fixedWidth != -1)
            return fixedWidth;
        float contentWidth = 0f;
        if (text != null)
        {
            for (String line : text)
            {
                contentWidth = Math.max(contentWidth, getWidth(line, scale));
            }
        }
        return contentWidth;
    }
    
    @Override
    public float getHeight(float scale)
    {
        // With no text set, the height is zero.
        return font.height(scale) * (text != null ? text.length : 0);
    }

    @Override
    public void clear()
    {
        this.text = null;
    }
}
