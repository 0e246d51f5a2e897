/*
 * Keeps one progress dialog reachable through the static progressDialog field, which every method
 * reads or clears. Each show call first dismisses the dialog that is still showing, then builds a
 * fresh AlertDialog around an inflated data-binding layout that carries the message, so the latest
 * call wins. Failures while dismissing or checking are printed, and the reference is dropped
 * instead of the error being thrown.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.databinding.DialogDefaultProgressBinding;
import com.rjsoft.hncredit.xyhn.R;

public class ProgressDialogHelper {
  public static AlertDialog progressDialog;

  public static void showProgress(Context ctx, String message, boolean cancelable) {
    // A null or empty message falls back to the loading string, read through the application
    // context rather than ctx.
    if (TextUtils.isEmpty(message)) message = BaseApplication.getContext().getResources().getString(R.string.loading);

    try {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
        progressDialog = null;
      }
    } catch (Exception e) {
      // Any failure while dismissing is logged, and the stale reference is dropped before a new
      // dialog is built.
      progressDialog = null;
      e.printStackTrace();
    }
    progressDialog = new AlertDialog.Builder(ctx, R.style.CustomProgressDialog).create();
    DialogDefaultProgressBinding progressBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.dialog_default_progress, null, false);
    // Zero spacing on all four sides lets the layout fill the dialog frame.
    progressDialog.setView(progressBinding.getRoot(), 0, 0, 0, 0);
    // cancelable drives both back-press and tap-outside dismissal.
    progressDialog.setCanceledOnTouchOutside(cancelable);
    progressDialog.setCancelable(cancelable);
    progressBinding.setMessage(message);
    progressDialog.show();
  }

  public static void showProgressWithDim(Context ctx, String message, boolean cancelable, boolean dim) {
    if (TextUtils.isEmpty(message)) message = BaseApplication.getContext().getResources().getString(R.string.loading);

    try {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
        progressDialog = null;
      }
    } catch (Exception e) {
      progressDialog = null;
      e.printStackTrace();
    }
    // When dim is false the NoDim style variant is used; otherwise the build matches showProgress.
    if (dim) {
      progressDialog = new AlertDialog.Builder(ctx, R.style.CustomProgressDialog).create();
    } else {
      progressDialog = new AlertDialog.Builder(ctx, R.style.CustomProgressDialog_NoDim).create();
    }
    DialogDefaultProgressBinding progressBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.dialog_default_progress, null, false);
    progressDialog.setView(progressBinding.getRoot(), 0, 0, 0, 0);
    progressDialog.setCanceledOnTouchOutside(cancelable);
    progressDialog.setCancelable(cancelable);
    progressBinding.setMessage(message);
    progressDialog.show();
  }

  public static void dismissProgress() {
    try {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
        progressDialog = null;
      }
    } catch (Exception e) {
      progressDialog = null;
      e.printStackTrace();
    }
  }

  /**
   * show and dismiss are plain aliases for showProgress and dismissProgress.
   */
  public static void show(Context ctx, String message, boolean cancelable) {
    showProgress(ctx, message, cancelable);
  }

  public static void dismiss() {
    dismissProgress();
  }

  public static boolean isProgressShowing() {
    try {
      if (progressDialog != null && progressDialog.isShowing()) {
        return true;
      }
    } catch (Exception e) {
      // If isShowing throws, the dialog is treated as gone and forgotten, and false is returned.
      progressDialog = null;
      e.printStackTrace();
    }
    return false;
  }
}
