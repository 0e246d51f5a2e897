/*
 * Static factories for the app's dialogs, most of which return an AlertDialog.Builder so the
 * caller can adjust it and then show it. The confirm-dialog overloads pass their defaults down to
 * the seven-argument version, which adds a title or button only when its text is non-empty. The
 * negative button never gets a listener, so it only dismisses. getMapMarkerDialog differs: it
 * creates, wires and shows the dialog itself.
 */
package com.quataren.xinyong.hnxy.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import app.util.ProgressDialogHelper;

import com.quataren.xinyong.hnxy.app.service.mapmarkerdialog.MapMarkerDialog;

/**
 * Dialog builders; the shared progress dialog (showProgress, dismissProgress ...) comes from ProgressDialogHelper.
 */
public class DialogHelper extends ProgressDialogHelper {

    public static AlertDialog.Builder getDialog(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String message) {
        // The positive button has no listener, so pressing it only closes the dialog.
        return getDialog(context).setMessage(message).setPositiveButton("确定", null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onOkListener) {
        // An empty title leaves out the title bar, the dialog can be cancelled, and both button
        // labels are filled in, so both buttons appear.
        return getConfirmDialog(context, "", message, "确定", "取消", true, onOkListener);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                                       String positiveText, String negativeText, boolean cancelable) {
        // A null positive listener means the positive button only closes the dialog.
        return getConfirmDialog(context, title, message, positiveText, negativeText, cancelable, null);
    }

    /**
     * An empty title or button text leaves that part out.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                                       String positiveText, String negativeText, boolean cancelable,
                                                       DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = getDialog(context).setMessage(message).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        // TextUtils.isEmpty treats null and the empty string alike, so either one leaves that part
        // out.
        if (!TextUtils.isEmpty(positiveText)) builder.setPositiveButton(positiveText, positiveListener);
        if (!TextUtils.isEmpty(negativeText)) builder.setNegativeButton(negativeText, null);
        return builder;
    }

    public static AlertDialog.Builder getSelectDialog(Context context, String[] items, String title,
                                                      DialogInterface.OnClickListener itemListener) {
        // The listener receives the tapped index as its which argument, and a tap on a list item
        // also dismisses the dialog.
        AlertDialog.Builder builder = getDialog(context).setItems(items, itemListener);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        return builder;
    }

    public static AlertDialog.Builder getCustomerDialog(Context context, View view, boolean cancelable) {
        return getDialog(context).setView(view).setCancelable(cancelable);
    }

    public static ProgressDialog getProgressDialog(Context context) {
        return getProgressDialog(context, false);
    }

    public static ProgressDialog getProgressDialog(Context context, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        // One flag drives both back-button cancel and outside-touch cancel, so a cancelable
        // progress dialog also closes on a tap outside it.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    public static MapMarkerDialog getMapMarkerDialog(FragmentManager fm, double latitude, double longitude, String data,
                                                     MapMarkerDialog.MarkerListener listener) {
        // The listener is set before show(), and the dialog is shown under the tag map_marker, so
        // findFragmentByTag with that tag can locate it while it is showing.
        MapMarkerDialog dialog = MapMarkerDialog.newInstance(latitude, longitude, data);
        dialog.setListener(listener);
        dialog.show(fm, "map_marker");
        return dialog;
    }
}
