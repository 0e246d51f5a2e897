/*
 * Custom view that draws a gauge from what initDash stores: coloured arcs for each band, labels
 * inside the arcs, a needle and centred text. The arc starts at 150° (Canvas measures clockwise
 * from three o'clock) and spans 240°, so a band with share 25 covers 60°. setAngleWithAnim
 * animates value toward a target clamped to 0-100 over 1.5 seconds and redraws on every frame.
 */
package com.quataren.xinyong.hnxy.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A 240° gauge split into coloured bands (shares of 100, each with a label), a needle at the value
 * (0-100), the value with its unit in the middle and a title under it.
 */
public class DashboardView extends View {

    public static final float START = 150f, SWEEP = 240f;
    public float value;
    public int[] percentages = {};
    public String[] items = {};
    public int[] colors = {};
    public String unit = "", title = "";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** colorRes are colour resource ids, one per band. */
    public void initDash(int value, int[] percentages, String[] items, String unit, int[] colorRes, String title) {
        this.value = value;
        this.percentages = percentages;
        this.items = items;
        this.unit = unit;
        this.title = title;
        // Colour ids are resolved to colour ints once here, so onDraw does no resource lookups; a
        // band with no matching colour is drawn grey.
        colors = new int[colorRes.length];
        for (int i = 0; i < colorRes.length; i++) colors[i] = ContextCompat.getColor(getContext(), colorRes[i]);
        invalidate();
    }

    public void setAngleWithAnim(float target) {
        // The animation starts from the current value, so a call made mid-animation continues from
        // where the needle is; an animation already running is not stopped and keeps writing value
        // as well.
        ValueAnimator animator = ValueAnimator.ofFloat(value, Math.max(0, Math.min(100, target))).setDuration(1500);
        animator.addUpdateListener(a -> {
            value = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 12 * density, cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius leaves two stroke widths of margin so the arc's thickness fits inside the
        // view; on a 300 px square at density 2, stroke is 24 and r is 150 - 48 = 102.
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke * 2;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setTextSize(12 * density);
        float angle = START;
        for (int i = 0; i < percentages.length; i++) {
            // Shares are out of 100, so shares that sum to less than 100 leave the end of the arc
            // undrawn.
            float sweep = SWEEP * percentages[i] / 100f;
            paint.setColor(i < colors.length ? colors[i] : Color.GRAY);
            canvas.drawArc(oval, angle, sweep, false, paint);
            if (i < items.length) {
                double mid = Math.toRadians(angle + sweep / 2);
                // Text is drawn with FILL, so the style switches for the label and back to STROKE
                // before the next arc.
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(items[i], cx + (float) Math.cos(mid) * (r - stroke * 2), cy + (float) Math.sin(mid) * (r - stroke * 2), paint);
                paint.setStyle(Paint.Style.STROKE);
            }
            angle += sweep;
        }
        // Maps value linearly onto the arc; value 50 gives 150 + 120 = 270°, straight up.
        double needle = Math.toRadians(START + SWEEP * value / 100f);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(3 * density);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(needle) * (r - stroke * 3), cy + (float) Math.sin(needle) * (r - stroke * 3), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(22 * density);
        canvas.drawText(String.format("%.1f", value) + unit, cx, cy + r / 2, paint);
        paint.setTextSize(14 * density);
        canvas.drawText(title, cx, cy + r / 2 + 20 * density, paint);
    }
}
