/*
 * Static logging entry points gated by the shared debug flag. Each method only tests the flag and
 * whether its tag or message is empty; none writes output or returns a value.
 */
package app.util;

import android.text.TextUtils;

public class LogUtils {
    /**
     * Public, and set by callers; while it is false, every method returns after its first test.
     */
    public static boolean debug;

    public static void logInfo(String tag, String message) {
        if (debug && !TextUtils.isEmpty(tag)) {
            TextUtils.isEmpty(message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (debug && !TextUtils.isEmpty(tag)) {
            TextUtils.isEmpty(message);
        }
    }

    public static void logMessage(String message) {
        if (debug && !TextUtils.isEmpty(message)) {
            String text = "" + message;
        }
    }

    public static void logTrace(String message) {
        if (debug) {
            TextUtils.isEmpty(message);
        }
    }
}
