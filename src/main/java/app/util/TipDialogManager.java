/*
 * Shows a short tip dialog with an icon and text as a replacement for Toast, and tracks one such
 * dialog at a time through the shared dialogRef and dismissTimer. Each show method first calls
 * dismissDialog, inflates the tip layout, builds the dialog through DialogFactory, stores a weak
 * reference to it and, unless told otherwise, schedules dismissDialog 1500 ms later on the main
 * thread. dismissDialog cancels the timer before it dismisses, and each dialog's dismiss listener
 * cancels the timer as well.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.databinding.DialogProcessTipViewBinding;
import com.rjsoft.hncredit.xyhn.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 描述：Toast替代方案，1.5s或其它延时取消提示框
 */

public class TipDialogManager {

    /**
     * Because the reference is weak, this static field does not keep the dialog, or the Context it
     * holds, from being garbage collected.
     */
    public static volatile WeakReference<MaterialDialog> dialogRef;
    /**
     * The pending auto-dismiss subscription, or null when none is scheduled.
     */
    public static volatile Disposable dismissTimer;

    public static void resetTimer() {
        // Only the timer is cancelled, and dialogRef is left as it is.
        cancelTimer();
    }

    public static void scheduleDismiss(long timeout) {
        // Any earlier timer is cancelled first, so only the most recent timeout can fire.
        cancelTimer();
        try{
            // The first emission comes after timeout ms on the main thread, and take(1) stops
            // after it, so the 1000 ms period never applies. For example, a timeout of 1500 fires
            // once at 1.5 s. An error also dismisses the dialog.
            dismissTimer = Observable.interval(timeout, 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .take(1)
                    .subscribe(index -> dismissDialog(), throwable -> dismissDialog());
        }catch (Exception e){
            // If subscribing fails, the dialog is dismissed at once instead of being left open.
            dismissDialog();
        }
    }

    public static void cancelTimer() {
        if(dismissTimer != null && !dismissTimer.isDisposed()){
            dismissTimer.dispose();
        }
        // The field is set to null even when the timer was already disposed, so later checks see
        // no timer.
        dismissTimer = null;
    }

    public static void dismissDialog() {
        try{
            // The timer is cancelled first, so a pending emission cannot call this method again
            // once this call has run.
            cancelTimer();
            if (dialogRef != null && dialogRef.get() != null) {
                MaterialDialog dialog = dialogRef.get();
                // dialogRef is cleared only when the dialog was still showing. A dialog that is
                // already closed stays referenced until the next show call replaces the reference.
                if (dialog.isShowing()){
                    dialog.dismiss();
                    dialogRef.clear();
                    dialogRef = null;
                }
            }
        }catch (Exception e){
            // On any exception the reference is dropped, so later calls start with no tracked
            // dialog.
            dialogRef = null;
            e.printStackTrace();
        }
    }

    /**
     * 默认展示1.5s
     */
    public static void showErrorRes(Context context, @StringRes int content) {
        // 关闭已经显示的dialog
        TipDialogManager.dismissDialog();

        // The layout is inflated without a parent, and its root view is handed to the dialog
        // below.
        DialogProcessTipViewBinding processTipViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_process_tip_view,null,false);
        processTipViewBinding.iconImage.setImageResource(R.mipmap.icon_process_shibai);
        processTipViewBinding.titleText.setText(content);
        MaterialDialog dialog = DialogFactory.showCustomViewDialog(context, R.dimen.qb_px_18,
                null,null,null, processTipViewBinding.getRoot(),null,
                null,null,null, false,false,true,false);
        // When this dialog closes, the listener cancels whatever timer dismissTimer holds at that
        // moment.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                resetTimer();
            }
        });

        // The reference is stored before the timer is scheduled, so the timer's dismissDialog
        // finds this dialog.
        dialogRef = new WeakReference<>(dialog);
        scheduleDismiss(1500);
    }
      
  	/**
  	 * Same steps as showErrorRes, but with literal text instead of a string resource.
  	 */
  	public static void showError(Context context,@NonNull String content) {
        TipDialogManager.dismissDialog();
        DialogProcessTipViewBinding processTipViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_process_tip_view,null,false);
        processTipViewBinding.iconImage.setImageResource(R.mipmap.icon_process_shibai);
        processTipViewBinding.titleText.setText(content);
        MaterialDialog dialog = DialogFactory.showCustomViewDialog(context, R.dimen.qb_px_18,
                null,null,null, processTipViewBinding.getRoot(),null,
                null,null,null, false,false,true,false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                resetTimer();
            }
        });

        dialogRef = new WeakReference<>(dialog);
        scheduleDismiss(1500);
    }

    /**
     * 默认展示1.5s
     */
    public static void showSuccessRes(Context context, @StringRes int content) {
        // 关闭已经显示的dialog
        TipDialogManager.dismissDialog();

        // Same steps as showErrorRes, except that it uses the success icon.
        DialogProcessTipViewBinding processTipViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_process_tip_view,null,false);
        processTipViewBinding.iconImage.setImageResource(R.mipmap.icon_process_chenggong);
        processTipViewBinding.titleText.setText(content);
        MaterialDialog dialog = DialogFactory.showCustomViewDialog(context, R.dimen.qb_px_18,
                null,null,null, processTipViewBinding.getRoot(),null,
                null,null,null, false,false,true,false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                resetTimer();
            }
        });
        dialogRef = new WeakReference<>(dialog);
        scheduleDismiss(1500);
    }

    /**
     * Same steps as showSuccessRes, but with literal text instead of a string resource.
     */
    public static void showSuccess(Context context,@NonNull String content) {
        TipDialogManager.dismissDialog();

        DialogProcessTipViewBinding processTipViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_process_tip_view,null,false);
        processTipViewBinding.iconImage.setImageResource(R.mipmap.icon_process_chenggong);
        processTipViewBinding.titleText.setText(content);
        MaterialDialog dialog = DialogFactory.showCustomViewDialog(context, R.dimen.qb_px_18,
                null,null,null, processTipViewBinding.getRoot(),null,
                null,null,null, false,false,true,false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                resetTimer();
            }
        });

        dialogRef = new WeakReference<>(dialog);
        scheduleDismiss(1500);
    }

    public static void showTip(Context context, Integer resId, @NonNull String content, final boolean autoDismiss) {
        TipDialogManager.dismissDialog();
        
        DialogProcessTipViewBinding processTipViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.dialog_process_tip_view,null,false);
        // A null resId hides the icon and centers the text in its place.
        if (resId == null){
            processTipViewBinding.iconImage.setVisibility(View.GONE);
            processTipViewBinding.titleText.setGravity(Gravity.CENTER);
        }else{
            processTipViewBinding.iconImage.setImageResource(resId);
        }
        processTipViewBinding.titleText.setText(content);
        MaterialDialog dialog = DialogFactory.showCustomViewDialog(context, R.dimen.qb_px_18,
                null,null,null, processTipViewBinding.getRoot(),null,
                null,null,null, false,false,true,false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Without auto-dismiss this dialog schedules no timer of its own, so its listener
                // leaves any timer alone.
                if (autoDismiss) {
                    resetTimer();
                }
            }
        });

        dialogRef = new WeakReference<>(dialog);
        // With autoDismiss false the dialog stays open until dismissDialog or another show call
        // closes it.
        if (autoDismiss) {
            scheduleDismiss(1500);
        }
    }

}
