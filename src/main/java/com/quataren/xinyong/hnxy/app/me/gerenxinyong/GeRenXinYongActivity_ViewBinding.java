/*
 * Assigns the v_status_bar view to the activity's mViewStatusBar field. unbind clears that field
 * and the activity reference, and throws IllegalStateException if it is called a second time.
 */
package com.quataren.xinyong.hnxy.app.me.gerenxinyong;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

/**
 * 个人信用
 */
public class GeRenXinYongActivity_ViewBinding implements Unbinder {
    public GeRenXinYongActivity activity;

    @UiThread
    public GeRenXinYongActivity_ViewBinding(GeRenXinYongActivity activity, View source) {
        this.activity = activity;
        // findRequiredView fails with an exception naming the field when the layout has no such
        // id.
        activity.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GeRenXinYongActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mViewStatusBar = null;
        }
    }
}
