package com.quataren.xinyong.hnxy.web.support;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps a page's input fields above the soft keyboard: when the visible frame shrinks by more
 * than a quarter of the screen, the content view is shortened to the visible height.
 */
public class ActivityLayoutHelper {
    private final View childView;
    private int lastVisibleHeight;

    public static void attach(Activity activity) {
        new ActivityLayoutHelper(activity);
    }

    private ActivityLayoutHelper(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childView = content.getChildAt(0);
        if (childView != null) childView.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect r = new Rect();
        childView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.bottom - r.top;
        if (visibleHeight == lastVisibleHeight) return;
        int fullHeight = childView.getRootView().getHeight();
        ViewGroup.LayoutParams params = childView.getLayoutParams();
        params.height = fullHeight - visibleHeight > fullHeight / 4 ? visibleHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        childView.requestLayout();
        lastVisibleHeight = visibleHeight;
    }
}
