/*
 * Assigns the activity's status bar view field from the inflated layout and clears it again on
 * unbind. The target reference is the only state kept.
 */
package com.quataren.xinyong.hnxy.app.me.downloadmanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class DownloadManagerActivity_ViewBinding implements Unbinder {

    public DownloadManagerActivity target;

    @UiThread
    public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target, View source) {
        this.target = target;

        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadManagerActivity target = this.target;
        // Unbinding twice throws, because the first call nulls the target reference before it
        // clears the view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatusBar = null;
    }

}
