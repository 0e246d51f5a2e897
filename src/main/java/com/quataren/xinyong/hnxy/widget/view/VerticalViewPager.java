/*
 * Turns a horizontal ViewPager vertical. The page transformer moves each page from its horizontal
 * slot to the matching vertical one. Each touch has x and y swapped, scaled to the other axis,
 * before ViewPager sees it.
 */
package com.quataren.xinyong.hnxy.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages slide up and down: pages are moved vertically and touches are swapped
 * to the other axis.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, (View page, float position) -> {
            // For position 1, the page is moved back left by one width and down by one height, so
            // it sits directly below the current page.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        });
    }

    public MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth(), h = getHeight();
        // Scales each coordinate so a full-height drag maps to a full-width one. The event is
        // changed in place.
        ev.setLocation(ev.getY() / h * w, ev.getX() / w * h);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swaps back so that, when not intercepted, children receive the event in their own
        // coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
