/*
 * Kotlin one-argument callback singleton: casts its argument to MaterialDialog, passes it to
 * DownloadFileActivity.onStoragePermissionDenied, and returns null.
 */
package c.d.a.a.download;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.download.DownloadFileActivity;

import kotlin.jvm.functions.Function1;

public final class ConfirmDialogAction implements Function1 {
    public static final ConfirmDialogAction INSTANCE = new ConfirmDialogAction();

    @Override
    public final Object invoke(Object obj) {
        DownloadFileActivity.onStoragePermissionDenied((MaterialDialog) obj);
        return null;
    }
}
