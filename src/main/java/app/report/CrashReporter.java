/*
 * init keeps the application context and writes the first line. Each report appends a time-stamped
 * identity line to report.txt under the log directory. Until init has run, report does nothing.
 */
package app.report;

import android.content.Context;

import app.util.FileLogger;
import app.util.FileUtils;

import java.io.File;

/**
 * Appends a line with the app's identity to report.txt in the log directory (once at init, then per report).
 */
public class CrashReporter {

    public static Context context;

    public static void init(Context ctx, String versionName, int versionCode, String deviceId, String channel) {
        // The application context outlives any activity that is passed in.
        context = ctx.getApplicationContext();
        report(versionName, versionCode, deviceId, channel);
    }

    public static void report(String versionName, int versionCode, String deviceId, String channel) {
        if (context == null) return;
        FileLogger.appendLog(FileUtils.getLogDir(context) + File.separator + "report.txt",
                System.currentTimeMillis() + " " + info(versionName, versionCode, deviceId, channel));
    }

    public static String info(String versionName, int versionCode, String deviceId, String channel) {
        // Example: 1.2, 12, abc and web give version=1.2(12) device=abc channel=web.
        return "version=" + versionName + "(" + versionCode + ") device=" + deviceId + " channel=" + channel;
    }
}
