/*
 * Downloads a package file from a URL into the app's download directory, then offers it for
 * installation, reporting progress in a notification. start4 sends the URL in an intent, and
 * onStartCommand sets saveDir, shows the progress notification and starts a worker thread running
 * downloadToFile. The worker posts progress messages to progressHandler, which edits the shared
 * notification and, when the stream ends, launches the installer built by buildInstallIntent; the
 * worker then stops the service. saveDir and notification must be set by onStartCommand before the
 * handler or buildInstallIntent use them, and the static isDownloading flag is raised in onCreate
 * and cleared when the download ends or the service is destroyed.
 */
package com.quataren.xinyong.hnxy.app.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import app.credit.api.ApiClient;
import app.util.AuthorityUtil;
import app.util.FileUtils;
import app.util.StreamUtils;

import com.quataren.xinyong.hnxy.app.main.MainActivity;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.rjsoft.hncredit.xyhn.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {
    public String downloadUrl;
    /**
     * Static, so it is shared across instances; true from onCreate until the worker finishes or
     * onDestroy runs.
     */
    public static boolean isDownloading = false;
    public String channelId = "my_channel_01";
    public String channelName = "my_channel_01";
    public String saveDir;

    public NotificationManager notificationManager;
    public Notification notification;
    /**
     * Separate ids let the finished notice be posted under completeNotificationId and survive the
     * cancel of the in-progress one.
     */
    public int foregroundNotificationId = 753951;
    public int completeNotificationId = 357159;

    public String downloadingText = "正在下载";
    public String completedText = "下载完成，点击安装";

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the service, and messages from the worker thread are handled there. what = 1 carries a
     * percentage in arg1; what = 0 signals the end of the stream.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int progress = msg.arg1;
                    RemoteViews contentView = notification.contentView;
                    // At 100 or more the label switches to the finished text; below that it shows
                    // the percentage, such as "(45%)", and the bar is capped at 100.
                    contentView.setTextViewText(R.id.tv_download_progress, progress >= 100 ? completedText : downloadingText + "(" + progress + "%)");
                    contentView.setProgressBar(R.id.pb_progress, 100, progress > 100 ? 100 : progress, false);

                    if (progress >= 100) {
                        notificationManager.cancel(foregroundNotificationId);

                        // Assigning replaces every flag, including the ongoing flag set by the
                        // builder, so the finished notice can be swiped away and clears itself
                        // when tapped.
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        Intent install = buildInstallIntent();
                        // The tap target becomes the installer only if the file exists; otherwise
                        // the notification keeps opening the main screen.
                        if (install != null) {
                            PendingIntent intent = PendingIntent.getActivity(DownloadService.this, foregroundNotificationId, install, PendingIntent.FLAG_UPDATE_CURRENT);
                            notification.contentIntent = intent;
                        }
                        notificationManager.notify(completeNotificationId, notification);

                    } else {
                        notificationManager.notify(foregroundNotificationId, notification);
                    }
                    break;
                case 0:
                    // End of stream: removes the progress notice and opens the installer directly.
                    notificationManager.cancel(foregroundNotificationId);
                    launchInstaller();
                    break;
            }
        }
    };


    public static void start4(Context context, String downloadUrl) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", downloadUrl);
        context.startService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isDownloading = true;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Clears notices left by an earlier run; on API 26 and above the channel is deleted too,
        // and showProgressNotification recreates it.
        notificationManager.cancel(foregroundNotificationId);
        notificationManager.cancel(completeNotificationId);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.deleteNotificationChannel(channelId);
        }

    }

    @Override
    public void onDestroy() {
        notificationManager.cancel(foregroundNotificationId);
        isDownloading = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no URL, so the service stops instead of downloading.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        saveDir = FileUtils.getDownloadDir(this);
        String downloadUrl = intent.getStringExtra("url");

        this.downloadUrl = downloadUrl;

        File file = new File(saveDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Same fixed name that buildInstallIntent looks up, so the installer finds what the worker
        // writes.
        File apkFile = new File(saveDir, "henanxinyong.apk");
        showProgressNotification();
        new Thread() {
            @Override
            public void run() {
                try {
                    // Any failure is only printed, while the finally block in downloadToFile still
                    // closes resources and stops the service.
                    downloadToFile(DownloadService.this.downloadUrl, apkFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        // Returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId);
    }

    public final void showProgressNotification() {
        long when = System.currentTimeMillis();
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.layout_notification_update_view);
        contentView.setTextViewText(R.id.tv_download_progress, downloadingText);
        Intent intent = new Intent(this, MainActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, foregroundNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // API 26 and above need a channel for the notification, and the channel disables
        // vibration; the older branch sets high priority and a zero vibration pattern instead.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableVibration(false); //不震动
            mChannel.setVibrationPattern(new long[]{0});
            notificationManager.createNotificationChannel(mChannel);

            notification = new NotificationCompat.Builder(this).setChannelId(channelId)
                    .setSmallIcon(R.mipmap.icon_logo)
                    .setTicker("开始下载")
                    .setWhen(when)
                    .setOngoing(true)
                    .setCustomContentView(contentView)
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(this)
                    .setVibrate(new long[]{0})
                    .setSmallIcon(R.mipmap.icon_logo)
                    .setTicker("开始下载")
                    .setWhen(when)
                    .setOngoing(true)
                    .setCustomContentView(contentView)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH) //设置为高优先级
                    .build();
        }
        notificationManager.notify(foregroundNotificationId, notification);
    }

    public final void launchInstaller() {
        Intent install = buildInstallIntent();
        // Does nothing when the file is missing or no activity can open it, which avoids an
        // exception from startActivity.
        if (install == null)
            return;

        if (install.resolveActivity(getPackageManager()) == null) {
            return;
        }

        startActivity(install);
    }

    public final long downloadToFile(String downloadUrl, File file) throws Exception {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        long totalLength = 0;
        int totalLengthP = 0;
        int contentLength = 0;
        HttpURLConnection conn = null;
        try {
            // The URL is passed through ApiClient.mapUrl before the connection is opened.
            URL url = new URL(ApiClient.mapUrl(downloadUrl));
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);//10秒超时
            conn.setReadTimeout(20000);//20秒超时
            contentLength = conn.getContentLength();
            // A non-200 status throws, which skips the end-of-stream message, so no installer is
            // launched.
            int statusCode = conn.getResponseCode();
            if (statusCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("fail!");
            }

            inputStream = conn.getInputStream();
            // Passing false truncates any earlier file with the same name.
            fileOutputStream = new FileOutputStream(file, false);
            byte buf[] = new byte[2048];
            int numread;
            while ((numread = inputStream.read(buf)) > 0) {
                fileOutputStream.write(buf, 0, numread);
                totalLength += numread;
                // Progress is reported in steps of five. The first chunk always reports 5. After
                // that, a chunk reports only when the real percentage is at least five above the
                // last report, and each report adds exactly five. For a 1,000,000-byte file, the
                // first 2,048 bytes report 5, and the next report, 10, comes once at least 100,000
                // bytes are written.
                if (totalLengthP != 0 && (int) (totalLength * 100 / contentLength) - totalLengthP < 5) {
                    //控制范围
                    continue;
                }
                totalLengthP += 5;
                Message msg = progressHandler.obtainMessage();
                msg.what = 1;
                msg.arg1 = totalLengthP;
                progressHandler.sendMessage(msg);
            }
            // Sent only when the stream ends without an exception.
            progressHandler.sendEmptyMessage(0);
            isDownloading = false;
            return totalLength;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            StreamUtils.closeAll(inputStream, fileOutputStream);
            // Runs on success and failure alike, so the connection and streams are closed and the
            // service stops either way.
            isDownloading = false;
            stopSelf();
        }
    }


    public final Intent buildInstallIntent() {
        final File apkFile = new File(saveDir, "henanxinyong.apk");
        if (!apkFile.exists()) {
            return null;
        }

        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(getApplicationContext(), AuthorityUtil.getFileProviderAuthority(BaseApplication.getContext()), apkFile);
        } else {
            apkUri = Uri.fromFile(apkFile
            );
        }
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        return install;
    }

}
