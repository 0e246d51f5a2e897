/*
 * Derives a FileProvider authority by appending ".provider" to the app's package name, or returns
 * an empty string when the package name is empty.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

public class AuthorityUtil {

    public static String getFileProviderAuthority(Context context) {
        String packageName = context.getPackageName();
        return TextUtils.isEmpty(packageName) ? "" : packageName + ".provider";
    }
}
