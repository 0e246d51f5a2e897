/*
 * Static helpers used across the app: screen metrics and status-bar height, cookie extraction from
 * OkHttp response headers, connectivity checks, regex validation and masking of user input, and a
 * few intent and keyboard shortcuts. Display metrics, the version name and the network state read
 * the application context from BaseApplication, so those calls need the application to be
 * initialised first. getStatusBarHeight caches its answer in a static field, and
 * adjustViewForStatusBar reuses it.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quataren.xinyong.hnxy.base.BaseApplication;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

public class CommonUtils {
    public static Pattern emailPattern = Pattern
            .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    /**
     * Digits only; because the quantifier is *, the empty string also matches.
     */
    public static final Pattern integerPattern = Pattern.compile("[0-9]*");

    /**
     * An optional leading minus, one or more digits, and an optional fraction with at least one
     * digit; isNumeric applies it to the BigDecimal form of its input.
     */
    public static final Pattern decimalPattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
    /**
     * Cached status-bar height in pixels; 0 means it has not been resolved yet, and
     * getStatusBarHeight fills it.
     */
    public static int statusBarHeight;

    /**
     * Dp转像素
     *
     * @param dp
     * @return
     */
    public static float dpToPx(float dp) {
        // Uses the application's metrics, not an activity's; a density of 3.0 turns 25dp into
        // 75px.
        DisplayMetrics displayMetrics = getDisplayMetrics2();
        return dp * displayMetrics.density;
    }

    /**
     * Returns the name=value pair of the CASTGC cookie when one can be found. It first takes the
     * Set-Cookie value from headers.get and cuts it at its first ';'. If that pair is not CASTGC,
     * it searches the whole header dump.
     */
    public static String getCasCookie(Headers headers) {
        String headerStr = headers.toString();
        LogUtils.logMessage("Headers: " + headerStr);
        String cookie = headers.get("Set-Cookie");
        if (!TextUtils.isEmpty(cookie)) {
            // Drops cookie attributes, so "CASTGC=abc; Path=/" becomes "CASTGC=abc".
            int pos = cookie.indexOf(";");
            if (pos >= 0) {
                cookie = cookie.substring(0, pos);
            }
        } else {
            cookie = "";
        }
        // 只保留 CASTGC=xxxx
        if (TextUtils.isEmpty(cookie) || !cookie.contains("CASTGC=")) {
            // 尝试在整个 header 中寻找
            int pos = headerStr.indexOf("CASTGC=");
            // headers.toString() lists every header line, so a CASTGC cookie in a second
            // Set-Cookie line is still found. With "JSESSIONID=a; Path=/" followed by "CASTGC=b;
            // Path=/", the result is "CASTGC=b".
            if (pos >= 0) {
                String rest = headerStr.substring(pos);
                pos = rest.indexOf(";");
                // If no ';' follows the match, cookie keeps its earlier value, either "" or a
                // different cookie pair, and that is returned.
                if (pos >= 0) {
                    cookie = rest.substring(0, pos);
                }
            }
        }
        return cookie;
    }

    public static DisplayMetrics getDisplayMetrics2() {
        // Needs BaseApplication.getContext() to be set; dpToPx depends on this call.
        DisplayMetrics displayMetrics = BaseApplication.getContext().getResources().getDisplayMetrics();
        return displayMetrics;
    }

    /**
     * Same steps as getCasCookie with JSESSIONID as the cookie name; "JSESSIONID=xyz; Path=/;
     * HttpOnly" returns "JSESSIONID=xyz".
     */
    public static String getSessionCookie(Headers headers) {
        String headerStr = headers.toString();
        LogUtils.logMessage("Headers: " + headerStr);
        String cookie = headers.get("Set-Cookie");
        if (!TextUtils.isEmpty(cookie)) {
            int pos = cookie.indexOf(";");
            if (pos >= 0) {
                cookie = cookie.substring(0, pos);
            }
        } else {
            cookie = "";
        }
        // 只保留 JSESSIONID=xxxx
        if (TextUtils.isEmpty(cookie) || !cookie.contains("JSESSIONID=")) {
            // 尝试在整个 header 中寻找
            int pos = headerStr.indexOf("JSESSIONID=");
            // The fallback search covers every Set-Cookie line in the dump and cuts at the next
            // ';', as in getCasCookie.
            if (pos >= 0) {
                String rest = headerStr.substring(pos);
                pos = rest.indexOf(";");
                if (pos >= 0) {
                    cookie = rest.substring(0, pos);
                }
            }
        }
        return cookie;
    }

    public static synchronized int getStatusBarHeight(Context context) {
        // The method is synchronized, so first calls from several threads compute the static cache
        // one at a time. A positive cached value is returned at once.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        Resources r = context.getResources();
        // Looks up the platform's own "status_bar_height" dimension by name; an id of 0 means the
        // platform has no such resource.
        int resId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resId > 0) {
            // getDimensionPixelSize rounds to whole pixels. A result of 0 is stored, but the > 0
            // guard at the top makes the next call compute it again.
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } else {
            try {
                // Fallback path: reflection reads the same id as a public int field of the
                // platform's internal dimension class, and the id is then resolved against this
                // context's resources.
                c = Class.forName("com.android.internal.R$dimen");
                obj = c.newInstance();
                field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = r.getDimensionPixelSize(x);
            } catch (Exception e) {
                // On any reflection failure a 25dp estimate is returned and not cached, so later
                // calls retry the lookup.
                e.printStackTrace();
                // 默认状态栏高度
                return (int) dpToPx(25);
            }
        }
        return statusBarHeight;
    }

    /**
     * 获取包版本号
     *
     * @return 版本名
     */
    public static String getVersionName() {
        // Reads the version name of this app's own package; "undefined version name" is returned
        // only when the package manager cannot find it.
        PackageManager manager = BaseApplication.getContext().getPackageManager();
        String version = "";
        try {
            PackageInfo pInfo = manager.getPackageInfo(BaseApplication.getContext().getPackageName(), 0);
            version = pInfo.versionName;
            return version;
        } catch (PackageManager.NameNotFoundException e) {
            return "undefined version name";
        }
    }

    /**
     * 判断网络是否连接
     *
     * @return
     */
    public static boolean isNetworkAvailable() {
        // Stays false unless one of the branches below confirms a usable network.
        boolean result = false;
        Context mContext = BaseApplication.getContext();
        ConnectivityManager connectivity =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        // On API 29 and above, the active network must offer internet and be validated by the
        // system, so Wi-Fi without working internet counts as unavailable. Older versions use
        // NetworkInfo instead.
        if (FileUtils2.isQOrLater()) {
            NetworkCapabilities nc = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
            if (nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                result = true;
            }
        } else {
            // getActiveNetworkInfo is null when no network is active, which gives false.
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable() && info.isConnected()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 身份证号码
     *
     * @param idCard
     * @return
     */
    public static String maskIdCard(String idCard) {
        // Null and empty input both give ""; any length other than 15 or 18 comes back unchanged.
        if (TextUtils.isEmpty(idCard)) {
            return "";
        }
        if (idCard.length() == 15) {
            // The groups cover 4 + 8 + 3 = 15 characters, so "123456789012345" becomes
            // "1234*****345". If the middle holds a non-digit, the regex does not match and the
            // input comes back unchanged.
            return idCard.replaceAll("(\\d{4})\\d{8}(\\w{3})", "$1*****$2");
        }
        if (idCard.length() == 18) {
            // The groups cover 4 + 11 + 3 = 18 characters. The last group uses \w so a trailing X
            // survives: "12345678901234567X" becomes "1234*****67X".
            return idCard.replaceAll("(\\d{4})\\d{11}(\\w{3})", "$1*****$2");
        }
        return idCard;
    }

    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // The groups cover 3 + 5 + 3 = 11 characters, so "12345678901" becomes "123*****901".
        if (phone.length() == 11) {
            return phone.replaceAll("(\\d{3})\\d{5}(\\w{3})", "$1*****$2");
        }
        return phone;
    }

    /**
     * 检查输入框是否是数字
     *
     * @param source
     * @return
     */
    public static boolean isNumeric(String source) {
        String bigStr;
        try {
            // new BigDecimal throws on null, empty or non-numeric text, which lands in the catch.
            // It accepts forms like "+5" or "1.50", whose toString gives "5" and "1.50".
            bigStr = new BigDecimal(source).toString();
        } catch (Exception e) {
            return false;// 异常
        }
        // Exponent forms parse, but toString keeps an exponent: "1E3" gives "1E+3", which fails
        // decimalPattern, so the method returns false.
        Matcher decimalMatcher = decimalPattern.matcher(bigStr);
        if (decimalMatcher.matches())
            return true;
        return false;
    }

    /**
     * 验证电话号码
     *
     * @param phoneNumber
     * @return
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        Pattern pattern;
        // Eleven digits: a 1, then a second digit from 3 to 9, then any third digit except that
        // the 15 prefix rejects 154, then 8 more digits. The pattern is compiled again on every
        // call.
        pattern = Pattern.compile("^((13[0-9])|(16[0-9])|(14[0-9])|(19[0-9])|(15[0-35-9])|(17[0-9])|(18[0-9]))\\d{8}$");
        return pattern.matcher(phoneNumber).matches();
    }

    /**
     * 检查邮箱格式
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        // Null or empty input is rejected before matching, because matcher cannot take null.
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return emailPattern.matcher(email).matches();
    }

    /**
     * 检测密码是否符合规则
     *
     * @param str
     * @return
     */
    public static boolean isStrongPassword(String str) {
        // Needs 6 to 18 characters with at least one lowercase letter, one uppercase letter, one
        // digit and one of @#$!%*?&. Other characters may fill the rest, so "Abc1@x" passes and
        // "abc1@x" fails.
        Pattern pattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@#$!%*?&]).{6,18}$");
        return pattern.matcher(str).matches();
    }

    /**
     * api 19+
     *
     * @return
     */
    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= 19;
    }

    /**
     * 关闭输入键盘
     */
    public static void hideKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        // Focus is cleared first so the field does not keep the cursor. The window token ties the
        // hide request to the window that holds the field.
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 判断是否是 Wi-Fi 连接
     *
     * @return
     */
    public static boolean isWifiConnected() {
        Context mContext = BaseApplication.getContext();
        ConnectivityManager connectivity =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        boolean result = false;
        // On API 29 and above only the Wi-Fi transport is checked, so an unvalidated Wi-Fi still
        // counts, unlike in isNetworkAvailable.
        if (FileUtils2.isQOrLater()) {
            NetworkCapabilities nc = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
            if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                result = true;
            }
        } else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info == null) {
                return false;
            }
            if (info.isAvailable() && info.isConnected()) {
                //获取当前网络连接的类型信息
                int networkType = info.getType();
                // TYPE_MOBILE and every other type leave result false.
                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    result = true;
                } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                    result = false;
                }
            }
        }
        return result;
    }

    //验证身份证
    public static boolean isIdCard(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // Whole-string matches only: 15 digits, 18 digits, or 17 digits ending in x or X. No
        // checksum or date check is made.
        if (id.matches("[0-9]{17}x") || id.matches("[0-9]{17}X") || id.matches("[0-9]{15}") || id.matches("[0-9]{18}")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 分享短信
     *
     * @param context
     * @param phoneNumber
     * @param smsBody
     */
    public static void sendSms(Context context, String phoneNumber, String smsBody) {
        // ACTION_SENDTO with an smsto: URI targets messaging apps and pre-fills the recipient; the
        // "sms_body" extra pre-fills the text.
        Uri smsUri = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
        intent.putExtra("sms_body", smsBody);
        context.startActivity(intent);
    }

    /**
     * 状态栏高于 25dp 时，把 view 的高度设为状态栏高度加 10
     *
     * @param context
     * @param view
     */
    public static void adjustViewForStatusBar(Context context, View view) {
        // Uses the cached height from getStatusBarHeight; the view changes only when the bar is
        // taller than 25dp as converted by DensityUtil.
        int statusHeight = CommonUtils.getStatusBarHeight(context);
        if (statusHeight > DensityUtil.dpToPx(context, 25)) {
            // The cast requires the view's parent to be a LinearLayout. The + 10 is in raw pixels:
            // a 96px bar at density 3.0 (limit 75px) gives a height of 106px.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view.getLayoutParams();
            params1.height = statusHeight + 10;
            view.setLayoutParams(params1);
        }
    }

}
