/*
 * Binds AllSearchTypeActivity's status-bar spacer and title views by id from the given root view,
 * and unbind nulls those fields so the activity no longer holds the views.
 */
package com.quataren.xinyong.hnxy.app.home.allsearchtype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class AllSearchTypeActivity_ViewBinding implements Unbinder {
    public AllSearchTypeActivity target;

    @UiThread
    public AllSearchTypeActivity_ViewBinding(AllSearchTypeActivity target, View source) {
        this.target = target;

        // Utils.findRequiredView throws when the id is absent, using the quoted field name in its
        // message.
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllSearchTypeActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatusBar = null;
        target.mTextTitle = null;
    }
}
