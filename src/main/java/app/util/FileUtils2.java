/*
 * File and media helpers. The directory getters pick an app-specific external folder when
 * isExternalStorageUsable allows it, otherwise a named subfolder of filesDir, and create it
 * through ensureDir. processSelectedFiles copies each picked content URI into the cache directory
 * through saveUriToFile and copyStreamToFile, compresses images with Luban, and hands the paths to
 * a ResultCallback; compressImages runs only the compress step on plain paths. Both methods show a
 * progress dialog, work on the RxJava io scheduler and report on the main thread. captureMedia and
 * the pick methods only launch intents, so the activity must handle request codes 257, 258, 260
 * and 263 in onActivityResult.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.executor.AppExecutors;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.widget.view.RoundProgressView;
import com.rjsoft.hncredit.xyhn.R;

import top.zibin.luban.Luban;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileUtils2 {

    /**
     * Android7.0 以上
     *
     * @return
     */
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /**
     * Android10 以上
     *
     * @return
     */
    public static boolean isQOrLater() {
        // captureMedia uses this check, and CommonUtils uses it to choose the NetworkCapabilities
        // checks.
        return Build.VERSION.SDK_INT >= 29;
    }


    /**
     * 确保目录存在
     *
     * @param dirPath
     * @return
     */
    public static String ensureDir(String dirPath) {
        // The path is returned as passed whatever mkdirs reports, so a returned path does not
        // prove the directory exists.
        File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * 确保文件存在
     *
     * @param filePath
     * @return
     */
    public static String ensureFile(String filePath) {
        // Parent directories are not created. Without them createNewFile throws an IOException,
        // which is only printed, and the path is still returned.
        try {
            File file = new File(filePath);
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * 压缩图片
     *
     * @param context
     * @param originalImgList
     * @param callback
     */
    public synchronized static void compressImages(Context context, List<String> originalImgList, ResultCallback callback) {
        // Runs the Luban chain for each path on the io scheduler while a progress dialog counts
        // processed entries. The callback receives the collected paths on the main thread.
        AppExecutors executors = null;
        // Both guards run before any dialog is shown, so an early return leaves no UI behind.
        if (callback == null) {
            BaseApplication.showToast("回调不能为空");
            return;
        }
        if (originalImgList == null || originalImgList.size() <= 0) {
            BaseApplication.showToast("原图片路径为空");
            return;
        }
        // Progress counts files, not percent: the maximum is the list size and a unit label
        // replaces the percent sign.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_round_progress_anim, null);
        final RoundProgressView roundProgressView = inflate.findViewById(R.id.round_progressBar);
        TextView tvButton = inflate.findViewById(R.id.tv_button);
        tvButton.setVisibility(View.GONE);
        roundProgressView.setProgress(0);
        roundProgressView.setMax(originalImgList.size());
        roundProgressView.setUnit("个");
        roundProgressView.setShowPercent(false);
        // The dialog is kept so that every outcome path below can dismiss it.
        MaterialDialog dialog = DialogFactory.showCustomViewDialog(context, null, null,
                R.string.tu_pian_ya_suo_zhong, null, inflate, null, null,
                null, null, true, true, false, false);
        try {
            Observable.create(new ObservableOnSubscribe<List<String>>() {
                @Override
                public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                    List<String> compressFiles = new ArrayList<>();
                    for (int i = 0; i < originalImgList.size(); i++) {
                        String originalPath = originalImgList.get(i);
                        try {
                            // Luban's get() works synchronously, which is why this loop runs on
                            // the io scheduler. Only the first returned File is kept for each
                            // input.
                            List<File> arrayList = Luban.with(context).load(originalPath).ignoreBy(200).get();
                            if (arrayList != null && arrayList.size() > 0) {
                                File file = arrayList.get(0);
                                if (file != null) {
                                    compressFiles.add(file.getPath());
                                }
                            }
                        } catch (IOException e) {
                            // A failed image is skipped and the loop moves on, so the result can
                            // be shorter than the input while the progress still advances.
                            e.printStackTrace();
                        }
                        // i + 1 is copied into an effectively final local so the lambda can
                        // capture it; after the second of three images, progress reads 2 of 3.
                        int finalI = i + 1;
                        executors.runOnMainThread(() -> {
                            roundProgressView.setProgress(finalI);
                        });
                    }
                    // Emits once and never calls onComplete, so the subscriber sees either this
                    // list or an error.
                    emitter.onNext(compressFiles);
                }
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<String>>() {
                        @Override
                        public void accept(List<String> compressFiles) throws Exception {
                            // An empty list, meaning every image failed, is reported as a failure.
                            // Both branches dismiss the dialog after calling the callback.
                            if (compressFiles != null && compressFiles.size() > 0) {
                                if (callback != null) {
                                    callback.onSuccess(compressFiles);
                                }
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure("图片压缩路径为空");
                                }
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // Exceptions thrown inside subscribe, other than the caught
                            // IOException, arrive here. Their message can be null.
                            if (callback != null) {
                                callback.onFailure(e.getMessage());
                            }
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e1) {
            // Only errors raised while building and subscribing the chain reach this block, and it
            // runs on the caller's thread.
            callback.onFailure(e1.getMessage());
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 根据输入流，保存文件到指定路径
     *
     * @param fileInputStream
     * @param path
     * @return
     */
    public static boolean copyStreamToFile(FileInputStream fileInputStream, String path) {
        // A null or empty path fails at once; the stream is not read, and this method does not
        // close it.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        boolean result = false;
        OutputStream outS = null;
        try {
            File targetFile = new File(path);
            // ensureFile creates the empty file, but the parent directories must already exist.
            if (!targetFile.exists()) {
                FileUtils2.ensureFile(path);
            }
            // Opening for output truncates any existing file at this path, so a repeated copy
            // replaces the old content.
            outS = new FileOutputStream(path);
            byte[] bytes = new byte[1024 * 4];
            int tempLen = 0;
            // Copies in 4 KiB chunks. read returns -1 at the end of the stream, and the > 0 test
            // stops there.
            while ((tempLen = fileInputStream.read(bytes)) > 0) {
                outS.write(bytes, 0, tempLen);
            }
            outS.flush();
            outS.close();
            fileInputStream.close();
            // result becomes true only after every byte is written and both streams are closed;
            // any exception leaves it false.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams go to StreamUtils.closeAll on every path, so the caller's input stream
            // is spent after this call.
            StreamUtils.closeAll(outS, fileInputStream);
        }
        return result;
    }

    /**
     * 保存文件到 sd
     *
     * @param ctx
     * @param uri
     * @param displayName
     * @return
     */
    public static String saveUriToFile(Context ctx, Uri uri, String displayName) {
        // Declared outside the try so the finally block can close it.
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            String displayNameWithoutExt = "";
            // These defaults apply when the name is null, empty or has no dot: the extension is
            // ".file" and the base is empty, so "README" ends up as "<timestamp>.file".
            String ext = ".file";
            if (!TextUtils.isEmpty(displayName)) {
                // getName strips any directory part, so "a/b/report.pdf" gives the base "report"
                // and the extension ".pdf". Only the last dot splits the name, so "x.tar.gz" gives
                // "x.tar" and ".gz".
                String fileName = new File(displayName).getName();
                int extPos = fileName.lastIndexOf(".");
                if (extPos > -1) {
                    displayNameWithoutExt = fileName.substring(0, extPos);
                    ext = fileName.substring(extPos);
                }
            }
            String cacheDir = FileUtils2.getCacheDir(ctx.getApplicationContext());
            // A null cache directory ends the call with "".
            if (TextUtils.isEmpty(ext) || TextUtils.isEmpty(cacheDir)) {
                return "";
            }
            // A second-resolution timestamp is appended: "report.pdf" becomes
            // "report_<yyyyMMddHHmmss>.pdf". Two copies of the same name within one second share a
            // path, and the later copy overwrites the first.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            if (TextUtils.isEmpty(displayNameWithoutExt)) {
                displayNameWithoutExt = sdf.format(new Date());
            } else {
                displayNameWithoutExt += "_" + sdf.format(new Date());
            }
            String path = cacheDir + File.separator + displayNameWithoutExt + ext;
            parcelFileDescriptor = ctx.getApplicationContext().getContentResolver().
                    openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                FileInputStream is = new FileInputStream(fileDescriptor);
                // copyStreamToFile closes the stream and the finally block closes the descriptor.
                // The path is returned only after a complete copy; otherwise the method returns
                // "".
                if (FileUtils2.copyStreamToFile(is, path)) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeAll(parcelFileDescriptor);
        }
        return "";
    }

    /**
     * 获取音频文件目录
     *
     * @param context
     * @return
     */
    public static String getAudioDir(Context context) {
        // Uses the app's external Music folder, or filesDir/audio when external storage is not
        // usable. Returns null when the chosen base directory is null.
        if (isExternalStorageUsable()) {
            // Get path for the file on external storage.  If external
            // storage is not currently mounted this will fail.
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            if (externalFilesDir == null) {
                return null;
            }
            return ensureDir(externalFilesDir.getAbsolutePath());
        } else {
            // Load another directory, probably local memory
            File filesDir = context.getFilesDir();
            if (filesDir == null) {
                return null;
            }
            File musicDir = new File(filesDir, "audio");
            return ensureDir(musicDir.getAbsolutePath());
        }
    }

    /**
     * 获取缓存目录
     *
     * @param context
     * @return
     */
    public static String getCacheDir(Context context) {
        // Chooses between getExternalCacheDir and filesDir/cache by the same rule as getAudioDir.
        // The fallback lives under filesDir, not Context.getCacheDir().
        if (isExternalStorageUsable()) {
            // Get path for the file on external storage.  If external
            // storage is not currently mounted this will fail.
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir == null) {
                return null;
            }
            return ensureDir(externalCacheDir.getAbsolutePath());
        } else {
            // Load another directory, probably local memory
            File filesDir = context.getFilesDir();
            if (filesDir == null) {
                return null;
            }
            File musicDir = new File(filesDir, "cache");
            return ensureDir(musicDir.getAbsolutePath());
        }
    }

    /**
     * 获取下载目录
     *
     * @param context
     * @return
     */
    public static String getDownloadDir(Context context) {
        // Checks if a volume containing external storage is available
        // to at least read.
        if (isExternalStorageUsable()) {
            // Get path for the file on external storage.  If external
            // storage is not currently mounted this will fail.
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // Null when the external Downloads folder is unavailable. Otherwise the folder is
            // created; the internal fallback is filesDir/download.
            if (externalFilesDir == null) {
                return null;
            }
            return ensureDir(externalFilesDir.getAbsolutePath());
        } else {
            // Load another directory, probably local memory
            File filesDir = context.getFilesDir();
            if (filesDir == null) {
                return null;
            }
            File downloadDir = new File(filesDir, "download");
            return ensureDir(downloadDir.getAbsolutePath());
        }
    }

    /**
     * 获取图片文件目录
     *
     * @param context
     * @return
     */
    public static String getPictureDir(Context context) {
        if (isExternalStorageUsable()) {
            // Get path for the file on external storage.  If external
            // storage is not currently mounted this will fail.
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Pictures folder under the external files directory; the internal fallback is
            // filesDir/image.
            if (externalFilesDir == null) {
                return null;
            }
            return ensureDir(externalFilesDir.getAbsolutePath());
        } else {
            // Load another directory, probably local memory
            File filesDir = context.getFilesDir();
            if (filesDir == null) {
                return null;
            }
            File picDir = new File(filesDir, "image");
            return ensureDir(picDir.getAbsolutePath());
        }
    }

    /**
     * 获取日志目录
     *
     * @param context
     * @return
     */
    public static String getLogDir(Context context) {
        if (isExternalStorageUsable()) {
            // Get path for the file on external storage.  If external
            // storage is not currently mounted this will fail.
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // Shares the external Downloads folder with getDownloadDir and adds a log subfolder;
            // the internal fallback is filesDir/log.
            if (externalFilesDir == null) {
                return null;
            }
            return ensureDir(new File(externalFilesDir, "log").getAbsolutePath());
        } else {
            // Load another directory, probably local memory
            File filesDir = context.getFilesDir();
            if (filesDir == null) {
                return null;
            }
            return ensureDir(new File(filesDir, "log").getAbsolutePath());
        }
    }

    /**
     * 获取视频文件目录
     *
     * @param context
     * @return
     */
    public static String getVideoDir(Context context) {
        // Checks if a volume containing external storage is available
        // to at least read.
        if (isExternalStorageUsable()) {
            // Get path for the file on external storage.  If external
            // storage is not currently mounted this will fail.
            File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            // Movies folder under the external files directory; the internal fallback is
            // filesDir/video.
            if (externalFilesDir == null) {
                return null;
            }
            return ensureDir(externalFilesDir.getAbsolutePath());
        } else {
            // Load another directory, probably local memory
            File filesDir = context.getFilesDir();
            if (filesDir == null) {
                return null;
            }
            File picDir = new File(filesDir, "video");
            return ensureDir(picDir.getAbsolutePath());
        }
    }

    /**
     * 判断外部存储是否可用
     *
     * @return
     */
    public static boolean isExternalStorageUsable() {
        // Only the exact MEDIA_MOUNTED state matches, so a read-only state such as
        // MEDIA_MOUNTED_READ_ONLY fails this first test.
        boolean bMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (bMounted) {
            return true;
        }
        // Non-removable external storage also counts as usable
        return !Environment.isExternalStorageRemovable();
    }

    /**
     * 拍摄照片、视频
     *
     * @param activity
     */
    public static String captureMedia(Activity activity, boolean isImg, String targetDir) {
        Intent mediaCaptureIntent;
        if (isImg) {
            mediaCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            mediaCaptureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        }
        // When no camera app can handle the intent, a toast is shown and "" tells the caller that
        // nothing was started.
        if (mediaCaptureIntent.resolveActivity(activity.getPackageManager()) == null) {
            BaseApplication.showToastRes(R.string.xiang_ji_bu_ke_yong);
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        // Create an image file name
        String timeStamp = sdf.format(new Date());
        String imageFileName;
        if (isImg) {
            // File names carry a timestamp, such as IMAGE_<yyyyMMddHHmmss>.jpg or
            // VIDEO_<yyyyMMddHHmmss>.mp4. targetDir must already exist; getPictureDir and
            // getVideoDir create theirs.
            imageFileName = String.format("IMAGE_%s.jpg", timeStamp);
        } else {
            imageFileName = String.format("VIDEO_%s.mp4", timeStamp);
        }

        File mTempFile = new File(targetDir, imageFileName);
        String absPath = mTempFile.getAbsolutePath();
        Uri mImageUri;//创建一个URI对象
        if (isQOrLater()) {
            mImageUri = FileProvider.getUriForFile(activity,
                    AuthorityUtil.getFileProviderAuthority(BaseApplication.getContext()),
                    mTempFile);
            mediaCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        } else if (isNougatOrLater()) {
            mImageUri = FileProvider.getUriForFile(activity,
                    AuthorityUtil.getFileProviderAuthority(BaseApplication.getContext()),
                    mTempFile);
            mediaCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        } else {
            mImageUri = Uri.fromFile(mTempFile);  //获取文件对应的uri对象
            mediaCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);  //把uri放置到extra中
        }
        if (!isImg) {
            // 录像质量低点
            mediaCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        }
        // Request code 257 is for photos and 258 for videos. The camera writes to EXTRA_OUTPUT, so
        // the result intent may carry no data, and the returned absolute path is how the caller
        // finds the file.
        activity.startActivityForResult(mediaCaptureIntent, isImg ? 257 : 258);
        return absPath;
    }


    /**
     * 选择多个文件
     *
     * @param activity
     * @param allowMultiple 是否多选
     */
    public static void pickFiles(@NonNull Activity activity, boolean allowMultiple) {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        activity.startActivityForResult(intent, 263);
    }

    /**
     * 选择图片
     *
     * @param activity
     * @param allowMultiple 是否多选
     */
    public static void pickImages(@NonNull Activity activity, boolean allowMultiple) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        activity.startActivityForResult(intent, 260);
    }


    /**
     * 解析回调的文件
     *
     * @param context
     * @param selectedFiles
     * @param callback
     */
    public synchronized static void processSelectedFiles(final Context context, List<Uri> selectedFiles, ResultCallback callback) {
        // One-element arrays give the anonymous subscriber mutable slots. They are reset per
        // URI, so a URI whose query returns null or no row gets a null name and type.
        String[] mMimeType = new String[]{null};
        String[] mDisplayName = new String[]{null};
        final AppExecutors executors = null;
        // Filled on the io thread and emitted once, with one path for each non-null URI, in input
        // order.
        List<String> processedFiles = new ArrayList<>();
        // Both guards run before the dialog is inflated, so an early return shows only a toast.
        if (callback == null) {
            BaseApplication.showToast("回调不能为空");
            return;
        }
        if (selectedFiles == null || selectedFiles.size() <= 0) {
            BaseApplication.showToast("未选中文件");
            return;
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_round_progress_anim, null);
        final RoundProgressView roundProgressView = inflate.findViewById(R.id.round_progressBar);
        TextView tvButton = inflate.findViewById(R.id.tv_button);
        tvButton.setVisibility(View.GONE);
        roundProgressView.setProgress(0);
        // The maximum is the number of URIs, including null ones that the loop will skip.
        roundProgressView.setMax(selectedFiles.size());
        roundProgressView.setUnit("个");
        roundProgressView.setShowPercent(false);
        MaterialDialog dialog = DialogFactory.showCustomViewDialog(context, null, null,
                R.string.wen_jian_chu_li_zhong, null, inflate, null, null,
                null, null, true, true, false, false);
        try {
            Observable.create(new ObservableOnSubscribe<List<String>>() {
                @Override
                public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                    // Null URIs are skipped without advancing the progress, so the bar can stop
                    // short of its maximum.
                    for (int i = 0; i < selectedFiles.size(); i++) {
                        Uri selectedUri = selectedFiles.get(i);
                        if (selectedUri != null) {
                            mMimeType[0] = null;
                            mDisplayName[0] = null;
                            // 解析选中文件的 mime-type 和文件名
                            Cursor cursor = context.getApplicationContext().getContentResolver().query(
                                    selectedUri,
                                    new String[]{
                                            OpenableColumns.DISPLAY_NAME,
                                            MediaStore.MediaColumns.MIME_TYPE},
                                    null, null, null);
                            // The query asks only for the display name and the MIME type. With a
                            // null cursor or no rows, both stay null and the copy falls back to a
                            // timestamped .file name.
                            if (cursor != null) {
                                // 只读取第一行
                                if (cursor.moveToFirst()) {
                                    mMimeType[0] = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
                                    mDisplayName[0] = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                }
                                cursor.close();
                            }
                            // 保存到 cacheDir 中
                            String storedPath = FileUtils2.saveUriToFile(context, selectedUri, mDisplayName[0]);
                            // storedPath is "" when the copy failed, and that empty string is
                            // still added below. A null or empty MIME type skips compression and
                            // keeps the copied file.
                            if (!TextUtils.isEmpty(mMimeType[0])) {
                                // Only MIME types starting with "image" go through the Luban chain,
                                // whose first File replaces the cached copy's path. On IOException
                                // the copy's path is kept.
                                if (mMimeType[0].startsWith("image")) {
                                    // 如果是图片，尝试进行压缩
                                    try {
                                        // The compressed output replaces the copied path; the
                                        // copied original is not deleted from the cache directory.
                                        List<File> arrayList = Luban.with(context).load(storedPath).ignoreBy(200).get();
                                        File file = null;
                                        if (arrayList != null && arrayList.size() > 0) {
                                            file = arrayList.get(0);
                                        }
                                        if (file != null) {
                                            storedPath = file.getPath();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                            // Paths are added even when empty, so the callback can receive ""
                            // entries.
                            processedFiles.add(storedPath);
                            // Progress advances only after a URI has been handled; with 4 URIs,
                            // the third sets the bar to 3.
                            int finalI = i + 1;
                            executors.runOnMainThread(() -> {
                                roundProgressView.setProgress(finalI);
                            });
                        }
                    }
                    // Emits once without onComplete, as in compressImages.
                    emitter.onNext(processedFiles);
                }
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<String>>() {
                        @Override
                        public void accept(List<String> result) throws Exception {
                            // The list is empty only when every URI was null.
                            if (result != null && result.size() > 0) {
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure("处理路径为空");
                                }
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (callback != null) {
                                // Any exception thrown in subscribe ends the whole batch, so paths
                                // already processed are not delivered.
                                callback.onFailure(throwable.getMessage());
                            }
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e1) {
            // Catches only errors raised while building and subscribing the chain, and runs on the
            // caller's thread.
            callback.onFailure(e1.getMessage());
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


    /**
     * onSuccess always receives a non-empty list. onFailure receives a message that may be null
     * when it comes from getMessage. Both run on the main thread, except from the catch blocks,
     * which run on the caller's thread.
     */
    public interface ResultCallback {
        /**
         * 成功回调文件路径
         *
         * @param filePaths
         */
        void onSuccess(List<String> filePaths);

        /**
         * 失败回调
         *
         * @param reason
         */
        void onFailure(String reason);
    }
}
