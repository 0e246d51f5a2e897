/*
 * Connects AppInfoActivity to its inflated layout. The constructor looks up each required view in
 * the source view, stores it in the activity's public fields and hooks the version row to the
 * activity's onClick. unbind reverses this by clearing the fields and the row's listener, and it
 * can succeed only once per binding.
 */
package com.quataren.xinyong.hnxy.app.me.appinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

/**
 * 应用信息
 */
public class AppInfoActivity_ViewBinding implements Unbinder {

    public AppInfoActivity target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was attached to.
     */
    public View versionView;

    public AppInfoActivity_ViewBinding(final AppInfoActivity target, View source) {
        this.target = target;

        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mVersionTextView'", TextView.class);
        target.mBrandTextView = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mBrandTextView'", TextView.class);
        target.mManufacturerTextView = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'mManufacturerTextView'", TextView.class);
        target.mModelTextView = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mModelTextView'", TextView.class);
        target.mAndroidVersionTextView = Utils.findRequiredViewAsType(source, R.id.tv_android_version, "field 'mAndroidVersionTextView'", TextView.class);
        versionView = Utils.findRequiredView(source, R.id.rl_version, "method 'onClick'");
        // DebouncingOnClickListener filters repeated taps before doClick forwards the clicked view
        // to target.onClick, which then checks the view id itself.
        versionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AppInfoActivity target = this.target;
        // A null target means unbind has already run, so a second call fails with
        // IllegalStateException instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewStatusBar = null;
        target.mTextTitle = null;
        target.mVersionTextView = null;
        target.mBrandTextView = null;
        target.mManufacturerTextView = null;
        target.mModelTextView = null;
        target.mAndroidVersionTextView = null;

        versionView.setOnClickListener(null);
        versionView = null;
    }
}
