/*
 * Returns the current process's name by matching its pid against the running app processes
 * reported by ActivityManager; a null context or no match yields an empty string.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtil {
  public static String getCurrentProcessName(Context context) {
    if (context == null) return "";
    int pid = android.os.Process.myPid();
    ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
      if (appProcess.pid == pid) {
        return appProcess.processName;
      }
    }
    return "";
  }
}
