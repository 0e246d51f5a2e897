/*
 * Wraps a Canvas with one Paint that every draw call shares. The setters change that paint, so
 * colour, fill and font size stay set until changed, and they must be set before the draw that
 * needs them. The three paintNotes methods save the canvas, move, rotate and scale it, draw
 * centred there, and restore it. NotesObj draws itself back through this object.
 */
package org.valtano.lib.gui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.valtano.LocalMarker;

/**
 * Draws the AR markers on a canvas.
 */
public class PaintScreen {
    public Canvas canvas;
    public int width, height;
    /**
     * This single Paint carries state between calls, so a draw uses whatever style the last setter
     * left.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PaintScreen(Canvas canvas, int width, int height) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        // Text is 16 units until setFontSize changes it.
        paint.setTextSize(16);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setFill(boolean fill) {
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStrokeWidth(float w) {
        paint.setStrokeWidth(w);
    }

    public void setFontSize(float size) {
        paint.setTextSize(size);
    }

    public float getTextWidth(String text) {
        return paint.measureText(text);
    }

    public void paintCircle(float x, float y, float radius) {
        canvas.drawCircle(x, y, radius, paint);
    }

    public void paintRect(float x, float y, float w, float h) {
        // The size is turned into right and bottom edges, so negative x and y, as NotesObj passes,
        // are fine.
        canvas.drawRect(x, y, x + w, y + h, paint);
    }

    public void paintText(float x, float y, String text) {
        // Canvas.drawText places y at the text baseline, not its top.
        canvas.drawText(text, x, y, paint);
    }

    // The next three draw around (x, y), turned by rotation degrees and scaled; w shifts them left.
    public void paintNotesImage(Bitmap img, float x, float y, float w, float rotation, float scale) {
        // A null bitmap draws nothing. Otherwise the image is centred on the transformed origin.
        if (img == null) return;
        begin(x - w, y, rotation, scale);
        canvas.drawBitmap(img, -img.getWidth() / 2f, -img.getHeight() / 2f, paint);
        canvas.restore();
    }

    public void paintNotesObj(LocalMarker.Label label, float x, float y, float w, float rotation, float scale) {
        // A label without a NotesObj draws nothing. The shift by half its width centres the box
        // horizontally, while its top edge stays at the point.
        if (label.obj == null) return;
        begin(x - w, y, rotation, scale);
        canvas.translate(-label.obj.width / 2, 0);
        label.obj.paint(this);
        canvas.restore();
    }

    public void paintNotesPath(Path path, float x, float y, float w, float rotation, float scale) {
        begin(x - w, y, rotation, scale);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * The canvas is translated first, so rotation and scale pivot on the target point. Each caller
     * pairs this save with a restore, or later drawing would stay transformed.
     */
    private void begin(float x, float y, float rotation, float scale) {
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotation);
        canvas.scale(scale, scale);
    }
}
