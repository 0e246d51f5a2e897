/*
 * Installs itself as the process-wide default uncaught-exception handler, and on a crash prints
 * and appends the stack trace to a log file. It then shows a toast from a background looper thread
 * and restarts the app through BaseApplication. init must run with a Context before any crash; it
 * records the previous default handler so that crashes this class does not handle can be passed
 * on. The single shared instance holds that previous handler and the Context.
 */
package c.d.a.a.crash;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import app.executor.AppExecutors;
import app.util.FileLogger;
import app.util.FileUtils;

import com.quataren.xinyong.hnxy.base.BaseApplication;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler instance = new CrashHandler();

    public Context context;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Leaving here when already installed keeps defaultHandler from becoming this object,
        // which would make a delegated crash call back into itself; the context is still replaced.
        if (handler == this) {
            return;
        }

        defaultHandler = handler;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // handleException returns false only for a null throwable; such a crash goes to the
        // previous handler if there is one, and every other case, including no previous handler,
        // ends in a restart.
        if (!handleException(throwable) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            BaseApplication.getInstance().restartApp();
        }
    }

    public final boolean handleException(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        throwable.printStackTrace();
        saveCrashLog(throwable);
        AppExecutors.runOnBackground(new Runnable() {
            @Override
            public void run() {
                // A toast needs a Looper on its thread, and loop() keeps this background thread
                // alive so the toast can show.
                Looper.prepare();
                Toast.makeText(context, "软件出现异常，正准备重启！！", Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        });

        try {
            // The crashing thread waits half a second before returning, so the restart comes only
            // after this delay.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return true;
    }

    public final synchronized void saveCrashLog(Throwable throwable) {
        StringBuilder logMessage = new StringBuilder();
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);

        throwable.printStackTrace(pw);

        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        String result = writer.toString();

        logMessage.append(" 软件异常退出：")
                .append("\r\n")
                .append(result);

        // Every crash is appended to the same exception.txt in the application's log directory.
        String pathName = FileUtils.getLogDirectory(BaseApplication.getInstance()) + File.separator + "exception.txt";

        FileLogger.appendLog(pathName, logMessage.toString());
    }
}
