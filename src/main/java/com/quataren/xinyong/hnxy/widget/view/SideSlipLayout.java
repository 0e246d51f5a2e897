/*
 * Lays a content child and a button child side by side and reveals the buttons by scrolling the
 * whole layout horizontally. Measuring gives the first child the full width and takes its height
 * for the row, and layout places the next child just past the right edge. onInterceptTouchEvent
 * waits for a mostly horizontal drag before taking the gesture from the children. onTouchEvent
 * then follows the finger within 0..menuWidth and on release animates to fully open or fully
 * closed.
 */
package com.quataren.xinyong.hnxy.widget.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child fills the width and whose second child (the buttons, e.g. delete) waits
 * to its right; swiping left slides the buttons in, swiping right hides them.
 */
public class SideSlipLayout extends ViewGroup {

    public boolean swipeEnable = true;
    public final int touchSlop;
    public float downX, downY;
    public int downScroll;
    public boolean dragging;

    public SideSlipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // How far a finger must travel before a move can count as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
        // Disabling snaps the row closed at once.
        if (!enable) scrollTo(0, 0);
    }

    public int menuWidth() {
        // The scroll range. With only one child it is 0, so the row cannot open.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Later children are forced to the first child's height; their width is whatever they
            // ask for.
            child.measure(childWidth, i == 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            if (i == 0) height = child.getMeasuredHeight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The second child starts at x = width, off screen until the layout scrolls.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downScroll = getScrollX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            // With a slop of 8: moving 20 right and 5 down is a drag, while 20 right and 30 down
            // is not.
            dragging = dx > touchSlop && dx > Math.abs(ev.getY() - downY);
            // Keeps a scrolling parent, such as a list, from taking the gesture back.
            if (dragging) getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Until a drag is recognised the children keep the events, so taps on them still work.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // When the gesture was taken over through interception, no DOWN arrives here, and
                // the values recorded in onInterceptTouchEvent are used.
                downScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: closed with a 200 px menu, a finger moving 150 px left scrolls to 150.
                // Moving right past the start stays at 0.
                scrollTo(Math.max(0, Math.min(menuWidth(), (int) (downScroll + downX - ev.getX()))), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The halfway rule: released at 150 of 200 it opens fully, and at 80 it closes.
                ObjectAnimator.ofInt(this, "scrollX", getScrollX() > menuWidth() / 2 ? menuWidth() : 0).setDuration(200).start();
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
