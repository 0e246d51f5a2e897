/*
 * Checks whether the server offers a newer app version than the installed one. The constructor
 * optionally prepares a cancelable progress dialog. checkUpdate then checks the network, shows
 * that dialog, fetches the version entity asynchronously and compares its version string with the
 * local version name using compareVersions. When the server version is newer and either the saved
 * preference or forceShow allows it, the update screen opens. The showDialog flag decides whether
 * progress and result messages appear, and the callbacks dismiss the progress dialog when it
 * exists.
 */
package app.update.check;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import app.credit.api.ApiClient;
import app.preferences.LoginPreferences;
import app.util.CommonUtils;
import app.util.LogUtils;

import com.quataren.xinyong.hnxy.app.update.UpdateActivity;
import com.quataren.xinyong.hnxy.app.update.entity.AppVersionEntity;
import com.quataren.xinyong.hnxy.widget.DialogHelper;

import java.math.BigInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionChecker {
    public Context context;
    /**
     * Created only when showDialog is true; otherwise it stays null, which is why every dismiss is
     * null-checked.
     */
    public ProgressDialog progressDialog;
    public boolean showDialog;

    /**
     * @param context 上下文
     * @param showDialog true:显示提示框,false:不显示提示框
     */
    public VersionChecker(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
        if (showDialog) {
            // The dialog is cancelable by the user, but the response is still processed
            // afterwards.
            progressDialog = DialogHelper.getProgressDialog(context);
            progressDialog.setMessage("正在检查中...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * forceShow opens the update screen even when the saved preference would suppress it.
     */
    public void checkUpdate(final boolean forceShow) {

        if (!CommonUtils.isNetworkAvailable()) {
            // When offline, a message appears only if dialogs are enabled; otherwise the check
            // ends silently.
            if (showDialog) {
                DialogHelper.getMessageDialog(context, "网络未连接").show();
            }
            return;
        }

        if (showDialog) {
            progressDialog.show();
        }
        ApiClient.createCmsService().getAppVersion().enqueue(new Callback<AppVersionEntity>() {

            @Override
            public void onResponse(Call<AppVersionEntity> call, Response<AppVersionEntity> response) {
                // A null body, such as from an unsuccessful HTTP response, skips the comparison
                // and goes to the not-found message block below.
                AppVersionEntity versionEntity = response.body();
                if (versionEntity != null) {
                    String localVersion = CommonUtils.getVersionName();
                    String newVersion = versionEntity.getVersion_number();
                    // The if has no braces, so its body is the whole try/catch. An empty string or
                    // that local placeholder name skips the comparison and falls through to the
                    // not-found message.
                    if (!TextUtils.isEmpty(newVersion) && !TextUtils.isEmpty(localVersion) && !TextUtils.equals("undefined version name", localVersion))
                        try {
                            // Dot-separated parts, compared numerically where both are digits,
                            // decide whether the server version is newer.
                            if (compareVersions(localVersion, newVersion) < 0) {
                                if (LoginPreferences.getInstance().isUpdateShow() || forceShow) {
                                    // The context is cast to Activity; a non-Activity context
                                    // throws ClassCastException, which the catch below logs before
                                    // the not-found block runs.
                                    UpdateActivity.show((Activity) context, versionEntity);
                                }
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            } else {
                                // An equal or older server version leads here and shows the
                                // already-latest message.
                                if (showDialog) {
                                    DialogHelper.getMessageDialog(context, "已经是新版本了").show();
                                }
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                            // Prevents the fallback block from also showing the not-found message
                            // after a successful comparison.
                            return;
                        } catch (Exception e) {
                            LogUtils.logTrace("获取APP版本信息失败：" + e.toString());
                        }
                }
                // Shared fallback for a null body, skipped comparisons and caught exceptions.
                try {
                    if (showDialog) {
                        DialogHelper.getMessageDialog(context, "未查询到新版本").show();
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<AppVersionEntity> call, Throwable t) {
                // A transport failure is reported with the same not-found message as the fallback.
                try {
                    if (showDialog) {
                        DialogHelper.getMessageDialog(context, "未查询到新版本").show();
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Returns the sign of a compared with b. For example, "1.2.10" against "1.2.9" compares 1=1,
     * 2=2 and then 10>9 numerically, giving a positive result, whereas plain string comparison
     * would rank "10" below "9". Missing parts count as "0", so "1.2" equals "1.2.0".
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            // Parts are compared numerically only when both consist of digits, so BigInteger never
            // sees a non-digit string, and long digit runs cannot overflow. "01" and "1" compare
            // as equal.
            if (x.matches("\\d+") && y.matches("\\d+")) {
                c = new BigInteger(x).compareTo(new BigInteger(y));
            } else {
                // When either part has non-digits, comparison is lexicographic; for example, "2a"
                // against "2b" is negative, and digits sort before letters.
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

}
