/*
 * Draws a pill-shaped button itself: a light track, then a blue fill whose shape depends on state,
 * then centred white text. setProgress feeds the determinate fill. startLoader and stopLoader
 * switch loading on and off. In indeterminate mode startLoader also creates the animator that
 * moves runner and redraws. Detaching cancels that animator, and attaching restarts it if the view
 * is still loading.
 */
package com.quataren.xinyong.hnxy.widget.buttonprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A button-shaped bar: idle it shows "下载"; while loading it fills with the progress (determinate)
 * or runs a moving block (indeterminate).
 */
public class ButtonProgressBar extends View {

    public enum Type {DETERMINATE, INDETERMINATE}

    public Type loaderType = Type.DETERMINATE;
    public boolean loading;
    public int progress;
    public float runner;
    /**
     * Non-null only while an indeterminate load animates. startLoader checks for null so it never
     * starts a second animator.
     */
    public ValueAnimator animator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public ButtonProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 16 sp converted to pixels with the display's scaled density.
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLoaderType(Type type) {
        this.loaderType = type;
        invalidate();
    }

    public void startLoader() {
        loading = true;
        // Determinate loading needs no animation; its fill moves only through setProgress.
        if (loaderType == Type.INDETERMINATE && animator == null) {
            // runner sweeps from 0 to 1 every 1200 ms and repeats until stopLoader or detach
            // cancels it.
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(a -> {
                runner = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
        invalidate();
    }

    public void stopLoader() {
        loading = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow nulled the animator, so startLoader builds a fresh one when the
        // view returns while still loading.
        if (loading && loaderType == Type.INDETERMINATE) {
            startLoader();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    public void reset() {
        progress = 0;
        invalidate();
    }

    public void setProgress(int progress) {
        // Kept within 0..100: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives fully round ends.
        float w = getWidth(), h = getHeight(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(Color.parseColor("#CFDDFB"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.parseColor("#2573FE"));
        if (loading && loaderType == Type.INDETERMINATE) {
            // A block one third of the width travels from just off the left edge to the right
            // edge. With w=300: runner 0 gives left -100, 0.5 gives 100..200, and 1 gives 300. The
            // clamps below keep only the visible part.
            float left = (w + w / 3) * runner - w / 3;
            rect.set(Math.max(0, left), 0, Math.min(w, left + w / 3), h);
            canvas.drawRect(rect, paint);
        } else if (loading || progress > 0) {
            // Fill width follows progress: 40 on a 300 px bar fills 120 px.
            rect.set(0, 0, w * progress / 100f, h);
            canvas.drawRoundRect(rect, r, r, paint);
        } else {
            // Idle with no progress, the whole button is drawn in the solid colour.
            canvas.drawRoundRect(rect, r, r, paint);
        }
        paint.setColor(Color.WHITE);
        String text = loading || progress > 0 ? (loaderType == Type.INDETERMINATE && loading ? "下载中" : progress + "%") : "下载";
        // ascent is negative, so subtracting half of descent+ascent puts the text's visual middle
        // on h/2.
        canvas.drawText(text, w / 2, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
