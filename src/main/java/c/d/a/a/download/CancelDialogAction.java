/*
 * Kotlin one-argument callback singleton: casts its argument to MaterialDialog, passes it to
 * DownloadFileActivity.onClearCacheConfirmed, and returns null.
 */
package c.d.a.a.download;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.download.DownloadFileActivity;

import kotlin.jvm.functions.Function1;

public final class CancelDialogAction implements Function1 {
    public static final CancelDialogAction INSTANCE = new CancelDialogAction();

    @Override
    public final Object invoke(Object obj) {
        DownloadFileActivity.onClearCacheConfirmed((MaterialDialog) obj);
        return null;
    }
}
