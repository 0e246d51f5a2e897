/*
 * Drives a banner ViewPager that moves one page every three seconds, bouncing between the first
 * and last page instead of wrapping around. Only message 100 is handled, and each time it is
 * handled the next one is posted, so one first message sent from outside keeps the loop running.
 * The pager and adapter are held through soft references, so a cleared reference just skips that
 * tick.
 */
package app.home.banner;

import android.os.Handler;
import android.os.Message;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.SoftReference;

public class AutoScrollHandler extends Handler {
    /**
     * Direction flag kept between ticks; it is set at either end of the pages and left as is in
     * between.
     */
    public boolean reversed = false;

    public AutoScrollHandler(SoftReference<ViewPager> viewPagerRef, SoftReference<PagerAdapter> adapterRef) {
        this.viewPagerRef = viewPagerRef;
        this.adapterRef = adapterRef;
    }

    public static AutoScrollHandler create(SoftReference<ViewPager> viewPagerRef, SoftReference<PagerAdapter> adapterRef) {
        return new AutoScrollHandler(viewPagerRef, adapterRef);
    }

    public SoftReference<ViewPager> viewPagerRef;
    public SoftReference<PagerAdapter> adapterRef;


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {
            if (viewPagerRef != null && viewPagerRef.get() != null && adapterRef != null && adapterRef.get() != null) {
                int count = adapterRef.get().getCount();
                if (count > 1) {
                    int currIdx = viewPagerRef.get().getCurrentItem();
                    int nextIdx = 0;
                    // Bounce back and forth between the first and last page
                    if (currIdx == count - 1) {
                        reversed = true;
                    } else if (currIdx == 0) {
                        reversed = false;
                    }
                    // Example with 3 pages: from 2 it turns back to 1, then 0, then flips forward
                    // to 1. A negative index can't arise, because reversed is cleared at index 0
                    // before this check.
                    if (reversed) {
                        nextIdx = (currIdx - 1) % count;
                    } else {
                        nextIdx = (currIdx + 1) % count;
                    }
                    viewPagerRef.get().setCurrentItem(nextIdx, true);
                }
            }
            // Re-posted even when a reference is gone or there is only one page, so the loop runs
            // until message 100 is removed from this handler.
            sendEmptyMessageDelayed(100, 3000);
        }
    }
}
