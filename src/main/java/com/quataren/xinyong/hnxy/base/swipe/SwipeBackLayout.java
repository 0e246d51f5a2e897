/*
 * Lets the user drag an activity's content right from the left screen edge and closes the activity
 * once the content has slid fully off. attach() must run first, because it sets contentView and
 * activity, which capture and finishing depend on. ViewDragHelper drives the drag: its callback
 * clamps the position and reports progress to an optional SwipeListener. On release it settles the
 * view off-screen or back to 0, and computeScroll() steps that settle frame by frame.
 */
package com.quataren.xinyong.hnxy.base.swipe;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Wraps an activity's content; dragging it from the left edge past a third of the width (or flinging
 * right) slides it away and finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {

    public interface SwipeListener {
        void onStateChanged(int state);

        void onScrolled(int scrollPercent, float percent);

        void onEdgeTouched();
    }

    public final ViewDragHelper dragHelper;
    public SwipeListener swipeListener;
    public boolean enableGesture = true;
    public View contentView;
    public Activity activity;
    public int contentLeft;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only contentView can be dragged, and only when the touch began on the left edge;
                // before attach() contentView is null, so nothing is captured.
                return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps left between 0 and the width, so the content never moves left of its home
                // position or past one full width.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                contentLeft = left;
                // Math.max avoids a division by zero before layout; at width 1080 and left 270,
                // percent is 0.25 and the listener gets 25.
                float percent = (float) left / Math.max(1, getWidth());
                if (swipeListener != null) swipeListener.onScrolled((int) (percent * 100), percent);
                // The activity finishes only when the view reaches the full width, and the
                // isFinishing() check stops a second callback at that position from finishing it
                // twice; the zero transition stops a close animation from playing after the slide.
                if (left >= getWidth() && activity != null && !activity.isFinishing()) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Any rightward fling velocity, or a drag past a third of the width, settles
                // off-screen; otherwise the view returns to 0. At width 900, left 301 closes and
                // left 300 springs back.
                dragHelper.settleCapturedViewAt(xvel > 0 || contentLeft > getWidth() / 3 ? getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (swipeListener != null) swipeListener.onStateChanged(state);
            }

            @Override
            public void onEdgeTouched(int edgeFlags, int pointerId) {
                if (swipeListener != null) swipeListener.onEdgeTouched();
            }
        });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setEnableGesture(boolean enable) {
        this.enableGesture = enable;
    }

    /**
     * Moves the decor view's content into this layout, with the theme's window background behind it.
     */
    public void attach(Activity activity) {
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        if (background != 0) decorChild.setBackgroundResource(background);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) return super.onInterceptTouchEvent(ev);
        try {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle started in onViewReleased, and continueSettling(true)
        // returns true while the view is still moving.
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
