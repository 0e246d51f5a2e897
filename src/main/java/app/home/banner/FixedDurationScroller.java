/*
 * Scroller that makes every scroll last a fixed time, 1000 ms unless setDuration changes it.
 */
package app.home.banner;

import android.content.Context;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    public int duration = 1000;

    public FixedDurationScroller(Context context) {
        super(context);

    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The duration the caller passes is ignored in favour of the field, so every scroll started
     * here runs for the same time.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
