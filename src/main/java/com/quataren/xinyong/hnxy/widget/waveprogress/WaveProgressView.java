/*
 * Draws a circular gauge whose water level and wave height are driven by one Animation. Each step
 * of setProgressNum raises progress from 0 toward the target and sets waveHeight from the
 * listener, or from a default that flattens to zero. It then updates the bound text and redraws.
 * onDraw clips to the circle, fills the background, and paints one or two sine waves at the level.
 */
package com.quataren.xinyong.hnxy.widget.waveprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

/**
 * A circle filling with water up to progress of maxProgress: setProgressNum animates the level, the
 * listener supplies the text shown in the bound TextView and the wave height at each moment.
 */
public class WaveProgressView extends View {

    public interface OnAnimationListener {
        String howToChangeText(float interpolatedTime, float targetProgress, float maxProgress);

        float howToChangeWaveHeight(float interpolatedTime, float totalHeight);
    }

    public float maxProgress = 100f;
    public float progress;
    public float waveHeight;
    public boolean drawSecondWave;
    public TextView textView;
    public OnAnimationListener onAnimationListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawSecondWave(boolean drawSecondWave) {
        this.drawSecondWave = drawSecondWave;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        this.onAnimationListener = listener;
    }

    public void setProgressNum(final float target, int time) {
        // 8 dp in pixels, the full wave height handed to the listener.
        final float totalWave = 8 * getResources().getDisplayMetrics().density;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float t, Transformation tr) {
                // Always rises from 0, not from the current progress: a target of 60 at t=0.5
                // draws 30.
                progress = t * target;
                // Without a listener the wave starts at the full 8 dp and is flat at the end.
                waveHeight = onAnimationListener != null ? onAnimationListener.howToChangeWaveHeight(t, totalWave) : (1 - t) * totalWave;
                // The text changes only when both a TextView and a listener are set.
                if (textView != null && onAnimationListener != null) {
                    textView.setText(onAnimationListener.howToChangeText(t, target, maxProgress));
                }
                invalidate();
            }
        };
        animation.setDuration(time);
        startAnimation(animation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f;
        canvas.save();
        path.reset();
        path.addCircle(w / 2, h / 2, r, Path.Direction.CW);
        // The clip takes effect at this call, so the same path can be reset and reused for the
        // waves.
        canvas.clipPath(path);
        paint.setColor(Color.parseColor("#E3EDFF"));
        canvas.drawCircle(w / 2, h / 2, r, paint);
        // Screen y of the water surface: h=200 with progress 25 of 100 gives 150. Progress above
        // maxProgress is drawn as full.
        float level = h - h * Math.min(progress, maxProgress) / maxProgress;
        // Drawn first, so it sits behind the main wave, half a period out of step and translucent.
        if (drawSecondWave) drawWave(canvas, w, h, level, (float) Math.PI, Color.parseColor("#882573FE"));
        drawWave(canvas, w, h, level, 0, Color.parseColor("#2573FE"));
        canvas.restore();
    }

    public void drawWave(Canvas canvas, float w, float h, float level, float phase, int color) {
        path.reset();
        path.moveTo(0, h);
        // One full sine period across the width, sampled every 4 px. lineTo(w, h) then closes the
        // shape along the bottom even when w is not a multiple of 4.
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, level + waveHeight * (float) Math.sin(2 * Math.PI * x / w + phase));
        }
        path.lineTo(w, h);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
