/*
 * Wires the activity's two view fields from the given root view and clears them again on unbind.
 * The findRequired calls fail when a view id is absent, and their message names the field.
 */
package com.quataren.xinyong.hnxy.app.home.xingzhengchufa.content;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rjsoft.hncredit.xyhn.R;

public class XingZhengChuFaContentActivity_ViewBinding implements Unbinder {

    public XingZhengChuFaContentActivity target;
    public XingZhengChuFaContentActivity_ViewBinding(XingZhengChuFaContentActivity target, View source) {
        this.target = target;
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'mViewStatusBar'");
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        XingZhengChuFaContentActivity target = this.target;
        // A second unbind throws because the first call nulls target. Clearing the fields lets the
        // views be released with the layout.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mViewStatusBar = null;
        target.mTextTitle = null;
    }

}
