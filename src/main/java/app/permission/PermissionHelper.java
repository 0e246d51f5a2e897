/*
 * Checks and requests Android runtime permissions for a host given as a weak reference to either
 * an Activity or a Fragment, and opens the app's system settings page. Each method taking both
 * references tries the Activity first, falls back to the Fragment, and does nothing when both are
 * null or cleared. hasMissingPermissions and requestPermissions2 build the same list of ungranted
 * permissions, adding background location before the first missing location permission when
 * FileUtils2.isQOrLater() is true. requestPermissions2 then asks for that list, optionally after a
 * confirmation dialog.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.util.DialogFactory;
import app.util.FileUtils2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.rjsoft.hncredit.xyhn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 权限帮助类：检测运行权限
 *
 */
public class PermissionHelper {

    /**
     * Opens the system details page for this app's own package, where the user can grant
     * permissions denied earlier.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Opens the same settings page as openAppSettings, but for a result, so the host's
     * onActivityResult receives requestCode when the user comes back. The package name is taken
     * from whichever host is used.
     */
    public static void openAppSettingsForResult(WeakReference<Activity> activity, WeakReference<Fragment> fragment, int requestCode) {
        Intent intent;
        if (activity != null && activity.get() != null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.get().getPackageName(), null));
            activity.get().startActivityForResult(intent, requestCode);
        } else if (fragment != null && fragment.get() != null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", fragment.get().requireContext().getPackageName(), null));
            fragment.get().startActivityForResult(intent, requestCode);
        }
    }


    /**
     * 判断是否缺少了某些权限
     *
     * @param activity    Activity for checking permissions on API 23 or above. 检查权限所需的Activity
     * @param permissions Permission names in {@link Manifest.permission} 权限名： {@link Manifest.permission}
     * @return Whether this app lacks permissions. 缺少了权限
     */
    public static boolean hasMissingPermissions(WeakReference<Activity> activity, WeakReference<Fragment> fragment,
                                                String[] permissions) {
        // Runtime permissions exist only from API 23 (M), since earlier versions grant them at
        // install time, so below it nothing is reported missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            ArrayList<String> missingPermissions = new ArrayList<>();

            // The Activity is used while it is still alive, and the Fragment branch runs only if
            // the Activity reference is null or cleared. If both are empty, control falls through
            // to return false even on API 23 and above.
            if (activity != null && activity.get() != null) {
                for (String permission : permissions) {
                    // Need to check permission on each
                    if (activity.get().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        // 定位权限缺失时同时加入后台定位权限
                        if (FileUtils2.isQOrLater()) {
                            // Worked case: {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,
                            // WRITE_EXTERNAL_STORAGE, CAMERA}, none granted, with isQOrLater true,
                            // gives [ACCESS_BACKGROUND_LOCATION, ACCESS_FINE_LOCATION,
                            // ACCESS_COARSE_LOCATION, WRITE_EXTERNAL_STORAGE, CAMERA]. The
                            // contains check stops background location from being added twice when
                            // both location permissions are missing.
                            if ((Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) ||
                                    Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) &&
                                    !missingPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                                missingPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                            }
                        }
                        missingPermissions.add(permission);
                    }
                }
                // Only whether the list is empty matters here; the list itself is discarded.
                return (missingPermissions.size() > 0);
            } else if (fragment != null && fragment.get() != null) {
                // Runs the same scan as the Activity branch through the Fragment's context.
                // requireContext throws if the Fragment is not attached.
                for (String permission : permissions) {
                    // Need to check permission on each
                    if (fragment.get().requireContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        // 定位权限缺失时同时加入后台定位权限
                        if (FileUtils2.isQOrLater()) {
                            if ((Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) ||
                                    Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) &&
                                    !missingPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                                missingPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                            }
                        }
                        missingPermissions.add(permission);
                    }
                }
                return (missingPermissions.size() > 0);
            }
        }
        return false;
    }


    /**
     * 请求缺少的权限；需要时先弹出说明对话框
     *
     * @return 是否缺少了权限
     */
    public static boolean requestPermissions2(final WeakReference<Activity> activity, final WeakReference<Fragment> fragment,
                                              String[] permissions, final int requestCode,
                                              String rationale, boolean cancel) {
        // Returns true once a request or a rationale dialog has been started, not when permissions
        // are granted. The grant outcome arrives later through the host's
        // onRequestPermissionsResult with requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            final ArrayList<String> missingPermissions = new ArrayList<>();

            // Builds the missing list exactly as hasMissingPermissions does. If both references
            // are empty, the list stays empty and false is returned.
            if (activity != null && activity.get() != null) {
                for (String permission : permissions) {
                    // Need to check permission on each
                    if (activity.get().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        // 定位权限缺失时同时加入后台定位权限
                        if (FileUtils2.isQOrLater()) {
                            if ((Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) ||
                                    Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) &&
                                    !missingPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                                missingPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                            }
                        }
                        missingPermissions.add(permission);
                    }
                }
            } else if (fragment != null && fragment.get() != null) {
                for (String permission : permissions) {
                    // Need to check permission on each
                    if (fragment.get().requireContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        // 定位权限缺失时同时加入后台定位权限
                        if (FileUtils2.isQOrLater()) {
                            if ((Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) ||
                                    Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) &&
                                    !missingPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                                missingPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                            }
                        }
                        missingPermissions.add(permission);
                    }
                }
            }

            if (missingPermissions.size() > 0) {
                // The explanation dialog is shown only when cancel is true and rationale is
                // non-empty. Otherwise the missing permissions are requested straight away.
                if (cancel && !TextUtils.isEmpty(rationale)) {
                    // Picks the dialog's context in the same Activity-first order as the scan.
                    Context con = null;
                    if (activity != null && activity.get() != null) {
                        con = activity.get();
                    } else if (fragment != null && fragment.get() != null) {
                        con = fragment.get().requireContext();
                    }
                    // Title and button labels are read from string resources through
                    // BaseApplication's context rather than the host's.
                    DialogFactory.showMessageDialog(con, BaseApplication.getContext().getString(R.string.ti_shi), rationale, null,
                            BaseApplication.getContext().getString(R.string.qing_qiu), BaseApplication.getContext().getString(R.string.qu_xiao), new Function1<MaterialDialog, Unit>() {
                                @Override
                                public Unit invoke(MaterialDialog materialDialog) {
                                    // The references are checked again when the user confirms,
                                    // because the host may be gone by then. If both are empty,
                                    // nothing is requested.
                                    if (activity != null && activity.get() != null) {
                                        activity.get().requestPermissions(missingPermissions.toArray(new String[0]), requestCode);
                                    } else if (fragment != null && fragment.get() != null) {
                                        fragment.get().requestPermissions(missingPermissions.toArray(new String[0]), requestCode);
                                    }
                                    return null;
                                }
                            }, new Function1<MaterialDialog, Unit>() {
                                @Override
                                public Unit invoke(MaterialDialog materialDialog) {
                                    // Declining asks for nothing, and the caller has already
                                    // received true.
                                    return null;
                                }
                            }, true, false);
                } else {
                    // The Activity's request reports to the Activity's callback, and the
                    // Fragment's request reports to the Fragment's callback, so requestCode must
                    // be handled in the host that was used.
                    if (activity != null && activity.get() != null) {
                        activity.get().requestPermissions(missingPermissions.toArray(new String[0]), requestCode);
                    } else if (fragment != null && fragment.get() != null) {
                        fragment.get().requestPermissions(missingPermissions.toArray(new String[0]), requestCode);
                    }
                }
                return true;
            }
        }
        return false;
    }


}
