/*
 * Joins a view id and an item id into one colon-separated fragment tag, e.g. (12, 3) gives
 * "android:switcher:12:3".
 */
package app.util;

public class FragmentTagUtil {

    /**
     * ViewPager中fragment的Tag
     * android:switcher:ViewPagerID:ItemID
     */
    public static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
