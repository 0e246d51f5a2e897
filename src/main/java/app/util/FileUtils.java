/*
 * Static helpers built on FileUtils2. They read app identity values from the package manager and
 * system settings, and give path getters that mostly hand back FileUtils2's directories. They also
 * size and delete files recursively, turn a url into a file name, and open or share a file through
 * another app. Opening and sharing run getMimeType, then getUri, then start. start adds the launch
 * flags and turns a missing handler into a toast.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * File, directory and app-info helpers; the directory and media helpers of FileUtils2 are inherited.
 */
public class FileUtils extends FileUtils2 {

    /** {extension, mime type} pairs for naming downloads by their content type. */
    public static final String[][] mimeTypes = {
            {"pdf", "application/pdf"}, {"doc", "application/msword"},
            {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {"xls", "application/vnd.ms-excel"},
            {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {"ppt", "application/vnd.ms-powerpoint"}, {"txt", "text/plain"}, {"html", "text/html"},
            {"zip", "application/zip"}, {"rar", "application/x-rar-compressed"},
            {"apk", "application/vnd.android.package-archive"}, {"jpg", "image/jpeg"},
            {"png", "image/png"}, {"gif", "image/gif"}, {"mp3", "audio/mpeg"}, {"mp4", "video/mp4"},
    };

    /**
     * Null when the package manager cannot find this app; the two getters below turn that into an
     * empty name or 0.
     */
    public static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * ANDROID_ID from the system settings, or an empty string when none is returned.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The CHANNEL meta-data of the application, "" when none is set. */
    public static String getChannel(Context context) {
        try {
            // GET_META_DATA is needed for metaData to be filled. The value is read as an Object
            // and turned into text, so a number declared in the manifest also works.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The same fixed name on every call, so a new face image overwrites the last one.
     */
    public static String getFaceImagePath(Context context) {
        return getPictureDir(context) + File.separator + "face.png";
    }

    /**
     * getCameraFilePath and getImageCachePath both return the picture directory itself. The two
     * download getters return the same directory, so each pair are alternative names.
     */
    public static String getCameraFilePath(Context context) {
        return getPictureDir(context);
    }

    public static String getDownloadDirectory(Context context) {
        return getDownloadDir(context);
    }

    public static String getDownloadPath(Context context) {
        return getDownloadDir(context);
    }

    public static String getLogDirectory(Context context) {
        return getLogDir(context);
    }

    public static String getDataCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    public static String getTempCachePath(Context context) {
        // Only builds the path; the directory is not created here.
        return new File(context.getFilesDir(), "cache").getAbsolutePath();
    }

    public static String getExternalCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is not available; that case is
        // given here as an empty string.
        return dir == null ? "" : dir.getAbsolutePath();
    }

    public static String getImageCachePath(Context context) {
        return getPictureDir(context);
    }

    /** Size of a file, or of all files under a directory. */
    public static long getFileSize(File file) {
        // A null or missing file counts as 0. A directory adds up every file below it, and an
        // unreadable one, whose listFiles is null, adds nothing.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += getFileSize(child);
        }
        return size;
    }

    /** Deletes the file, or the directory with everything under it. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) return;
        // A directory must be emptied first, since File.delete fails on a non-empty one. Delete
        // failures are not reported.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        file.delete();
    }

    public static String formatFileSize(Context context, long size) {
        // Android's Formatter picks the unit and the localised number format.
        return Formatter.formatFileSize(context, size);
    }

    public static String formatSize(Context context, long size) {
        return formatFileSize(context, size);
    }

    /** Last path segment of the url, without query; "" when there is none. */
    public static String getFileNameFromUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        // getLastPathSegment leaves out the query and the fragment.
        String path = Uri.parse(url).getLastPathSegment();
        return path == null ? "" : path;
    }

    /** Extension of the url's file name, without the dot; "" when there is none. */
    public static String getFileExtension(String url) {
        String name = getFileNameFromUrl(url);
        int dot = name.lastIndexOf('.');
        // Example: report.final.pdf gives pdf, and a name without a dot gives an empty string.
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** A path in dir named after the url's file, with a time stamp when it has none. */
    public static String generateFileName(String url, String dir) {
        String name = getFileNameFromUrl(url);
        int dot = name.lastIndexOf('.');
        // Only the last extension is cut: report.final.pdf gives report.final. A name of .pdf
        // leaves an empty name, which becomes download_ plus the current millis.
        if (dot >= 0) name = name.substring(0, dot);
        if (TextUtils.isEmpty(name)) name = "download_" + System.currentTimeMillis();
        return dir + File.separator + name;
    }

    public static String getMimeType(File file) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase();
        for (String[] type : mimeTypes) {
            if (type[0].equals(ext)) return type[1];
        }
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime == null ? "*/*" : mime;
    }

    public static Uri getUri(Context context, File file) {
        return isNougatOrLater() ? FileProvider.getUriForFile(context, AuthorityUtil.getFileProviderAuthority(context), file) : Uri.fromFile(file);
    }

    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUri(context, file), getMimeType(file));
        start(context, intent);
    }

    public static void shareFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(file));
        intent.putExtra(Intent.EXTRA_STREAM, getUri(context, file));
        // The chooser wraps the send intent and goes through start, just as openFile does.
        start(context, Intent.createChooser(intent, "分享"));
    }

    public static void start(Context context, Intent intent) {
        // NEW_TASK allows starting from a non-activity context. The read grant lets the receiving
        // app open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the type, a toast is shown and no exception escapes.
            com.quataren.xinyong.hnxy.base.BaseApplication.showToast("没有可以打开此文件的应用");
        }
    }
}
