/*
 * Wraps a string into lines no wider than maxWidth, as measured by the PaintScreen's current
 * paint, and records the widest line and the total height. paint then draws a filled padded box,
 * its border and each line with that same PaintScreen.
 */
package org.valtano;

import android.content.Context;
import android.graphics.Color;

import org.valtano.lib.gui.PaintScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * A boxed text label, wrapped to the given width.
 */
public class NotesObj {
    public final List<String> lines = new ArrayList<>();
    public final float fontSize;
    public float width, height, lineHeight;
    public int bgColor = Color.BLACK, borderColor = Color.WHITE, textColor = Color.WHITE;

    /**
     * Measuring sets dw's font size to fontSize and leaves it there for later drawing.
     */
    public NotesObj(Context context, String text, float fontSize, float maxWidth, PaintScreen dw) {
        this.fontSize = fontSize;
        dw.setFontSize(fontSize);
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // The line breaks before the character that would make it too wide. The length check
            // puts at least one character on every line, so a single character wider than maxWidth
            // still gets its own line instead of an empty one.
            if (line.length() > 0 && dw.getTextWidth(line.toString() + text.charAt(i)) > maxWidth) {
                lines.add(line.toString());
                line.setLength(0);
            }
            line.append(text.charAt(i));
        }
        // The last line is added even when empty, so an empty text yields one empty line, width 0
        // and one lineHeight of height.
        lines.add(line.toString());
        for (String l : lines) width = Math.max(width, dw.getTextWidth(l));
        // Lines are spaced 1.2 times the font size: at 24 that is 28.8, and three lines give a
        // height of 86.4.
        lineHeight = fontSize * 1.2f;
        height = lineHeight * lines.size();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void paint(PaintScreen dw) {
        // The padding is a third of the font size, 8 at 24. The box starts at -pad, so the origin
        // is the top-left of the text itself.
        float pad = fontSize / 3;
        dw.setFill(true);
        dw.setColor(bgColor);
        dw.paintRect(-pad, -pad, width + 2 * pad, height + 2 * pad);
        dw.setFill(false);
        dw.setColor(borderColor);
        dw.paintRect(-pad, -pad, width + 2 * pad, height + 2 * pad);
        dw.setFill(true);
        dw.setColor(textColor);
        dw.setFontSize(fontSize);
        // Each text baseline sits fontSize below the top of its line slot.
        for (int i = 0; i < lines.size(); i++) dw.paintText(0, lineHeight * i + fontSize, lines.get(i));
    }
}
