/*
 * Adjusts its touch stream so the page scrolls together with a nested-scrolling parent. Each move
 * offers the finger's vertical distance to the parent first, lets the WebView scroll with what is
 * left, then offers the unscrolled remainder back. Any on-screen shift of the view caused by the
 * parent is added to nestedOffsetY. A shifted copy of each event keeps the WebView's coordinates
 * steady.
 */
package com.quataren.xinyong.hnxy.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that passes its vertical drags to a nested-scrolling parent (e.g. a collapsing app bar)
 * before and after scrolling its page.
 */
public class NestedScrollWebView extends WebView {

    public int lastY;
    public int nestedOffsetY;
    public final int[] consumed = new int[2];
    public final int[] offset = new int[2];

    public NestedScrollWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Works on a copy so the caller's event is not shifted; the copy is recycled at the end.
        MotionEvent event = MotionEvent.obtain(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) nestedOffsetY = 0;
        event.offsetLocation(0, nestedOffsetY);
        int y = (int) ev.getY();
        boolean result;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, matching scroll direction.
                int dy = lastY - y;
                lastY = y;
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) {
                    // Example: 30 px up with 20 consumed by the parent leaves 10 for the page.
                    dy -= consumed[1];
                    lastY = y - offset[1];
                    event.offsetLocation(0, -offset[1]);
                    nestedOffsetY += offset[1];
                }
                int oldScrollY = getScrollY();
                result = super.onTouchEvent(event);
                int scrolled = getScrollY() - oldScrollY;
                // Whatever the page could not scroll, dy - scrolled, is offered to the parent
                // again.
                if (dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)) {
                    lastY -= offset[1];
                    nestedOffsetY += offset[1];
                }
                break;
            default:
                stopNestedScroll();
                result = super.onTouchEvent(event);
        }
        event.recycle();
        return result;
    }
}
