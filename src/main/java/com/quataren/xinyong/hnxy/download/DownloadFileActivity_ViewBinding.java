/*
 * Connects DownloadFileActivity to its layout. The constructor looks up the required views by id,
 * assigns five of them to the activity's fields, and wires five clickable views to the activity's
 * single onClick through ButterKnife's DebouncingOnClickListener. unbind reverses this by nulling
 * the fields and removing the listeners, and may run only once per binding.
 */
package com.quataren.xinyong.hnxy.download;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quataren.xinyong.hnxy.widget.buttonprogress.ButtonProgressBar;
import com.rjsoft.hncredit.xyhn.R;

/**
 * Keeps the activity and each clickable view so unbind can detach their listeners later.
 */
public class DownloadFileActivity_ViewBinding implements Unbinder {
    public DownloadFileActivity target;

    public View buttonDownloadView;
    public View flRootView;
    public View btnCloseView;
    public View tvPhoneNetCancelView;
    public View tvPhoneNetDownloadView;

    @UiThread
    public DownloadFileActivity_ViewBinding(DownloadFileActivity target, View source) {
        this.target = target;

        target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextName'", TextView.class);
        target.mTextDownloadTotal = Utils.findRequiredViewAsType(source, R.id.tv_download_total, "field 'mTextDownloadTotal'", TextView.class);
        buttonDownloadView = Utils.findRequiredView(source, R.id.button_download, "field 'mButtonProgressBar' and method 'onClick'");
        target.mButtonProgressBar = Utils.castView(buttonDownloadView, R.id.button_download, "field 'mButtonProgressBar'", ButtonProgressBar.class);
        // Each listener forwards the clicked view to onClick, which switches on its id.
        buttonDownloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRelativePhoneNet = Utils.findRequiredViewAsType(source, R.id.rl_phone_net, "field 'mRelativePhoneNet'", RelativeLayout.class);
        target.mEditNewName = Utils.findRequiredViewAsType(source, R.id.et_new_name, "field 'mEditNewName'", EditText.class);

        // fl_root shares the close button's onClick branch, so a tap on it closes the screen under
        // the same guards.
        flRootView = Utils.findRequiredView(source, R.id.fl_root, "method 'onClick'");
        flRootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        btnCloseView = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        tvPhoneNetCancelView = Utils.findRequiredView(source, R.id.tv_phone_net_cancel, "method 'onClick'");
        tvPhoneNetCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        tvPhoneNetDownloadView = Utils.findRequiredView(source, R.id.tv_phone_net_download, "method 'onClick'");
        tvPhoneNetDownloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DownloadFileActivity target = this.target;
        // A second unbind throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled and listeners removed so the views' click handlers no longer reach the
        // activity after unbinding.
        target.mTextName = null;
        target.mTextDownloadTotal = null;
        target.mButtonProgressBar = null;
        target.mRelativePhoneNet = null;
        target.mEditNewName = null;

        buttonDownloadView.setOnClickListener(null);
        buttonDownloadView = null;
        flRootView.setOnClickListener(null);
        flRootView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        tvPhoneNetCancelView.setOnClickListener(null);
        tvPhoneNetCancelView = null;
        tvPhoneNetDownloadView.setOnClickListener(null);
        tvPhoneNetDownloadView = null;
    }
}
