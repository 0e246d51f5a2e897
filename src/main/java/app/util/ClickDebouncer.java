/*
 * Reports whether a click comes within 500 ms of the last accepted click, using uptimeMillis so
 * that wall-clock changes have no effect.
 */
package app.util;

import android.os.SystemClock;

import java.util.HashMap;

public class ClickDebouncer {

    public static HashMap<String,Boolean> clickFlags = new HashMap<String,Boolean>();
    public static long lastClickTime = 0;

    public static boolean isFastClick(){
        long currentTime = SystemClock.uptimeMillis();
        if (currentTime - lastClickTime < 500){
            return true;
        }else {
            // Only accepted clicks move the window. Clicks at 0, 300 and 600 ms give false, true
            // and false, since 600 − 0 ≥ 500.
            lastClickTime = currentTime;
            return false;
        }
    }
}
