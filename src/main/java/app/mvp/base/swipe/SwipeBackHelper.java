/*
 * Wraps an activity in a swipe-back layout inflated from a layout resource. Callers run
 * initSwipeBack first, which clears the window and decor backgrounds and creates the layout, and
 * then attachToActivity to hand the activity to it. Until init runs, the layout field is null.
 * Whenever the layout reports a state change, the activity is made translucent through
 * TranslucentHelper. findViewById searches only inside the layout, not the activity's own content.
 */
package app.mvp.base.swipe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quataren.xinyong.hnxy.base.swipe.SwipeBackLayout;
import com.rjsoft.hncredit.xyhn.R;

public class SwipeBackHelper {
    public SwipeBackLayout swipeBackLayout;
    public Activity activity;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null until initSwipeBack has created the layout.
     */
    public View findViewById(int viewId) {
        FrameLayout layout = swipeBackLayout;
        if (layout != null) {
            return layout.findViewById(viewId);
        }
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @SuppressLint("InflateParams")
    public void initSwipeBack() {
        // Color 0 is fully transparent, so the window itself draws nothing behind the content.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        activity.getWindow().getDecorView().setBackground(null);

        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.swipeback_layout, null);
        swipeBackLayout.setSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onStateChanged(int i) {
                // Runs on every state change, whatever the value of the reported state.
                TranslucentHelper.convertToTranslucent(activity);
            }

            @Override
            public void onScrolled(int mScrollPercent, float _scrollPercent) {

            }

            @Override
            public void onEdgeTouched() {

            }
        });
    }

    /**
     * Requires initSwipeBack to have run first; otherwise swipeBackLayout is null and this call
     * throws a NullPointerException.
     */
    public void attachToActivity() {
        swipeBackLayout.attach(activity);
    }
}
